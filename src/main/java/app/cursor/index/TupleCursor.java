/*
 * Wraps a tuple scan whose results are exposed as slots. write binds the tuple into the scan,
 * passes it to the sink, sets the record writer's schema from the key type and puts key and value
 * at columns 0 and 1, writes the key to column 0 of the key writer, and finally notifies the
 * optional listener. compare and reset delegate to the scan's advance and rewind. isDone, isNullAt
 * and getOffset return constants, so callers can only tell the end of input from compare's return
 * value.
 */
package app.cursor.index;

import app.engine.cursor.Operator;
import app.runtime.output.record.SchemaListener;
import app.data.type.TypeToken;
import app.data.type.Entity;

import model.core.element.Node;

import java.util.ArrayList;
import java.util.List;

public class TupleCursor<T extends Entity<T>,TD extends app.data.descriptor.TupleDescriptor >
        implements Cursor<T> , Operator {

    Class<T> entityType;

    app.runtime.operator.scan.TupleScan<T, TD> cursor;
    app.runtime.emit.sink.TupleSink<TD> sink;
    app.runtime.output.record.RecordWriter writer;
    app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> keyWriter;
    SchemaListener listener;

    public TupleCursor(
            app.runtime.operator.scan.TupleScan<T, TD> cursor,
            SchemaListener listener,

            app.runtime.emit.sink.TupleSink<TD> sink,
            app.runtime.output.record.RecordWriter writer,
            app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> keyWriter,
            Class<T> cls
    ) {

        this.cursor = cursor;
        this.listener = listener;
        this.sink = sink;

        this.writer = writer;
        this.keyWriter = keyWriter;


        this.entityType = cls;
    }



    @Override
    public model.core.element.Value valueAt(int no) {
        // Reads the slot at this position from the scan's current slot sequence.
        collections.base.list.Sequence<app.runtime.operator.scan.TupleScan.Slot> results =
                cursor.slots();

        app.runtime.operator.scan.TupleScan.Slot
                tuple = results.get(no);

        return tuple.value;
    }


    @Override
    public TypeToken<T> getTypeToken() {
        return TypeToken.of(entityType);
    }


    @Override
    public List<Node> getNodes() {
        collections.base.list.Sequence<app.runtime.operator.scan.TupleScan.Slot> results =
                cursor.slots();


        // A fresh list of each slot's node, built on every call.
        List<Node>
                nodes =  new ArrayList<>() ;


        for(app.runtime.operator.scan.TupleScan.Slot node: results.items()) {
            nodes.add(node.node);
        }
        return nodes;
    }

    @Override
    public boolean isDone() {
        // Never reports completion on its own; stopping relies on compare returning false.
        return false;
    }

    @Override
    public boolean isSameGroup(int column) {

        // Tests whether the column number is one of the indices held in the scan's column map.
        collections.base.map.ordered.IndexMap<model.core.schema.Schema, app.data.group.ColumnRef> columns =
                cursor.columnMap();

        // Loop bound is the number of keys in the map; with indices 0, 2 and 5, column 2 returns
        // true and column 3 returns false.
        int size =
                columns.keys().size();

        for(int index = 0; index < size; index++) {
                if(columns.indexAt(index)
                            ==
                        column) {

                    return true;
                }
        }
        return false;
    }


    @Override
    public void write(app.data.tuple.Tuple tuple) {

        // The key schema serves both as the record writer's schema and as the value sent to the
        // listener.
        model.core.schema.Schema key =
                tuple.keyType().toSchema(null);

        cursor.bind(tuple);
        sink.receive(tuple);

        // Unlike the index cursor, this writer's schema comes from the key type, and it is set
        // before the puts.
        writer.setSchema(key);
        writer.put( 0 , tuple.key );
        writer.put( 1 , tuple.value );

        keyWriter.set( 0 , tuple.key );

        // The listener is optional and is called only after all writers are updated.
        if(listener!=null) {
            listener.onSchema(key);
        }

    }


    @Override
    public model.core.schema.Schema getSchema() {
        return cursor.schema();
    }

    @Override
    public boolean compare(T v1, T v2) {
        return cursor.advance(v1,v2);
    }

    @Override
    public void reset() {
        cursor.rewind();
    }

    @Override
    public boolean isNullAt(int i) {
        return false;
    }

    @Override
    public long getOffset(int i) {
        // Every position reports offset 0.
        return 0;
    }
}
