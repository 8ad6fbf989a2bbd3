/*
 * Builds the single-precision counterparts of the path parts (steps, reducers, filters, point
 * lists, pools, locators, smoothers and interpolators) and computes two geometric ratios on
 * FloatPoint values. Selection depends on an integer level, on static Settings and Tolerances
 * values, and on the closed and interpolate flags. The Default variants pass level 100. When
 * interpolation is requested, createStep asks createInterpolator, so its level threshold also
 * decides which interpolator a step holds.
 */
package geometry.path.factory;

import engine.geometry.Settings;
import engine.geometry.Tolerances;
import engine.geometry.model.api.CurveSegment;
import engine.geometry.model.api.FloatFilter;
import engine.geometry.model.api.FloatInterpolator;
import engine.geometry.model.api.FloatLocator;
import engine.geometry.model.api.FloatPointList;
import engine.geometry.model.api.FloatReducer;
import engine.geometry.model.api.FloatSmoother;
import engine.geometry.model.api.PointPool;
import engine.geometry.model.api.PointSink;
import engine.geometry.model.api.StepResult;
import engine.geometry.path.core.FloatDistances;
import engine.geometry.path.core.FloatNorms;
import engine.geometry.path.core.FloatSegments;
import engine.geometry.path.core.FloatVectors;
import engine.geometry.path.core.impl.interpolate.BasicFloatInterpolator;
import engine.geometry.path.core.impl.interpolate.ExtendedFloatInterpolator;
import engine.geometry.path.core.impl.list.FloatArrayPointList;
import engine.geometry.path.core.impl.lookup.FloatPointPool;
import engine.geometry.path.core.impl.lookup.LinearFloatLocator;
import engine.geometry.path.core.impl.reduce.FastFloatReducer;
import engine.geometry.path.core.impl.reduce.FloatPassthroughFilter;
import engine.geometry.path.core.impl.reduce.PreciseFloatReducer;
import engine.geometry.path.core.impl.reduce.SimpleFloatReducer;
import engine.geometry.path.core.impl.smooth.DefaultFloatSmoother;
import engine.geometry.path.core.impl.step.DirectFloatStep;
import engine.geometry.path.core.impl.step.InterpolatedFloatStep;
import engine.geometry.path.core.impl.step.SampledFloatStep;
import engine.geometry.point.FloatCoordinate;
import engine.geometry.point.FloatPoint;

public class FloatCurveFactory {

    public static StepResult<FloatPoint> createDefaultStep(boolean closed, boolean interpolate) {
        // With level 100, below the 1800 threshold, an interpolated default step holds a
        // BasicFloatInterpolator.
        return createStep(100, closed, interpolate);
    }

    // Picks the reducer by level and the configured mode.
    public static FloatReducer<FloatPoint> createReducer(int level, boolean closed) {
        // Any level under Settings.baseLevel gets SimpleFloatReducer regardless of mode.
        // PreciseFloatReducer receives Settings.precision rather than closed.
        if (level < Settings.baseLevel) {
            return new SimpleFloatReducer(closed);
        }
        if (Settings.mode == Settings.Mode.FASTER) {
            return new FastFloatReducer(closed);
        }
        return new PreciseFloatReducer(Settings.precision);
    }

    public static FloatReducer<FloatPoint> createDefaultReducer(boolean closed) {
        // The reducer type for level 100 depends on where Settings.baseLevel is set.
        return createReducer(100, closed);
    }

    public static FloatFilter<FloatPoint> newPassthrough() {
        return new FloatPassthroughFilter();
    }

    public static FloatFilter<FloatPoint> newPassthroughFor(int level) {
        // The level argument is ignored, so this returns the same kind of filter as
        // newPassthrough.
        return new FloatPassthroughFilter();
    }

    public static StepResult<FloatPoint> createSampledStep(int level, boolean closed) {
        // Tolerances.floatTolerance is read at construction, so only steps built after a change
        // see the new value.
        return new SampledFloatStep(level, closed, Tolerances.floatTolerance);
    }

    public static <T extends FloatCoordinate> boolean addPoint(PointSink<T> sink, T point) {
        // A sink that requires copies receives point.copy(), so it never holds the caller's
        // instance. The method returns the result of sink.add.
        if (sink.requiresCopy()) {
            return sink.add(point.copy());
        }
        return sink.add(point);
    }

