/*
 * Runs an image operation around a processing context in three steps. First, the operation
 * prepares an intermediate image from the input. Next, the context is applied to that image at the
 * operation's level. Finally, the operation finishes by writing into the caller's output image.
 * The intermediate image is kept in a field and reused on later calls.
 */
package pipeline.factory;

import vision.algorithms.transform.sizing.ShapeCalculator;
import vision.pipeline.filter.ImageFilter;
import vision.struct.image.ImageType;
import vision.struct.image.Shape;
import vision.struct.image.SingleBandImage;

public class SequentialProcessor<T extends SingleBandImage<T>> implements ImageFilter<T, T> {

    private T processed;
    private vision.pipeline.operation.generic.ImageOperation<T, T, ?> operation;

    private vision.algorithms.context.ProcessingContext context;

    public SequentialProcessor(vision.pipeline.operation.generic.ImageOperation<T, ?, ?> op , vision.algorithms.context.ProcessingContext context) {
        this.operation = (vision.pipeline.operation.generic.ImageOperation<T, T, ?>) op;
        this.context = context;
    }

    @Override
    public void process(T orig, T transformed) {

        // adjust the processed image to the shape computed from the input
        if (processed != null) {
            // This is skipped on the first call, when no intermediate image exists and prepare
            // receives null. Later calls reshape the kept image to the shape computed from the new
            // input and the operation level.
            Shape shape = ShapeCalculator.compute(orig,operation.getLevel());
            processed.reshape(shape.width, shape.height);
        }

        // The order matters: the context works on the image that prepare returns, and finish reads
        // that same image afterwards.
        processed = operation.prepare(orig, processed);
        context.apply(processed, operation.getLevel());
        operation.finish(processed, transformed);
    }

    @Override
    public ImageType<T> getInputType() {
        // Input and output report the same type because both come from the operation's image
        // class.
        return ImageType.forClass(operation.getImageClass());
    }

    @Override
    public ImageType<T> getOutputType() {
        return ImageType.forClass(operation.getImageClass());
    }

    @Override
    public int getHorizontalBorder() {
        return 0;
    }

    @Override
    public int getVerticalBorder() {
        return 0;
    }

}
