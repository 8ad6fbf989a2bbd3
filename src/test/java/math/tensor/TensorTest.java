package math.tensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TensorTest {

    /** Smallest concrete tensor over a double array. */
    static class DoubleTensor extends Tensor<DoubleTensor> {
        double[] d = new double[0];

        DoubleTensor(int... shape) {
            setShape(shape);
        }

        @Override public double get(int... index) { return d[indexOf(index)]; }
        @Override protected void allocate(int size) { d = new double[size]; }
        @Override protected int getCapacity() { return d.length; }
        @Override public DoubleTensor create(int... shape) { return new DoubleTensor(shape); }
        @Override public void setData(Object array) { d = (double[]) array; }
        @Override public Object getData() { return d; }
        @Override public void clearData() { d = new double[0]; }
        @Override public Class getType() { return double.class; }
    }

    @Test
    public void rowMajorStridesAndSharedViews() {
        DoubleTensor t = new DoubleTensor(2, 3, 4);
        assertArrayEquals(new int[]{12, 4, 1}, t.strides);
        assertEquals(24, t.getSpan());
        assertEquals(4, t.getDim(-1));
        t.d[t.indexOf(1, 2, 3)] = 7;
        assertEquals(23, t.indexOf(1, 2, 3));

        DoubleTensor v = t.view(12, new int[]{3, 4});
        assertEquals(7.0, v.get(2, 3), 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void subTensorCannotGrow() {
        DoubleTensor t = new DoubleTensor(2, 2);
        DoubleTensor v = t.view(0, new int[]{2});
        v.reshape(10);
    }

    @Test
    public void aScalarHoldsOneValueAndCopiesIt() {
        DoubleTensor a = new DoubleTensor();
        a.d[a.indexOf()] = 5;
        DoubleTensor b = new DoubleTensor();
        b.copyFrom(a);
        assertEquals(5.0, b.get(), 0);
    }
}
