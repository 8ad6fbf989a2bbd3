/*
 * Builds the double-precision parts of path handling (steps, reducers, filters, point lists,
 * pools, locators, smoothers and interpolators) and offers two geometric ratios on DoublePoint
 * values. Choices depend on an integer level, on static Settings and Tolerances values, and on
 * flags such as closed and interpolate. The Default variants fix each level at 100. createStep
 * calls createInterpolator when interpolation is requested, so the level threshold there also
 * decides which interpolator a step carries.
 */
package geometry.path.factory;

import engine.geometry.Settings;
import engine.geometry.Tolerances;
import engine.geometry.model.api.CurveSegment;
import engine.geometry.model.api.DoubleFilter;
import engine.geometry.model.api.DoubleInterpolator;
import engine.geometry.model.api.DoubleLocator;
import engine.geometry.model.api.DoublePointList;
import engine.geometry.model.api.DoubleReducer;
import engine.geometry.model.api.DoubleSmoother;
import engine.geometry.model.api.DoubleStepResult;
import engine.geometry.model.api.PointPool;
import engine.geometry.model.api.PointSink;
import engine.geometry.path.core.DoubleDistances;
import engine.geometry.path.core.DoubleNorms;
import engine.geometry.path.core.DoubleSegments;
import engine.geometry.path.core.DoubleVectors;
import engine.geometry.path.core.impl.interpolate.BasicDoubleInterpolator;
import engine.geometry.path.core.impl.interpolate.ExtendedDoubleInterpolator;
import engine.geometry.path.core.impl.list.DoubleArrayPointList;
import engine.geometry.path.core.impl.lookup.DoublePointPool;
import engine.geometry.path.core.impl.lookup.LinearDoubleLocator;
import engine.geometry.path.core.impl.reduce.DoublePassthroughFilter;
import engine.geometry.path.core.impl.reduce.FastDoubleReducer;
import engine.geometry.path.core.impl.reduce.PreciseDoubleReducer;
import engine.geometry.path.core.impl.reduce.SimpleDoubleReducer;
import engine.geometry.path.core.impl.smooth.DefaultDoubleSmoother;
import engine.geometry.path.core.impl.step.DirectDoubleStep;
import engine.geometry.path.core.impl.step.InterpolatedDoubleStep;
import engine.geometry.path.core.impl.step.SampledDoubleStep;
import engine.geometry.point.DoubleCoordinate;
import engine.geometry.point.DoublePoint;

public class CurveFactory {

    public static DoubleStepResult<DoublePoint> createDefaultStep(boolean closed, boolean interpolate) {
        // Level 100 is below the 1800 threshold in createInterpolator, so an interpolated default
        // step carries a BasicDoubleInterpolator.
        return createStep(100, closed, interpolate);
    }

    // Picks the reducer by level and the configured mode.
    public static DoubleReducer<DoublePoint> createReducer(int level, boolean closed) {
        // Levels below Settings.baseLevel get the simple reducer whatever the mode. The precise
        // reducer is the only one that does not take closed; it is given Settings.precision
        // instead.
        if (level < Settings.baseLevel) {
            return new SimpleDoubleReducer(closed);
        }
        if (Settings.mode == Settings.Mode.FASTER) {
            return new FastDoubleReducer(closed);
        }
        return new PreciseDoubleReducer(Settings.precision);
    }

    public static DoubleReducer<DoublePoint> createDefaultReducer(boolean closed) {
        // Whether 100 falls below Settings.baseLevel depends on that setting, so the default
        // reducer type changes with configuration.
        return createReducer(100, closed);
    }

    public static DoubleFilter<DoublePoint> newPassthrough() {
        return new DoublePassthroughFilter();
    }

    public static DoubleFilter<DoublePoint> newPassthroughFor(int level) {
        // The level is not consulted, so the result is the same kind of filter as newPassthrough.
        return new DoublePassthroughFilter();
    }

    public static DoubleStepResult<DoublePoint> createSampledStep(int level, boolean closed) {
        // The tolerance is read from Tolerances.doubleTolerance each time a step is built, so a
        // changed setting affects only later steps.
        return new SampledDoubleStep(level, closed, Tolerances.doubleTolerance);
    }

    public static <T extends DoubleCoordinate> boolean addPoint(PointSink<T> sink, T point) {
        // When the sink asks for copies it is given point.copy(), so the sink stores a different
        // instance from the caller's. The returned boolean is whatever sink.add reports.
        if (sink.requiresCopy()) {
            return sink.add(point.copy());
        }
        return sink.add(point);
    }

