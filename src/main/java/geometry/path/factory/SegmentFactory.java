/*
 * Builds reducers, point lists and pools for FloatVector values and adds vectors to sinks. Each
 * factory call returns a new object. The level and targetLevel arguments do not change what is
 * built, and createReducer passes on only closed.
 */
package geometry.path.factory;

import engine.geometry.model.api.FloatPointList;
import engine.geometry.model.api.FloatReducer;
import engine.geometry.model.api.PointPool;
import engine.geometry.model.api.PointSink;
import engine.geometry.path.core.vector.list.FloatVectorList;
import engine.geometry.path.core.vector.pool.FloatVectorPool;
import engine.geometry.path.core.vector.reduce.FloatVectorReducer;
import engine.geometry.point.FloatVector;

public class SegmentFactory {

    public static FloatReducer<FloatVector> createReducer(int level, boolean closed) {
        return new FloatVectorReducer(closed);
    }

    public static boolean addPoint(PointSink<FloatVector> sink, FloatVector point) {
        // The vector is copied first when the sink requires copies, so the sink then holds a
        // separate instance. The result is the sink's own return value from add.
        return sink.add(sink.requiresCopy() ? point.copy() : point);
    }

    public static FloatPointList<FloatVector> createPointList(int level, int targetLevel) {
        return new FloatVectorList();
    }

    public static PointPool<FloatVector> createPointPool(int level, int targetLevel) {
        return new FloatVectorPool();
    }
}
