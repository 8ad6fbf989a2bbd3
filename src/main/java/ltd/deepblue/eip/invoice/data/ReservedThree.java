/*
 * Empty class body with no fields, methods or explicit constructor.
 */
package ltd.deepblue.eip.invoice.data;

public class ReservedThree {
}
