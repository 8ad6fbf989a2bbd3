/*
 * Builds reducers, point lists and pools for DoubleVector values and adds vectors to sinks, each
 * factory call returning a new object. The level and targetLevel arguments leave the result
 * unchanged, and createReducer uses only closed.
 */
package geometry.path.factory;

import engine.geometry.model.api.DoublePointList;
import engine.geometry.model.api.DoubleReducer;
import engine.geometry.model.api.PointPool;
import engine.geometry.model.api.PointSink;
import engine.geometry.path.core.vector.list.DoubleVectorList;
import engine.geometry.path.core.vector.pool.DoubleVectorPool;
import engine.geometry.path.core.vector.reduce.DoubleVectorReducer;
import engine.geometry.point.DoubleVector;

public class VectorSegmentFactory {

    public static DoubleReducer<DoubleVector> createReducer(int level, boolean closed) {
        return new DoubleVectorReducer(closed);
    }

    public static boolean addPoint(PointSink<DoubleVector> sink, DoubleVector point) {
        // When the sink requires copies it gets point.copy() rather than the caller's vector. The
        // boolean returned is whatever sink.add reports.
        return sink.add(sink.requiresCopy() ? point.copy() : point);
    }

    public static DoublePointList<DoubleVector> createPointList(int level, int targetLevel) {
        return new DoubleVectorList();
    }

    public static PointPool<DoubleVector> createPointPool(int level, int targetLevel) {
        return new DoubleVectorPool();
    }
}
