/*
 * Chooses a point buffer for a model state by its runtime type. Sample forms become a SetBuffer
 * and shape forms a ShapeBuffer, and a lone Samples or Shape is first converted to its set form.
 * Any other state type raises a RuntimeException.
 */
package app.sampling;

import app.vision.render.SetBuffer;
import app.vision.render.ShapeBuffer;
import app.util.buffer.Buffer;

import geometry.struct.EipPopWindow;
import geometry.struct.samples.Samples;
import geometry.struct.samples.SampleSet;
import geometry.struct.shape.Shape;
import geometry.struct.shape.ShapeConverter;
import geometry.struct.shape.ShapeSet;
import geometry.struct.SampleConverter;
import geometry.struct.point.Point2;

public class SamplerFactory{
    public static Buffer<Point2> create(EipPopWindow state){
        Buffer bufferB;
        if(state instanceof Samples){
            SampleSet tempine = SampleConverter.fromSamples((Samples)state, null);
            bufferB = new SetBuffer(tempine);
        }else if(state instanceof SampleSet){
            bufferB = new SetBuffer((SampleSet)state);
        }else if(state instanceof Shape){
            ShapeSet tempShaype = ShapeConverter.fromShape((Shape)state, null);
            bufferB = new ShapeBuffer(tempShaype);
        }else if(state instanceof ShapeSet){
            bufferB = new ShapeBuffer((ShapeSet)state);
        }else{
            throw new RuntimeException("Unknown model type");
        }
        // bufferB is a raw Buffer, so the Point2 element type of the return value is not checked
        // at compile time.
        return bufferB;
    }
}
