/*
 * Declares an empty class without fields or methods.
 */
package ltd.deepblue.eip.invoice.misc;

public class ReservedFive {
}
