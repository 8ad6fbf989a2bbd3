/*
 * Contract for a source of a string array; ContextStringProvider is the implementation shown.
 */
package app.context.strings;

public interface StringArrayProvider {
    String[] getStrings();
}
