package ltd.deepblue.eip.event.home;

/** Tells the home tab to restart (count 0) or keep stopped its e-mail check timer. */
public class IntervalEvent {
    public int count;

    public IntervalEvent(int count) {
        this.count = count;
    }
}
