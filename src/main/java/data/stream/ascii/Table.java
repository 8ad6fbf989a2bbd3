/*
 * Keeps records, their tensor class and a map from names to tensor lists, and hands all three to
 * each new Query2.
 */
package data.stream.ascii;

import math.tensor.Tensor;
import math.tensor.TensorGroup;
import app.solver.model.Query2;
import app.solver.model.Record;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table<T extends Tensor<T>, F extends TensorGroup<T>> {
    public List<Record<T, F>> entries;
    public Class<T> type;
    public Map<String, List<T>> index;

    public Table() {
        this.entries =  new ArrayList<>();
        this.index =  new HashMap<>();
    }

    /**
     * Each call builds a fresh Query2 from this table's entries, type and index, narrowed by the
     * given indices.
     */
    public Query2<T, F> query(int... indices) {
        Query2<T, F> query = new Query2<>(entries, type);
        query.setIndices(indices);
        query.setIndex(index);
        return query;
    }
}
