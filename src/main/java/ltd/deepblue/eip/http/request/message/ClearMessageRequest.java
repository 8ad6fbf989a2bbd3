/*
 * Declares no fields of its own, so it holds only what BaseRequest defines.
 */
package ltd.deepblue.eip.http.request.message;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ClearMessageRequest extends BaseRequest {
}
