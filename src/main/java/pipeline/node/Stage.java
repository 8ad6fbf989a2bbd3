package pipeline.node;

import vision.struct.LabelFormat;
import vision.struct.image.BaseImage;
import vision.struct.image.ImageType;
import vision.struct.image.LabelImage;

/**
 * Stage in an Image Processing Pipeline.
 */
public interface Stage<T extends BaseImage<T>> {
    /**
     * Region count of the last processed image; Pipeline reports 0 until process has run.
     */
    int getSize();

    ImageType<T> getOutputType();

    LabelFormat getFormat();

    /**
     * Processes the input image and writes the result into the output image.
     *
     * @param input Input image
     * @param output Output image
     */
    void process( T input, LabelImage output );
}
