package math.tensor.ops;

/**
 * Operations on tensor shapes.
 */
public class TensorOps {

    /**
     * Number of elements in a tensor of the given shape: the product of its lengths, 1 for rank 0 (a scalar).
     */
    public static int sizeOf(int... shape) {
        if (shape.length == 0) {
            return 1;
        }
        int size = 1;
        for (int length : shape) {
            size *= length;
        }
        return size;
    }
}
