/*
 * Declares a holder that cannot be instantiated and has no other members.
 */
package app.config;

public final class Utils2 {
    private Utils2() {
    }
}
