package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the Folder table changed; mode is the source type of the
 * screen that changed it.
 */
public class ModeHolder {
    public int mode;

    public ModeHolder() {
    }

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
