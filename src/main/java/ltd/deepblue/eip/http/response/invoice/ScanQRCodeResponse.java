/*
 * Inherits every field and the CodeTypeEnum constants from CreateInvoiceByCodeResponse and adds
 * nothing of its own.
 */
package ltd.deepblue.eip.http.response.invoice;

public class ScanQRCodeResponse extends CreateInvoiceByCodeResponse {
}
