/*
 * Request holding a cookie string, two paging numbers and an int third-party type.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetCrawlInvoicesRequest extends BaseRequest {
    public String Cookies;
    /**
     * PageIndex and PageSize are read and written only as public fields, and both default to 0.
     */
    public int PageIndex;
    public int PageSize;
    public int ThirdPartyType;

    public String getCookies() {
        return Cookies;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setThirdPartyType(int thirdPartyType) {
        ThirdPartyType = thirdPartyType;
    }
}
