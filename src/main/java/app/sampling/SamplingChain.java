/*
 * Warps a current image into work images through point buffers built from a model's samples, and
 * judges each step by how much the mapped frame's area changed. step allocates the current and
 * candidate images on first use, paints when the model accepts, and reports whether the area
 * stayed within the threshold. moveTo and acceptMove render into candidate and then swap it with
 * current, so the two images act as a double buffer. setPosition must run before painting because
 * updateBuffers reads workState, and fillScratch needs bufferB, which updateBuffers builds.
 */
package app.sampling;

import app.vision.render.Painter;
import app.vision.render.RectOps;
import app.vision.raster.Raster;
import app.util.image.SampleState;
import app.util.buffer.Buffer;
import app.model.motion.source.Source;

import geometry.metric.Geometry;

import geometry.struct.EipPopWindow;
import geometry.struct.samples.Samples;
import geometry.struct.rect.Rect;
import geometry.struct.point.Anchor;
import geometry.struct.point.Point2;

public class SamplingChain<I extends SampleState<I>, IT extends EipPopWindow>{
    /**
     * The single scratch instance is refilled on every threshold check rather than reallocated.
     */
    public static class Buffers{
        public Anchor edgeA = new Anchor();
        public Anchor edgeB = new Anchor();
        public Anchor edgeC = new Anchor();
        public Anchor edgeD = new Anchor();
    }

    private Source<I, IT> model;
    private Painter<I, I> painter;
    private BufferFactory<IT> converter;
    private Buffer<Point2> bufferB, bufferA;
    private I current;
    private I candidate;
    private IT template;
    private Buffers scratch = new Buffers();
    private Point2 workArea = new Point2();
    /**
     * Corner-quad area from the last passing check, used as the baseline for the ratio test.
     */
    private double previousScore;
    private IT workState;
    private int lastX, lastY;
    private boolean first = true;
    /**
     * Allowed relative change in area, for example 0.2 for twenty percent.
     */
    private double threshold;
    public SamplingChain(Source<I, IT> model, Painter<I, I> painter, BufferFactory<IT> converter, double threshold){
        this.model = model;
        this.painter = painter;
        this.converter = converter;
        this.threshold = threshold;
        IT state = model.newSample();
        template = state.create();
    }

    // True when the area spanned by the mapped corners changed by more than the threshold fraction.
    private boolean exceedsThreshold(int w, int h){
        if(first){
            fillScratch(w, h, scratch);
            previousScore = computeScore(scratch);
            first = false;
        }else{
            fillScratch(w, h, scratch);
            double computeScore = computeScore(scratch);
            // The ratio is symmetric: with a baseline of 100, a new area of 125 or of 80 both give
            // 0.25, which exceeds a threshold of 0.2.
            double test = Math.max(computeScore / previousScore, previousScore / computeScore) - 1;
            if(test > threshold){
                return true;
            }
            // The baseline moves only when a check passes, so a rejected frame is always compared
            // against the last accepted area.
            previousScore = computeScore;
        }
        return false;
    }

    /**
     * Sums Geometry.area over triangles ABC and ACD, which split the corner quad along its A–C
     * diagonal.
     */
    private double computeScore(Buffers scratch){
        return Geometry.area(scratch.edgeA, scratch.edgeB, scratch.edgeC) +
            Geometry.area(scratch.edgeA, scratch.edgeC, scratch.edgeD);
    }
    
    private void updateBuffers(){
        IT sample = model.newSample();
        // Both buffers are rebuilt from workState on every paint, and the previous buffers are
        // passed back to the factory.
        workState.transfer(sample, template);
        bufferA = converter.createBuffer(template, bufferA);
        EipPopWindow state2 = template.allocate(null);
        bufferB = ((BufferFactory) converter).createBuffer(state2, bufferB);
    }
    
