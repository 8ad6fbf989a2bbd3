/*
 * Pairs an int level with a boolean enabled flag. Both are set by the only constructor and can be
 * changed later through setters.
 */
package ltd.deepblue.eip.event.main;

public class ToggleState {
    private int level;
    private boolean enabled;

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ToggleState(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }
}
