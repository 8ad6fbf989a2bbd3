/*
 * Adds no fields or methods; it carries only what BaseRequest defines.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ScanQRCodeRequest extends BaseRequest {

}