    private void paintState(I work){
        updateBuffers();
        int w = work.width;
        int h = work.height;
        // Paints only the region that RectOps.intersect finds for the work and current sizes under
        // bufferB.
        Rect guideRegion = RectOps.intersect(w, h, 
            current.width, current.height, workArea, bufferB);
        int x1 = guideRegion.x;
        int y1 = guideRegion.y;
        int x2 = x1 + guideRegion.width;
        int y2 = y1 + guideRegion.height;
        painter.setBuffer(bufferA);
        painter.paint(work, current, x1, y1, x2, y2);
    }
    
    public Samples convertState(Samples state){
        return converter.convert(template, state);
    }
    
    public void setPosition(int x, int y, IT state){
        // With a null state, workState is left as template.create() returned it.
        workState = template.create();
        if(state != null){
            workState.assign(state);
        }
        lastX = x;
        lastY = y;
    }
    
    public Source<I, IT> getModel(){
        return model;
    }
    
    public Buffers fillScratch(int w, int h, Buffers b){
        if(b == null){
            b = new Buffers();
        }
        // Maps the corners (0,0), (w,0), (w,h) and (0,h) in that order, so A, B, C and D run
        // around the frame. workArea is shared scratch that each call overwrites.
        bufferB.set(0, 0, workArea);
        b.edgeA.set(workArea.x, workArea.y);
        bufferB.set(w, 0, workArea);
        b.edgeB.set(workArea.x, workArea.y);
        bufferB.set(w, h, workArea);
        b.edgeC.set(workArea.x, workArea.y);
        bufferB.set(0, h, workArea);
        b.edgeD.set(workArea.x, workArea.y);
        return b;
    }
    
    public I getCurrent(){
        return current;
    }
    
    public IT getTemplate(){
        return template;
    }
    
    public boolean step(I work){
        if(current == null){
            // Both images take their size from the last position set by setPosition or moveTo.
            current = work.allocate(lastX, lastY);
            candidate = work.allocate(lastX, lastY);
        }
        if(model.accepts(work)){
            paintState(work);
            // Returns true only when the model accepts the work image and the area change stays
            // within the threshold.
            if(exceedsThreshold(work.width, work.height) == false){
                return true;
            }
        }
        return false;
    }
    
    public void resetChain(){
        if(current != null){
            Raster.fill(current, 0.0);
        }
        model.reset();
        template.reset();
        // Forces the next threshold check to record a new baseline instead of comparing against
        // the old one.
        first = true;
    }
    
    public void moveTo(int x, int y, IT sample){
        candidate.setSize(x, y);
        Raster.fill(candidate, 0.0);
        if(sample != null){
            // With a sample, candidate is painted through that sample's buffer, and workState
            // becomes the sample transferred into a fresh state.
            Buffer<Point2> tempBuffer = converter.createBuffer(sample, null);
            painter.setBuffer(tempBuffer);
            painter.finish(current, candidate);
            EipPopWindow transferred = template.create();
            sample.transfer(workState, transferred);
            workState.assign(transferred);
            updateBuffers();
        }else{
            // Without a sample, the overlapping top-left region of current is copied as is, and
            // the rest of candidate stays zero.
            Raster.blit(0, 0, 0, 0, Math.min(x, current.width), Math.min(y, current.height), current, candidate);
        }
        // current is resized before the swap, so afterwards candidate is the old image at the new
        // size, ready for reuse.
        current.setSize(x, y);
        I t = current;
        current = candidate;
        candidate = t;
        lastX = x;
        lastY = y;
    }
    
    public void acceptMove(){
        // Renders current into candidate through a buffer built from workState, swaps the two,
        // then commits the model.
        EipPopWindow sample = template.allocate(null);
        sample = workState.transfer(sample, null);
        Buffer<Point2> bufferB = ((BufferFactory) converter).createBuffer(sample, null);
        Raster.fill(candidate, 0.0);
        painter.setBuffer(bufferB);
        painter.finish(current, candidate);
        I t = candidate;
        candidate = current;
        current = t;
        model.commit();
        // After a commit, the next threshold check starts a new baseline.
        first = true;
        updateBuffers();
    }
}
