/*
 * Declares an empty class with no fields, methods or constructors.
 */
package ltd.deepblue.eip.event.main;

public class ReservedFour {
}
