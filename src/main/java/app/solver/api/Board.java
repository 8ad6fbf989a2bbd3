package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Reducer;

/**
 * A {@link Reducer} that is also a tree node.
 *
 * @param <T> tensor type
 */
public interface Board<T extends Tensor<T>> extends Reducer<T>, TreeNode<T> {
}
