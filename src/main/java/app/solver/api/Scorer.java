package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;

/**
 * A tree node that reports a numeric score.
 *
 * @param <T> tensor type
 */
public interface Scorer<T extends Tensor<T>> extends TreeNode<T> {
    /**
     * The score is a primitive double, so NaN and infinities can be returned.
     */
    double score();
}
