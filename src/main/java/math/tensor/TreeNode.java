package math.tensor;

import java.util.List;

/**
 * A node is also a group of tensors that holds its children.
 */
public interface TreeNode<T extends Tensor<T>>  extends TensorGroup<T> {

    /**
     * Identifies if this node is a leaf or not
     */
    boolean isLeaf();

    void split( T a , T b , T c , List<T> where );


    void prune();

    void merge();
}
