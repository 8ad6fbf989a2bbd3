package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.Solver;

/**
 * A {@link Solver} that is also a tree node.
 *
 * @param <T> tensor type
 */
public interface Cell<T extends Tensor<T>> extends Solver<T>, TreeNode<T>{
}
