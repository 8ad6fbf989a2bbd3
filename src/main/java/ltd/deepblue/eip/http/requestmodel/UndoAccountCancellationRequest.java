/*
 * Request body adding one string, UndoCancelAccountCode, to BaseRequest; it is stored as given,
 * with no check, and is null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UndoAccountCancellationRequest extends BaseRequest {

    public String UndoCancelAccountCode;

    public String getUndoCancelAccountCode() {
        return UndoCancelAccountCode;
    }

    public void setUndoCancelAccountCode(String undoCancelAccountCode) {
        UndoCancelAccountCode = undoCancelAccountCode;
    }

}
