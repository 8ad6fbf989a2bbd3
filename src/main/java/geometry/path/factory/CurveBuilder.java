/*
 * Chooses and builds path-processing stages for double-precision points, and each call returns a
 * new PathProcessor or Stage. The choice depends on integer levels compared with
 * Settings.curveLevel and Settings.baseLevel, and on whether Settings.mode is FASTER. Because
 * these are static settings, changing them between calls changes what later calls return.
 * createProcessor, createDefaultReducingProcessor, createDefaultSamplingProcessor and
 * createLocatingProcessorFor only forward to the method that makes the real choice.
 */
package geometry.path.factory;

import engine.geometry.Settings;
import engine.geometry.model.pipeline.PathProcessor;
import engine.geometry.path.core.impl.list.DoubleArrayPointList;
import engine.geometry.path.core.impl.lookup.LinearDoubleLocator;
import engine.geometry.path.core.impl.reduce.SimpleDoubleReducer;
import engine.geometry.path.core.stage.Stage;
import engine.geometry.path.core.stage.direct.DirectProcessor;
import engine.geometry.path.core.stage.reduce.FastReducingProcessor;
import engine.geometry.path.core.stage.reduce.ReducingProcessor;
import engine.geometry.path.core.stage.sample.SamplingProcessor;
import engine.geometry.path.core.stage.smooth.FastSmoothProcessor;
import engine.geometry.path.core.stage.smooth.IndexedSmoothProcessor;
import engine.geometry.path.core.stage.smooth.LinearSmoothProcessor;
import engine.geometry.path.core.stage.smooth.SimpleSmoothProcessor;
import engine.geometry.path.core.stage.smooth.SmoothingStage;
import engine.geometry.point.DoublePoint;

public class CurveBuilder {

    public static PathProcessor<DoublePoint> createProcessor(int level, int targetLevel) {
        return createSmoothProcessor(level, targetLevel);
    }

    public static Stage createStage() {
        return new SmoothingStage();
    }

    public static PathProcessor<DoublePoint> createDefaultReducingProcessor(int level) {
        return createReducingProcessor(level);
    }

    /**
     * Equal levels mean the level does not change, so plain sampling is used. For example, (3, 3)
     * gives a SamplingProcessor, while (3, 5) goes through createSmoothProcessor.
     */
    public static PathProcessor<DoublePoint> createMatchingProcessor(int level, int targetLevel) {
        if (level == targetLevel) {
            return createSamplingProcessor(level);
        }
        return createSmoothProcessor(level, targetLevel);
    }

    /**
     * FastSmoothProcessor is returned only when targetLevel is at least Settings.curveLevel and
     * the mode is FASTER. Every other case, including any targetLevel below curveLevel, yields
     * SimpleSmoothProcessor. The level argument plays no part.
     */
    public static PathProcessor<DoublePoint> createSmoothProcessor(int level, int targetLevel) {
        if (targetLevel < Settings.curveLevel) {
            return new SimpleSmoothProcessor();
        }
        if (Settings.mode == Settings.Mode.FASTER) {
            return new FastSmoothProcessor();
        }
        return new SimpleSmoothProcessor();
    }

    public static PathProcessor<DoublePoint> createSamplingProcessor(int level) {
        // Each sampling processor gets its own new DoubleArrayPointList, so point storage is never
        // shared between processors made here.
        return new SamplingProcessor(new DoubleArrayPointList());
    }

    public static PathProcessor<DoublePoint> createLocatingProcessor(boolean closed, boolean indexed) {
        // A fresh locator per call keeps processors from sharing lookup state. closed is passed on
        // unchanged to whichever processor is built.
        LinearDoubleLocator locator = new LinearDoubleLocator();
        if (indexed) {
            return new IndexedSmoothProcessor(locator, closed);
        }
        return new LinearSmoothProcessor(locator, closed);
    }

    public static PathProcessor<DoublePoint> createDefaultSamplingProcessor(int level) {
        return createSamplingProcessor(level);
    }

    public static PathProcessor<DoublePoint> createOutputProcessor(boolean direct) {
        if (direct) {
            return new DirectProcessor();
        }
        // The non-direct output is the linear, non-indexed locating processor with closed set to
        // true.
        return createLocatingProcessor(true, false);
    }

    public static PathProcessor<DoublePoint> createLocatingProcessorFor(boolean closed, boolean indexed) {
        return createLocatingProcessor(closed, indexed);
    }

    public static PathProcessor<DoublePoint> createReducingProcessor(int level) {
        // FastReducingProcessor is used only when level is at least Settings.baseLevel and the
        // mode is FASTER. Otherwise a ReducingProcessor wraps a SimpleDoubleReducer, which is
        // always constructed with true.
        if (level < Settings.baseLevel) {
            return new ReducingProcessor(new SimpleDoubleReducer(true));
        }
        if (Settings.mode == Settings.Mode.FASTER) {
            return new FastReducingProcessor();
        }
        return new ReducingProcessor(new SimpleDoubleReducer(true));
    }
}
