/*
 * Defines an empty class carrying no state or behaviour.
 */
package ltd.deepblue.eip.invoice.data;

public class ReservedTwo {
}
