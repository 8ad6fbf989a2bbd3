package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Mutable;

/**
 * A mutable tree node that can move a tensor forward or back.
 *
 * @param <T> tensor type
 */
public interface Mover<T extends Tensor<T>> extends Mutable, TreeNode<T> {
    /**
     * Advance and retreat are paired directions, and each hands back a tensor as its result.
     */
    T advance(T t);

    T retreat(T t);
}
