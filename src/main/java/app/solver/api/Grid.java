package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Operator;

/**
 * An {@link Operator} that is also a tree node.
 *
 * @param <T> tensor type
 */
public interface Grid<T extends Tensor<T>> extends Operator<T>, TreeNode<T> {
}
