/*
 * Drives a grouped scan and fans each written tuple out to several outputs. write derives the key
 * schema, reports it to the schema tracker and the optional listener, binds the tuple into the
 * scan, writes the key to column 0 of the key writer, sets the value writer's schema from the
 * value type and puts key and value at columns 0 and 1, then passes the tuple to the sink. compare
 * advances the scan with both entities and stores the outcome. The read methods index straight
 * into the scan's results, whose payloads are expected to be GroupedScan.Group objects.
 */
package app.cursor.index;

import app.engine.result.node.ResultNode;
import app.engine.cursor.Operator;
import app.runtime.output.record.SchemaListener;
import app.data.type.TypeToken;
import app.data.type.Entity;
import app.data.tuple.Key;

import model.core.element.Node;

import java.util.ArrayList;
import java.util.List;

public class IndexCursor<T extends Entity<T>>  implements Cursor<T>, Operator {

    Class<T> entityType;

    app.runtime.operator.scan.GroupedScan<T, ?> source;
    app.runtime.output.record.RecordWriter valueWriter;
    app.runtime.emit.sink.TupleSink<?> sink;

    /**
     * Holds the value returned by the last advance; isDone also becomes true once the scan has no
     * more input.
     */
    boolean done;

    app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> keyWriter;
    app.runtime.output.record.SchemaTracker tracker;
    /**
     * May be null; write then skips the schema notification.
     */
    SchemaListener callback;

    public IndexCursor(
            app.runtime.output.record.SchemaTracker tracker,
            app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> keyWriter,
            app.runtime.output.record.RecordWriter valueWriter,
            app.runtime.emit.sink.TupleSink<?> sink,

            app.runtime.operator.scan.GroupedScan<T, ?> source,
            SchemaListener callback,
            Class<T> cls
    ) {

        this.tracker = tracker;
        this.keyWriter = keyWriter;
        this.valueWriter = valueWriter;
        this.sink = sink;
        this.source = source;
        this.callback = callback;
        this.entityType = cls;
    }


    @Override
    public model.core.element.Value valueAt(int no) {
        // The entry at this position must be a ResultNode carrying a Group payload; any other type
        // throws ClassCastException.
        app.runtime.operator.scan.GroupedScan.Group valueGroup = (app.runtime.operator.scan.GroupedScan.Group)((ResultNode)
                source.results()
                        .get(no)
        )
                .getPayload();
        return  valueGroup
                .entry
                .value;
    }

    @Override
    public List<Node> getNodes() {
        // A new list is built on each call, so it is a snapshot of the results at that moment
        // rather than a live view.
        List<Node> nodes =
                new ArrayList<>();


        for (ResultNode entry: source.results()) {
            nodes.add(entry);
        }
        return nodes;
    }

    @Override
    public long getOffset(int no) {
        ResultNode entry = (ResultNode) source.results().get(no);
        return entry.offset;
    }

    @Override
    public boolean isDone() {
        // Either condition ends the cursor: a stored true from compare, or the scan reporting no
        // more input.
        return done
                || !source.hasMore();
    }

    @Override
    public TypeToken<T> getTypeToken() {
        return TypeToken.of(entityType);
    }

    @Override
    public boolean isSameGroup(int no) {

        app.runtime.operator.scan.GroupedScan.Group brush = (app.runtime.operator.scan.GroupedScan.Group)
                ((ResultNode) source.results().get(no)).getPayload();

        // Compared by reference, so only the identical group object counts as the same group.
        return brush.group
                ==
                source.currentGroup();
    }


    @Override
    public void write(app.data.tuple.Tuple tuple) {

        // Schema built from the key type; it goes to the tracker and listener, while the value
        // writer below gets the value type's schema.
        model.core.schema.Schema key =
               tuple.keyType().toSchema(null);

       tracker.track(key);

       if(callback!=null){
           callback.onSchema(key);
       }

        source.bind(tuple);
        Key value =
                tuple.key;


        keyWriter.set(0, value);

        // The schema is set before the two puts so they are written against the value layout.
        valueWriter.setSchema(
                tuple.valueType.toSchema(null)
        );

        valueWriter.put( 0 , tuple.key );
        valueWriter.put( 1 , tuple.value );

       // The sink receives the tuple last, after every writer has been filled.
       sink.receive(tuple);


    }


    @Override
    public model.core.schema.Schema getSchema() {
        return source.schema();
    }

    @Override
    public boolean compare(T o1, T o2) {
        // The advance result is both stored for isDone and returned.
        this.done = source.advance(o1,o2);
        return this.done;
    }

    @Override
    public void reset() {
        source.rewind();
    }

    @Override
    public boolean isNullAt(int i) {
        // No null tracking here; every position reports non-null.
        return false;
    }
}
