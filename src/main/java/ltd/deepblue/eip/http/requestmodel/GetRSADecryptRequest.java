/*
 * Request body adding one string, Content, to BaseRequest; nothing in this class encrypts or
 * decrypts it.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetRSADecryptRequest extends BaseRequest {
    public String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

}
