/*
 * Paged request for invoices from a named third party, carrying cookie text to append and an isNew
 * flag; instances come only from its Builder.
 */
package ltd.deepblue.eip.http.request;

public class GetThirdPartyInvoicesRequest {
    /**
     * 分页最大条数
     */

    public int PageSize;
    /**
     * 当前页码
     */

    public int PageIndex;
    /**
     * 附加的 Cookie 参数
     */

    public String CookieAppend;


    /**
     * 第三方的名字
     */

    public String ThirdPartyName;

    public boolean isNew;

    private GetThirdPartyInvoicesRequest(Builder builder) {

        CookieAppend = builder.CookieAppend;
        PageIndex = builder.PageIndex;
        PageSize = builder.PageSize;
        // Copies all five Builder values; an unset isNew is false, unset PageIndex and PageSize
        // are 0, and unset Strings are null.
        isNew = builder.isNew;
        ThirdPartyName = builder.ThirdPartyName;
    }

    public static final class Builder {

        private int PageSize;
        private int PageIndex;
        private String CookieAppend;
        private String ThirdPartyName;
        private boolean isNew;

        /**
         * Declared before the Builder constructor but works like the other setters, returning the
         * same Builder for chaining, e.g. new
         * Builder().isNew(true).PageIndex(1).PageSize(20).ThirdPartyName(name).build().
         */
        public Builder isNew(boolean val) {
            isNew = val;
            return this;
        }

        public Builder() {
        }

        public Builder PageSize(int val) {
            PageSize = val;
            return this;
        }

        public Builder PageIndex(int val) {
            PageIndex = val;
            return this;
        }

        public Builder CookieAppend(String val) {
            CookieAppend = val;
            return this;
        }

        public Builder ThirdPartyName(String val) {
            ThirdPartyName = val;
            return this;
        }

        public GetThirdPartyInvoicesRequest build() {
            return new GetThirdPartyInvoicesRequest(this);
        }
    }
}
