package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Linkable;

/**
 * A tree node that is also {@link Linkable}.
 *
 * @param <T> tensor type
 */
public interface Tracker<T extends Tensor<T>> extends TreeNode<T>, Linkable<T> {
}
