/*
 * Names four int options, 0 through 3, with NoLimit as 0.
 */
package ltd.deepblue.eip.http.model;

public class InvoicePropertyOptions {

    public static final int NoLimit = 0;
    public static final int Unit = 1;
    public static final int Home = 2;
    public static final int Email = 3;
}
