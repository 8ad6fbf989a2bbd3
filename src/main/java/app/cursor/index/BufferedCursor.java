/*
 * Adapts a range scan into a cursor that keeps a local buffer of the scan's latest results. write
 * binds the tuple into the probe, sets the scan's lower and upper bounds from the tuple's key, and
 * stores that key in column 0 of the row writer. compare probes, advances the scan with the first
 * entity, then refills the buffer. getNodes, isSameGroup and getOffset read the buffer, so they
 * reflect the most recent compare. valueAt and isNullAt read the scan's results directly instead.
 */
package app.cursor.index;

import app.engine.result.node.ResultNode;
import app.engine.cursor.Operator;
import app.data.type.TypeToken;
import app.data.type.Entity;
import app.data.tuple.Key;
import app.data.tuple.Tuple;
import app.data.range.Bound;

import model.core.element.Node;

import java.util.ArrayList;
import java.util.List;

public class BufferedCursor<T extends Entity<T>> implements Cursor<T> , Operator {

    Class<T> entityType;

    app.runtime.operator.scan.RangeScan<T> cursor;
    app.runtime.operator.Probe<T> sink;
    app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> writer;


    /**
     * Result of the last advance in compare; isDone reports its negation, so it is done until
     * compare first succeeds.
     */
    boolean matched;
    /**
     * Replaced on every compare; positions used by isSameGroup and getOffset index into it.
     */
    List<ResultNode> buffer =
            new ArrayList<>();


    public BufferedCursor(
            app.runtime.operator.scan.RangeScan<T> cursor,
            app.runtime.operator.Probe<T> sink,
            app.runtime.output.RowWriter<model.core.schema.Schema, app.data.field.Field> writer,
            Class<T> cls
    ) {

        this.cursor = cursor;
        this.sink = sink;
        this.writer = writer;
        this.entityType = cls;
    }


    @Override
    public model.core.element.Value valueAt(int no) {
        // Reads by position from the scan's current entries, not from the buffer.
        ResultNode tuple =
                (ResultNode) cursor.results().entries(null).get(no);

        return  ((app.data.field.Field) tuple.getPayload()).value();
    }

    @Override
    public TypeToken<T> getTypeToken() {
        return TypeToken.of(entityType);
    }

    @Override
    public boolean isNullAt(int no) {
        ResultNode resultTuple
                = (ResultNode) cursor.results().entries(null).get(no);


        // A position is null when its entry appears in the scan's null-entry collection, checked
        // with contains.
        return cursor.results().nullEntries(null)
                .contains(resultTuple);
    }

    @Override
    public List<Node> getNodes() {

        // Unchecked cast through the raw type; it returns the live buffer, whose contents change
        // on the next compare.
        return (List<Node>) (List)  buffer;
    }

    @Override
    public boolean isSameGroup(int column) {


        // The payload at this position must be a GroupRef, or the cast throws ClassCastException.
        app.data.group.GroupRef group =
                (app.data.group.GroupRef)buffer.get(column).getPayload();


        // Reference identity, not equals: only the very same group object counts as the current
        // group.
        return group.group
                ==
                cursor.currentGroup();
    }

    @Override
    public long getOffset(int i) {
        return buffer.get(i).offset;
    }


    @Override
    public boolean isDone() {
        return !matched;
    }


    @Override
    public void write(Tuple tuple) {

            sink.bind(tuple);


            Key value =
                    tuple.key;

        // Lower and upper bounds both come from a range built on the same key, so each written
        // tuple resets the scan's range before the next advance.
        Bound lowerys =
                app.index.range.KeyRange.of(value).lowerBound(true,false) ;

            Bound upperys =
                    app.index.range.KeyRange.of(value).upperBound
                            (false,true);

            cursor.setLowerBound( lowerys );
            cursor.setUpperBound(upperys );

        writer.set( 0 , value );

    }


    @Override
    public model.core.schema.Schema getSchema() {
        return cursor.schema();
    }

    @Override
    public boolean compare(T o1, T o2) {


        sink.probe(o1,o2);

        matched = cursor
                .advance(o1);

        // Emptied first so entries from the previous compare do not remain; the scan's results are
        // then handed this list.
        buffer.clear();

        cursor.results()
                .entries(buffer);

        return matched;
    }



    @Override
    public void reset() {
        // Only the scan is rewound; the bounds, buffer and matched flag keep their values.
        cursor.rewind();
    }
}
