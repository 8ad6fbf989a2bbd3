/*
 * Request holding one boolean flag, false unless set, exposed both as a public field and through
 * getCheck/setCheck.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CheckAccountCancellationRequest extends BaseRequest {

    public boolean Check;

    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        this.Check = check;
    }

}
