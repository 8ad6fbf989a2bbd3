package math.tensor;

/**
 *
 * <p>
 * Interface for an object with a particular shape.  A shape consists of number of dimensions
 * and the size of each dimension.
 * </p>
 *
 */
public interface Shape {

    public int[] getShape();

    public int getDim( int dimension );

    public int getRank();

    /**
     * Returns a new array with one element per dimension.
     */
    public int[] newShapeArray();

    public Class getType();

    /**
     * True when the rank and every dimension size equal the given ones.
     */
    public boolean hasShape(int... shape);
}
