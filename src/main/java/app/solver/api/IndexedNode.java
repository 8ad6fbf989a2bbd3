package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Indexed;

/**
 * An {@link Indexed} element that is also a tree node.
 *
 * @param <T> tensor type
 */
public interface IndexedNode<T extends Tensor<T>> extends Indexed<T>, TreeNode<T> {
}
