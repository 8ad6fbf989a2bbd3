/*
 * Int constants for check outcomes: passed is 0, not passed is 1 and not checked is 2.
 */
package ltd.deepblue.eip.http.model;

public class CheckAccountCancellationStatus {
    final static public int Passed = 0;
    final static public int NoPassed = 1;
    final static public int NoChecked = 2;
}
