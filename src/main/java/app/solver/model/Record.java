package app.solver.model;

import math.tensor.Tensor;
import math.tensor.TensorGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Labelled entry holding an index, an anchor group and its links.
 */
public class Record<T extends Tensor<T>, F extends TensorGroup<T>> {
    public String label;
    public Index<T> group;
    public F anchor;
    /**
     * Starts as an empty mutable list, while the other fields stay null until assigned.
     */
    public List<Link> links = new ArrayList<>();
}
