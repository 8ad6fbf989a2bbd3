/*
 * Request wrapping one Url, set only through its Builder.
 */
package ltd.deepblue.eip.http.request;

public class GetMerchantRequest {
    /**
     * Package-private with no getter, so code outside this package cannot read it back after
     * build.
     */
    String Url;

    private GetMerchantRequest(Builder builder) {
        Url = builder.Url;
    }

    public static final class Builder {
        private String Url;

        public Builder() {
        }

        public Builder Url(String val) {
            Url = val;
            return this;
        }

        public GetMerchantRequest build() {
            return new GetMerchantRequest(this);
        }
    }
}
