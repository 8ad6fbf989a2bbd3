package app.solver.api;

import math.tensor.Tensor;
import solver.core.Recordable;

/**
 * Writes scalar values into a tensor at a given index.
 *
 * @param <N> The tensor type implementing {@link Tensor}
 */

public interface Inserter<N extends Tensor<N>> extends Recordable<N> {
    /**
     * Blend also takes a depth and a scale tensor, while insert writes one value at the index.
     */
    void blend(N tensor, int index, int depth, N scale);

    void insert(N tensor, int index, N value);
}
