package app.solver.model;

import math.tensor.Tensor;
import math.tensor.TensorGroup;

import java.util.List;
import java.util.Map;

/**
 * A query over the records of a table (Table.query): the records, their tensor type, the indices
 * asked for and the table's index of tensor lists by name. The lists are shared with the table.
 */
public class Query2<T extends Tensor<T>, F extends TensorGroup<T>> {
    public final List<Record<T, F>> entries;
    public final Class<T> type;
    public int[] indices;
    public Map<String, List<T>> index;

    public Query2(List<Record<T, F>> entries, Class<T> type) {
        this.entries = entries;
        this.type = type;
    }

    public void setIndices(int... indices) {
        this.indices = indices;
    }

    public void setIndex(Map<String, List<T>> index) {
        this.index = index;
    }
}
