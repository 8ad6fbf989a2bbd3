package app.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Progress of one phase of a crawl task, from a Progress step: the phase covers start..end of the
 * whole task, and progress/total of it are done.
 */
public class SegmentInfo {
    private double start;
    private double end;
    private String name;
    private double progress;
    private double total;
    /** The phase labels, comma separated. */
    private String tags;
    /** The current phase number. */
    private String index;
    /** The number of phases. */
    private String order;

    /** The task's overall progress as a fraction: start + (end - start) * progress / total. */
    public double interpolate() {
        if (total <= 0) {
            return start;
        }
        return start + (end - start) * Math.min(progress, total) / total;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<String> getTags() {
        if (TextUtils.isEmpty(tags)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(tags.split(",")));
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getIndex() {
        return toInt(index);
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getOrder() {
        return toInt(order);
    }

    public void setOrder(String order) {
        this.order = order;
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
