/*
 * Stores a tensor's elements in a flat data array that subclasses own through allocate,
 * getCapacity and the data accessors. The shape, row-major strides and offset map a multi-index to
 * a flat position. reshape and setShape write the shape and then call applyShape, which recomputes
 * the strides and grows storage only for a tensor that owns its data. view makes a sub-tensor that
 * shares its parent's array from a start offset.
 */
package math.tensor;

import math.tensor.ops.TensorOps;

abstract public class Tensor<T extends Tensor> extends ShapeBase {
    /**
     * Stride of each dimension inside the data array.
     */
    public int[] strides = new int[0];

    /**
     * Index inside the data array where this tensor's elements start.
     */
    public int offset = 0;

    /**
     * Is this tensor accessing the same data array as a parent.
     */
    public boolean subTensor = false;

    // declares functions which operate on the data independing of the data type.
    abstract public double get(int...index);

    /**
     * Called by applyShape only when the capacity is below size + offset, and only on a tensor
     * that is not a sub-tensor with offset 0.
     */
    abstract protected void allocate(int size);
    abstract protected int getCapacity();

    abstract public T create(int...shape);

    abstract public void setData(Object array);
    abstract public Object getData();
    abstract public void clearData();

    /**
     * Reshapes this tensor to match other, which may allocate, then copies getSpan() contiguous
     * elements from other's offset to this offset. For shape {2,3}, six values are copied.
     */
    public void copyFrom(T other ) {
        setShape(other.getShape());
        System.arraycopy(other.getData(),other.offset,getData(),offset, getSpan());
    }

    /**
     * The view shares the data array and uses newShape as its own shape array. applyShape is not
     * called, so no capacity check is made here.
     */
    public T view(int startIndex, int[]newShape)
    {
        T v = create();
        v.setData(this.getData());
        v.offset = startIndex;
        v.shape = newShape;
        v.subTensor = true;
        v.updateStrides();
        return v;
    }

    /**
     * For shape {2,3} the strides are {3,1}, so the span is 2*3 = 6. Rank 0 (a scalar) gives 1.
     */
    public int getSpan() {return  shape.length == 0 ? 1 : shape[0]*strides[0];}

    public T createEmpty() { return create(shape); }

    /**
     * out must already have the same rank as this tensor; the method fills it in place.
     */
    public void copyShapeTo(int[] out) {
        if (out.length != shape.length)
            throw new IllegalArgumentException("Dimension of input shape and actual shape must be the same");
        for (int i = 0; i < out.length; i++) {
            out[i] = shape[i];
        }
    }

    /**
     * Adds only the offset, treating index as a flat position.
     */
    public int indexOf( int index ) {
        return offset + index;
    }

    /**
     * The column is added without a stride, which assumes the last stride is 1, as updateStrides
     * sets. For shape {2,3} at offset 0, (1,2) gives 1*3+2 = 5.
     */
    public int indexOf( int row , int col ) {
        return offset + row *strides[0] + col;
    }

    public int indexOf( int row , int col, int k ) {
        return offset + row *strides[0] + col*strides[1] + k;
    }

    public int indexOf( int row , int col, int k , int l ) {
        return offset + row *strides[0] + col*strides[1] + k*strides[2] + l ;
    }

    public int indexOf( int row , int col, int k , int l , int m ) {
        return offset + row *strides[0] + col*strides[1] + k*strides[2] + l*strides[3] + m;
    }

    /**
     * Uses one stride per given index. For strides {12,4,1}, offset 0 and (1,2,3), the result is
     * 12+8+3 = 23.
     */
    public int indexOf( int... idxs) {
        int ret = 0;
        for (int i = 0; i < idxs.length ; i++) {
            ret += idxs[i]*strides[i];
        }

        return ret+offset;
    }

    /**
     * Strides are recomputed before the capacity check, so they always follow the new shape. The
     * needed capacity includes the offset, and a sub-tensor is refused any growth because it
     * shares its parent's array.
     */
    public void applyShape()
    {
        int size = TensorOps.sizeOf(this.shape);
        updateStrides();

        if (getCapacity() < (size + offset)) {
            // a sub-tensor shares its parent's data array, so it can't grow it
            if (this.subTensor == true) {
                throw new IllegalArgumentException("Can't reshape sub-tensors if it requires the data array to grow");
            }
            if (this.offset != 0)
                throw new RuntimeException("BUG: Not a sub-tensor and startIndex isn't zero!");

            allocate(size);
        }

    }

    /**
     * Builds row-major strides from the last dimension backwards. For shape {2,3,4}, the strides
     * are {12,4,1}. The array is reused when the rank is unchanged.
     */
    public void updateStrides() {
        if (strides.length != shape.length)
            strides = new int[shape.length];
        int stride = 1;
        for (int i = shape.length - 1; i >= 0; i--) {
            strides[i] = stride;
            stride *= shape[i];
        }
    }

    /**
     * Reverses indexOf but leaves out the offset. With strides {3,1}, index 5 gives out {1,2}. A
     * null out array is replaced by a new one of the tensor's rank.
     */
    public int[] unravelIndex(int index, int []out) {
        if (out == null) out = newShapeArray();
        for (int i = 0; i < out.length; ++i) {
            out[i] = index / strides[i];
            index -= out[i] * strides[i];
        }
        return out;
    }


    /**
     * The shape array is replaced only when the rank changes. applyShape then updates the strides
     * and storage.
     */
    public void reshape(int y0) {
        if (shape.length != 1)
            shape = new int[1];
        shape[0] = y0;
        applyShape();
    }

    public void reshape(int y0, int y1) {
        if (shape.length != 2)
            shape = new int[2];
        shape[0] = y0;
        shape[1] = y1;
        applyShape();
    }


    public void reshape(int y0, int y1, int y2) {
        if (shape.length != 3)
            shape = new int[3];

        shape[0] = y0;
        shape[1] = y1;
        shape[2] = y2;
        applyShape();
    }

    public void reshape(int y0, int y1, int y2, int y3) {
        if (shape.length != 4)
            shape = new int[4];

        shape[0] = y0;
        shape[1] = y1;
        shape[2] = y2;
        shape[3] = y3;
        applyShape();
    }

    public void reshape(int y0, int y1, int y2, int y3 , int y4) {
        if (shape.length != 5)
            shape = new int[5];

        shape[0] = y0;
        shape[1] = y1;
        shape[2] = y2;
        shape[3] = y3;
        shape[4] = y4;
        applyShape();
    }

    /**
     * Negative values count from the end, so -1 gives the innermost stride, which is 1.
     */
    public int getStride(int dimension) {
        if( dimension < 0 )
            return strides[strides.length+dimension];
        else
            return strides[dimension];
    }

    public boolean isSubTensor() {
        return subTensor;
    }

    /**
     * Copies target into the shape array instead of keeping the caller's array.
     */
    public void setShape(int... target) {
        if (shape.length != target.length)
            shape = new int[target.length];

        System.arraycopy(target,0, shape,0, target.length);
        applyShape();
    }

    /**
     * Builds an empty tensor of the same shape and copies this tensor's span into it.
     */
    public T copy() {
        T ret = createEmpty();
        ret.copyFrom(this);
        return ret;
    }
}
