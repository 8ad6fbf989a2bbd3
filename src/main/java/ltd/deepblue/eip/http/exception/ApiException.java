/*
 * Checked exception that adds no fields, constructors or methods to Exception.
 */
package ltd.deepblue.eip.http.exception;

public class ApiException extends Exception {
}
