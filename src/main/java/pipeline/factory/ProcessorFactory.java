package pipeline.factory;

import vision.factories.filter.operation.OperationFactory;
import vision.struct.image.DataType;
import vision.struct.image.ImageType;
import vision.struct.image.SingleBandImage;

/**
 * Creates {@link SequentialProcessor} instances for a given image type.
 */
public class ProcessorFactory {

    /**
     * For integer types sigma and k are truncated to int, so 1.8 becomes 1 and 0.9 becomes 0.
     * Float types keep the fractional part.
     */
    private static vision.pipeline.operation.generic.ImageOperation createProcessor(DataType type , int distance, double sigma, double k )
    {
        // integer images get an integer operation with a reflecting border, all others a float operation
        return type.isInteger() ?
                OperationFactory.createInteger(vision.factories.filter.operation.KernelFactory.createIntegerKernel(5,
                        vision.struct.border.BorderType.REFLECT), distance,
                        (int)sigma,(int)k, ImageType.create(ImageType.Family.GRAY,type)):
                OperationFactory.createFloat(vision.factories.filter.operation.KernelFactory.createFloatKernel(4), distance, (float)sigma ,(float)k);
    }

    /**
     * Creates a processor for the given image type.
     *
     * @param imageType type of input and output image
     * @param <T> type of input and output image.
     * @return SequentialProcessor
     */
    public static <T extends SingleBandImage<T>>
    SequentialProcessor<T> create(Class<T> imageType , int distance, double scaleRatio, double harrisRatio) {

        // scaleRatio becomes sigma and harrisRatio becomes k in createProcessor.
        vision.pipeline.operation.generic.ImageOperation common = createProcessor(DataType.fromClass(imageType),distance,scaleRatio,harrisRatio);
        // Passes null as the first argument; only the image class selects the context.
        vision.algorithms.context.ProcessingContext context = vision.factories.context.ContextFactory.create(null,imageType);

        return new SequentialProcessor<T>(common,context);
    }
    /**
     * Same as create except that the context comes from ContextFactory.createAlt.
     */
    public static <T extends SingleBandImage<T>>
    SequentialProcessor<T> createAlt(Class<T> imageType , int distance, double scaleRatio, double harrisRatio) {

        vision.pipeline.operation.generic.ImageOperation common = createProcessor(DataType.fromClass(imageType),distance,scaleRatio,harrisRatio);
        vision.algorithms.context.ProcessingContext context = vision.factories.context.ContextFactory.createAlt(imageType);

        return new SequentialProcessor<T>(common,context);
    }

    /**
     * Same as create except that the context comes from ContextFactory.createOther.
     */
    public static <T extends SingleBandImage<T>>
    SequentialProcessor<T> createOther(Class<T> imageType, int distance, double scaleRatio, double harrisRatio) {

        vision.pipeline.operation.generic.ImageOperation common = createProcessor(DataType.fromClass(imageType),distance,scaleRatio,harrisRatio);
        vision.algorithms.context.ProcessingContext context = vision.factories.context.ContextFactory.createOther(imageType);

        return new SequentialProcessor<T>(common,context);
    }
}
