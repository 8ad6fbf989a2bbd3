/*
 * Request type with no fields, carrying no data of its own.
 */
package ltd.deepblue.eip.http.request;

public class InvoiceTypesRequest {
}
