/*
 * Adds no fields of its own and carries only what BaseRequest holds.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoicePrintRecordsRequest extends BaseRequest {
}
