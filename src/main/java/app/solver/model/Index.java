/*
 * Declares reading and adding int[] ranges, and attaching sorted tensors with enc.
 */
package app.solver.model;

import math.tensor.Tensor;

import java.util.List;

public interface Index<T extends Tensor<T>> {
    public int[] ranges();
    public void addRanges(List<int[]> ranges);
    public void attach(List<T> sorted, T enc);
}
