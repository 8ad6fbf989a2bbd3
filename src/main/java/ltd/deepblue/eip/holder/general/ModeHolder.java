package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the Folder table changed.
 */
public class ModeHolder {
}
