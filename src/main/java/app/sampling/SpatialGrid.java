/*
 * Thins a list of particles so each square cell of a grid covering width by height holds at most
 * one particle. The cell array grows on resize but never shrinks, and insertAll clears only the
 * cells that the current size uses.
 */
package app.sampling;

import app.model.track.particle.Particle;

import java.util.List;

public class SpatialGrid{
    Particle[] cells;
    int width, height, cellSize;
    public SpatialGrid(int cellSize, int width, int height){
        this.cellSize = cellSize;
        resize(width, height);
    }
    
    // Keeps at most one particle per cell; particles landing in an occupied cell go to dest.
    public void insertAll(List<Particle> src, List<Particle> dest){
        // Adds one cell per axis so coordinates equal to width or height still fall in a cell. For
        // example, width 100 with cellSize 10 gives 11 columns.
        int cw = width / cellSize + 1;
        int ch = height / cellSize + 1;
        int len = cw * ch;
        for(int i = 0; i < len; i++){
            cells[i] = null;
        }
        for(int i = 0; i < src.size(); i++){
            Particle p = src.get(i);
            int x = (int)p.x;
            int y = (int)p.y;
            int q = (int)(y / cellSize);
            int r = (int)(x / cellSize);
            // Cells are row-major: a particle at (25, 37) with cellSize 10 and 11 columns goes to
            // index 3 * 11 + 2 = 35.
            int index = q * cw + r;
            if(cells[index] == null){
                cells[index] = p;
            }else{
                dest.add(p);
            }
        }
    }
    
    public void resize(int w, int h){
        width = w;
        height = h;
        int cw = width / cellSize + 1;
        int ch = height / cellSize + 1;
        int newSize = cw * ch;
        if(cells == null || cells.length < newSize){
            cells = new Particle[newSize];
        }
    }
}