    public static DoubleStepResult<DoublePoint> createStep(int level, boolean closed, boolean interpolate) {
        // An interpolated step takes an interpolator chosen by level. A direct step takes only
        // closed, so the level matters only when interpolate is true.
        if (interpolate) {
            return new InterpolatedDoubleStep(createInterpolator(level), closed);
        }
        return new DirectDoubleStep(closed);
    }

    public static DoubleStepResult<DoublePoint> createDefaultSampledStep(boolean closed) {
        return createSampledStep(100, closed);
    }

    public static DoublePointList<DoublePoint> createPointList() {
        return new DoubleArrayPointList();
    }

    public static DoublePointList<DoublePoint> createPointListFor(int level, int targetLevel) {
        return new DoubleArrayPointList();
    }

    public static PointPool<DoublePoint> createPointPool() {
        return new DoublePointPool();
    }

    public static DoubleLocator<DoublePoint> createLocator() {
        return new LinearDoubleLocator();
    }

    public static PointPool<DoublePoint> createPointPoolFor(int level, int targetLevel) {
        return new DoublePointPool();
    }

    public static DoubleLocator<DoublePoint> createLocatorFor(int level, int targetLevel) {
        return new LinearDoubleLocator();
    }

    // Distance from the point to the vector combined from the three points, divided by that vector's length.
    public static double relativeDistance(DoublePoint point, DoublePoint start, DoublePoint control, DoublePoint end) {
        DoublePoint first = new DoublePoint(start.x, control.y);
        DoubleVectors.subtract(start, control, first);
        // second is built from first only after first has been filled by the previous call, and
        // the next subtraction reads first again, so these steps must keep this order.
        DoublePoint second = new DoublePoint(first.x, end.y);
        DoubleVectors.subtract(first, end, second);
        double length = DoubleNorms.length(second);
        // The distance is divided by the norm of second, so when second has zero length the double
        // division yields Infinity or NaN instead of throwing.
        return DoubleDistances.distance(point, second) / length;
    }

    public static double segmentDistance(DoublePoint point, CurveSegment<DoublePoint> segment) {
        // Start, control and end are read from the segment and passed to relativeDistance in that
        // order, with the control point as the middle operand.
        return relativeDistance(point, segment.startPoint(null, false), segment.controlPoint(null), segment.endPoint(null, true));
    }

    // Length of the offset from the step's start projected on the step, relative to the offset's length.
    public static double stepDeviation(DoublePoint point, DoubleStepResult<DoublePoint> step) {
        DoublePoint start = DoubleSegments.startOf(step);
        DoublePoint end = DoubleSegments.endOf(step);
        // offset is computed from start before direction is built, and projected is seeded from
        // offset only after offset is set, so these steps depend on this order.
        DoublePoint offset = new DoublePoint(point.x, start.y);
        DoubleVectors.subtract(point, start, offset);
        DoublePoint direction = new DoublePoint(start.x, end.y);
        DoubleVectors.subtract(start, end, direction);
        DoublePoint projected = new DoublePoint(offset.x, offset.y);
        DoubleVectors.project(offset, direction, projected);
        // A point equal to the step's start gives a zero-length offset, so the ratio comes out as
        // NaN or Infinity rather than an exception.
        return DoubleNorms.length(projected) / DoubleNorms.length(offset);
    }

    public static DoubleSmoother<DoublePoint> createSmoother(int level, int targetLevel, boolean preserveStart, boolean preserveEnd, boolean closed) {
        // Only closed and the two preserve flags reach the smoother, whose fourth argument is
        // always false. The levels do not affect the result.
        return new DefaultDoubleSmoother(closed, preserveStart, preserveEnd, false);
    }

    public static DoubleInterpolator<DoublePoint> createInterpolator(int level) {
        // Level 1800 gives ExtendedDoubleInterpolator, while 1799 gives BasicDoubleInterpolator.
        if (level >= 1800) {
            return new ExtendedDoubleInterpolator();
        }
        return new BasicDoubleInterpolator();
    }

    public static DoubleSmoother<DoublePoint> createDefaultSmoother(boolean preserveStart, boolean preserveEnd, boolean closed) {
        // Both levels are fixed at 100, but createSmoother ignores them, so only the three flags
        // matter.
        return createSmoother(100, 100, preserveStart, preserveEnd, closed);
    }
}
