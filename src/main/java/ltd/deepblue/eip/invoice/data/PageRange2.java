/*
 * Stores an int start and end, accepting any pair of values. The one-argument constructor fixes
 * start at 0, so PageRange2(10) spans from 0 to 10.
 */
package ltd.deepblue.eip.invoice.data;

public class PageRange2 {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public PageRange2(int start, int end) {
        this.start = start;
        this.end = end;
    }
    public PageRange2(int end) {
        this.start = 0;
        this.end = end;
    }
}
