package app.solver.api;

import math.tensor.Tensor;
import math.tensor.TreeNode;
import solver.core.StepResult;

/**
 * A {@link StepResult} that is also a tree node.
 *
 * @param <T> tensor type
 */
public interface Walker<T extends Tensor<T>> extends StepResult<T>, TreeNode<T> {
}
