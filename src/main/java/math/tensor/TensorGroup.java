/*
 * Declares operations for a group of tensors of one type: linking pairs, setting children,
 * reshaping, and reading their strides and shapes.
 */
package math.tensor;

import java.util.List;

/**
 *
 * <p>
 * A group of tensors.
 * </p>
 *
 */
public interface TensorGroup<T extends Tensor> {

    void link(T left , T right );

    void setChildren( List<T> children );

    int[] getStrides();

    List<T> getChildren();

    Class<T> getElementType();

    List<int[]> getShapes();

    void setShape(int... target);
}
