/*
 * Chooses concrete listener and inserter classes by comparing the stored tensor class with
 * DoubleType; for any other class both methods throw IllegalArgumentException.
 */
package app.solver.impl;

import app.solver.api.Inserter;
import app.solver.api.Listener;
import math.tensor.Tensor;
import solver.core.Element;
import solver.kernel.handlers.base.ClippedHandler;
import solver.kernel.handlers.base.DefaultListener;
import solver.kernel.handlers.base.ZeroHandler;
import solver.types.DoubleType;

/**
 * Creates listeners and inserters for a tensor type. Only {@link DoubleType} is supported.
 *
 * @param <T> tensor type
 */
public class Factory<T extends Tensor<T>> {
    /**
     * Compared by identity, so only the exact DoubleType class matches.
     */
    Class<T> type;

    public Factory(Class<T> type) {
        this.type = type;
    }

    public Listener<T> create() {
        if (type == DoubleType.class) {
            return (Listener<T>) new DefaultListener();
        }
        throw new IllegalArgumentException("Unknown");
    }

    public <P extends Inserter<T>> P build(Element element) {
        if (type == DoubleType.class) {
            // ZERO and MAX_NEGATIVE both yield a ZeroHandler and CLIPPED a ClippedHandler; any
            // other mode leaves the switch and reaches the throw below.
            switch (element.mode) {
                case ZERO:
                case MAX_NEGATIVE:
                    return (P) new ZeroHandler(element);
                case CLIPPED:
                    return (P) new ClippedHandler(element);
            }
        }
        throw new IllegalArgumentException("Unsupported");
    }
}
