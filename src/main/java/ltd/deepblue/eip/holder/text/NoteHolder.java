package ltd.deepblue.eip.holder.text;

/**
 * Event: the Email table changed.
 */
public class NoteHolder {
}
