package ltd.deepblue.eip.callback;

/** Told which entry of a list was picked: its text and its position. */
public interface ValueCallback2 {
    void onValueChanged(String value, int position);
}
