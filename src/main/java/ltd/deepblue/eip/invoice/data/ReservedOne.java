/*
 * Declares an empty class that has no members of its own.
 */
package ltd.deepblue.eip.invoice.data;

public class ReservedOne {
}
