package app.solver.api;

import java.util.List;

import math.tensor.Tensor;
import math.tensor.TensorGroup;

/**
 * Receives tensor relations, a weight and a tensor group to bind to.
 *
 * @param <T> tensor type
 */
public interface Listener<T extends Tensor<T>> {
    /**
     * Weight and target group arrive separately through setWeight and bind, not through relate.
     */
    void relate(T tensor, List<T> value, T dupB, T onehotB, List<T> sortedIndices);

    void setWeight(double weight);

    void bind(TensorGroup<T> group);
}
