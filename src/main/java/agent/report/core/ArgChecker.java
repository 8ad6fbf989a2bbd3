package agent.report.core;

/**
 * Argument checks of the agent.
 */
final class ArgChecker {

    private ArgChecker() {
    }

    /**
     * Throws IllegalArgumentException naming the argument when it is null.
     */
    static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " is null");
        }
    }
}
