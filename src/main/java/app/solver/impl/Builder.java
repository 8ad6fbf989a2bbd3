package app.solver.impl;

import math.tensor.Tensor;
import solver.core.Element;
import solver.kernel.loggers.base.ClipLogger;
import solver.kernel.loggers.base.ClipTracker;
import solver.kernel.loggers.base.EipPopWindow;
import solver.kernel.loggers.base.ExceptionLogger;
import solver.kernel.loggers.base.ZeroLogger;
import solver.types.DoubleType;
import solver.types.FloatType;

/**
 * Factory for constructing {@link ExceptionLogger} instances
 * based on tensor type and the element's mode
 */
public class Builder {

    /**
     * Builds a suitable {@link ExceptionLogger} for the given element and tensor type
     *
     * @param T       tensor type class (DoubleType or FloatType)
     * @param element element whose mode selects the logger
     * @return the created logger
     * @throws IllegalArgumentException if the type or mode is not supported
     */
    public static <T extends Tensor<T>> ExceptionLogger<T> build(
            Element element,
            Class<T> T) {

        // Exact class identity picks the branch, and the same mode selects different logger
        // classes for DoubleType and FloatType.
        if (T == DoubleType.class) {
            switch (element.mode) {
                case CLIPPED:
                    return (ExceptionLogger<T>) new ClipLogger(element);
                // ZERO and MAX_NEGATIVE share one logger in both branches.
                case ZERO:
                case MAX_NEGATIVE:
                    return (ExceptionLogger<T>) new ZeroLogger(element);
            }
        } else if (T == FloatType.class) {
            switch (element.mode) {
                case CLIPPED:
                    return (ExceptionLogger<T>) new ClipTracker(element);
                case ZERO:
                case MAX_NEGATIVE:
                    return (ExceptionLogger<T>) new EipPopWindow(element);
            }
        }
        // Reached for any other type or for a mode neither branch lists, while a null mode throws
        // NullPointerException at the switch instead.
        throw new IllegalArgumentException("Unsupported");
    }
}