    public static StepResult<FloatPoint> createStep(int level, boolean closed, boolean interpolate) {
        // The level decides the interpolator only on the interpolated path. A direct step is built
        // from closed alone.
        if (interpolate) {
            return new InterpolatedFloatStep(createInterpolator(level), closed);
        }
        return new DirectFloatStep(closed);
    }

    public static StepResult<FloatPoint> createDefaultSampledStep(boolean closed) {
        return createSampledStep(100, closed);
    }

    public static FloatPointList<FloatPoint> createPointList() {
        return new FloatArrayPointList();
    }

    public static FloatPointList<FloatPoint> createPointListFor(int level, int targetLevel) {
        return new FloatArrayPointList();
    }

    public static PointPool<FloatPoint> createPointPool() {
        return new FloatPointPool();
    }

    public static FloatLocator<FloatPoint> createLocator() {
        return new LinearFloatLocator();
    }

    public static PointPool<FloatPoint> createPointPoolFor(int level, int targetLevel) {
        return new FloatPointPool();
    }

    public static FloatLocator<FloatPoint> createLocatorFor(int level, int targetLevel) {
        return new LinearFloatLocator();
    }

    // Distance from the point to the vector combined from the three points, divided by that vector's length.
    public static float relativeDistance(FloatPoint point, FloatPoint start, FloatPoint control, FloatPoint end) {
        FloatPoint first = new FloatPoint(start.x, control.y);
        FloatVectors.subtract(start, control, first);
        // second reads first.x only after the first subtraction has filled first, and the second
        // subtraction uses first too, so this order must be kept.
        FloatPoint second = new FloatPoint(first.x, end.y);
        FloatVectors.subtract(first, end, second);
        float length = FloatNorms.length(second);
        // Float division by a zero norm gives Infinity or NaN, so degenerate input produces no
        // exception here.
        return FloatDistances.distance(point, second) / length;
    }

    public static float segmentDistance(FloatPoint point, CurveSegment<FloatPoint> segment) {
        // The segment's start, control and end points are fetched and handed to relativeDistance
        // in that order.
        return relativeDistance(point, segment.startPoint(null, false), segment.controlPoint(null), segment.endPoint(null, true));
    }

    // Length of the offset from the step's start projected on the step, relative to the offset's length.
    public static float stepDeviation(FloatPoint point, StepResult<FloatPoint> step) {
        FloatPoint start = FloatSegments.startOf(step);
        FloatPoint end = FloatSegments.endOf(step);
        // offset needs start, and projected is seeded from offset only after the subtraction sets
        // it, so the steps depend on this order.
        FloatPoint offset = new FloatPoint(point.x, start.y);
        FloatVectors.subtract(point, start, offset);
        FloatPoint direction = new FloatPoint(start.x, end.y);
        FloatVectors.subtract(start, end, direction);
        FloatPoint projected = new FloatPoint(offset.x, offset.y);
        FloatVectors.project(offset, direction, projected);
        // When point coincides with the step's start, offset has zero length and the ratio becomes
        // NaN or Infinity.
        return FloatNorms.length(projected) / FloatNorms.length(offset);
    }

    public static FloatSmoother<FloatPoint> createSmoother(int level, int targetLevel, boolean preserveStart, boolean preserveEnd, boolean closed) {
        // The levels are not used. The smoother gets closed, both preserve flags and false as its
        // fourth argument.
        return new DefaultFloatSmoother(closed, preserveStart, preserveEnd, false);
    }

    public static FloatInterpolator<FloatPoint> createInterpolator(int level) {
        // For example, level 2000 selects ExtendedFloatInterpolator and level 500 selects
        // BasicFloatInterpolator.
        if (level >= 1800) {
            return new ExtendedFloatInterpolator();
        }
        return new BasicFloatInterpolator();
    }

    public static FloatSmoother<FloatPoint> createDefaultSmoother(boolean preserveStart, boolean preserveEnd, boolean closed) {
        // The fixed levels of 100 have no effect, because createSmoother ignores its level
        // arguments.
        return createSmoother(100, 100, preserveStart, preserveEnd, closed);
    }
}
