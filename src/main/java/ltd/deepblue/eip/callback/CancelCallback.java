package ltd.deepblue.eip.callback;

/** Told when the share board finished (the share was sent or its board closed). */
public interface CancelCallback {
    void onCancel();
}
