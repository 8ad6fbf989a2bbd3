/*
 * Holds a list of tensors together with one TensorGroup. getReader casts unchecked, so the
 * caller's choice of F is only checked where the result is used.
 */
package data.stream.ascii;

import math.tensor.Tensor;
import math.tensor.TensorGroup;
import java.util.ArrayList;
import java.util.List;

public class Group2<T extends Tensor<T>> {
    public List<T> children;
    public TensorGroup<T> reader;

    public Group2() {
        this.children = new ArrayList<>();
    }

    public <F extends TensorGroup<T>> F getReader() {
        return (F) reader;
    }
}
