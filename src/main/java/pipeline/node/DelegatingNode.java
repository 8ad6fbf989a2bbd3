/*
 * Wraps a region grouper as a Stage. The grouper labels each input into a reusable scratch label
 * image, and the grouper's label mapping then relabels that into the caller's output. The region
 * count and image type come from the grouper, while the label format is the one given at
 * construction.
 */
package pipeline.node;

import vision.struct.LabelFormat;
import vision.struct.image.BaseImage;
import vision.struct.image.ImageType;
import vision.struct.image.LabelImage;

/**
 * Convert a {@link vision.algorithms.region.grouping.RegionGrouper} into a {@link Stage}
 */
public class DelegatingNode<T extends BaseImage<T>> implements Stage<T> {
    /**
     * Starts at 1 by 1 and is reshaped to each input's size, so one instance serves every call.
     */
    LabelImage scratch = new LabelImage(1,1);

    vision.algorithms.region.grouping.RegionGrouper<T> source;
    LabelFormat format;

    public DelegatingNode(vision.algorithms.region.grouping.RegionGrouper<T> source , LabelFormat format ) {
        this.source = source;
        this.format = format;
    }

    @Override
    public int getSize() {
        return source.getRegions().size();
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
    public void process( T input, LabelImage output ) {
        scratch.reshape(input.width,input.height);
        source.process(input,scratch);
        // map the labels of the scratch image into the output image
        vision.algorithms.region.RegionOps.relabel(scratch,source.getLabelMapping(),output);
    }
}
