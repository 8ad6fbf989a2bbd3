package app.solver.api;

import java.util.List;

import math.tensor.Tensor;

/**
 * A {@link Mover} that redeclares the tree-node linking methods.
 *
 * @param <T> tensor type
 */
public interface Stepper<T extends Tensor<T>> extends Mover<T> {
    @Override
    void link(T key, T value);

    @Override
    void setChildren(List<T> children);
}
