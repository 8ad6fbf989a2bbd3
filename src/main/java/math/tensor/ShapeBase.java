/*
 * Stores the shape as a public int array, initially rank 0, and answers rank, dimension and
 * comparison queries directly from it.
 */
package math.tensor;

public abstract class ShapeBase implements Shape {
    public int shape[] = new int[0];

    @Override public int[] getShape() {
        return shape;
    }

    /**
     * A negative dim counts from the end, so -1 gives the last dimension. For shape {2,3},
     * getDim(-1) returns 3.
     */
    @Override public int getDim(int dim) {
        if( dim < 0 )
            return shape[shape.length+dim];
        else
            return shape[dim];
    }

    
    @Override public int getRank() {
        return shape.length;
    }

    
    @Override public int[] newShapeArray() {
        return new int[getRank()];
    }

    
    /**
     * Compares rank first, then each dimension in order; {2,3} matches only 2,3.
     */
    @Override public boolean hasShape(int... shape) {
        if( this.shape.length != shape.length ) {
            return false;
        } else {
            for (int i = 0; i < shape.length; i++) {
                if (this.shape[i] != shape[i])
                    return false;
            }
            return true;
        }
    }
}
