/*
 * Exposes a graph segmenter as a poolable Stage by forwarding calls to it. Processing writes
 * labels straight into the caller's output, and the size is the segmenter's total region count.
 * Availability and release are handed to the segmenter, and only the label format is held here.
 */
package pipeline.node;

import vision.algorithms.region.graph.GraphSegmenter;
import vision.struct.LabelFormat;
import vision.struct.image.BaseImage;
import vision.struct.image.ImageType;
import vision.struct.image.LabelImage;

import common.data.struct.Poolable;

/**
 * Adapts a {@link GraphSegmenter} to the {@link Stage} interface.
 */
public class NodeAdapter<T extends BaseImage<T>> implements Stage<T>, Poolable {
    GraphSegmenter<T> source;
    LabelFormat format;

    public NodeAdapter(GraphSegmenter<T> source, LabelFormat format ) {
        this.source = source;
        this.format = format;
    }

    @Override
    public int getSize() {
        return source.getTotalRegions();
    }

    @Override
    public ImageType<T> getOutputType() {
        return source.getImageType();
    }

    @Override
    public LabelFormat getFormat() {
        return format;
    }

    @Override
    public void process(T transformed, LabelImage output) {
        source.process(transformed,output);
    }

    @Override
    public boolean isAvailable() {
        return source.isAvailable();
    }

    @Override
    public void release() {
        source.release();
    }
}
