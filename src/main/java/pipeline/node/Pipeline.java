/*
 * Labels an image in steps. The input is converted into a reusable gray scratch image, and a
 * region labeler processes and post-processes it. When a merger exists, per-region pixel counts
 * feed a merge step, after which size is read again from the count buffer. The labeler's output is
 * then copied into the caller's output, and size keeps the region count from the latest call.
 */
package pipeline.node;

import vision.struct.LabelFormat;
import vision.struct.image.BaseImage;
import vision.struct.image.GrayImage;
import vision.struct.image.ImageType;
import vision.struct.image.LabelImage;
import vision.struct.queue.FloatArrayQueue;

import common.data.struct.GrowableIntArray;

/**
 * Stage which converts the input image, labels its regions and optionally post-processes them with a region merger.
 */
public class Pipeline<T extends BaseImage<T>> implements Stage<T> {
    private vision.algorithms.region.labeling.RegionLabeler operation;

    private int size;
    private ImageType<T> outputType;
    private GrayImage scratch = new GrayImage(1,1);
    private GrowableIntArray buffer = new GrowableIntArray();
    private common.data.struct.GrowableQueue<float[]> floats = new FloatArrayQueue(1);

    private vision.algorithms.region.graph.RegionMerger<GrayImage> processor;
    private LabelFormat format;

    public Pipeline(vision.algorithms.region.labeling.RegionLabeler operation, int numThreads, LabelFormat format ) {
        this.operation = operation;
        this.format = format;


        // A merger is built only for a positive thread count; with zero or fewer, process skips
        // merging entirely.
        if ( numThreads > 0 ) {
            processor = new vision.algorithms.region.graph.RegionMerger<GrayImage>(numThreads, format,
                    new vision.algorithms.region.similarity.RegionSimilarity());
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public ImageType<T> getOutputType() {
        return outputType;
    }

    @Override
    public LabelFormat getFormat() {
        return format;
    }

    public void setOutputType(ImageType<T> type) {
        this.outputType = type;
    }

    @Override
    public void process(T transformed, LabelImage output) {
        // Shapes are checked before any conversion or labeling work is done.
        vision.algorithms.InputChecks.checkShape(transformed, output);

        scratch.reshape(transformed.width,transformed.height);
        vision.convert.image.ImageConverter.convert(transformed, scratch);

        // run the algorithm
        operation.process(scratch);
        operation.postProcess();
        // This is the count before merging, and it is replaced below when a merger runs.
        size = operation.getTotalRegions();

        LabelImage output2 = operation.getOutput();

        // post-process the regions if a merger was created
        if( processor != null) {
            // Both buffers get one entry per region before pixels are counted into buffer.data.
            buffer.resize(size);
            floats.resize(size);
            vision.algorithms.region.RegionOps.countRegionPixels(output2,size,buffer.data);
            processor.process(scratch, output2, buffer,floats);
            // After merging, the size is taken from the count buffer's size.
            size = buffer.size();
        }

        // Copies the labeler's result into the caller's output.
        output.setTo(output2);
    }
}
