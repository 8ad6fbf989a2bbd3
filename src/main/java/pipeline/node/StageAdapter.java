/*
 * Presents a clustering segmenter as a poolable Stage, passing each call through to it. Segmenting
 * writes labels into the caller's output, and the size comes from the segmenter's region
 * statistics. Image type, label format, availability and release also come from the delegate, and
 * no other state is held.
 */
package pipeline.node;

import vision.struct.LabelFormat;
import vision.struct.image.BaseImage;
import vision.struct.image.ImageType;
import vision.struct.image.LabelImage;

import common.data.struct.Poolable;

public class StageAdapter<T extends BaseImage<T>> implements Stage<T>, Poolable {
    vision.algorithms.region.clustering.ClusteringSegmenter<T> delegate;

    public StageAdapter(vision.algorithms.region.clustering.ClusteringSegmenter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getSize() {
        return delegate.getRegionStats().size;
    }

    @Override
    public ImageType<T> getOutputType() {
        return delegate.getImageType();
    }

    @Override
    public LabelFormat getFormat() {
        return delegate.getLabelFormat();
    }

    @Override
    public void process(T input, LabelImage output) {
        delegate.segment(input,output);
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public void release() {
        delegate.release();
    }
}
