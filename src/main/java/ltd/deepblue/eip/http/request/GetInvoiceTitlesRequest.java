/*
 * Request choosing whether to load enterprise titles, person titles or both, optionally with an
 * enterprise id; instances come only from its Builder.
 */
package ltd.deepblue.eip.http.request;

public class GetInvoiceTitlesRequest {
    /**
     * 企业
     */

    public boolean LoadEnterprise;

    /**
     * 个人类型
     */

    public boolean LoadPerson;

    /**
     * 企业Id
     */

    public String EnterpriseId;

    private GetInvoiceTitlesRequest(Builder builder) {

        // Flags never set on the Builder arrive as false, so a bare new Builder().build() asks for
        // neither kind and has a null EnterpriseId.
        LoadEnterprise = builder.LoadEnterprise;
        LoadPerson = builder.LoadPerson;
        EnterpriseId = builder.EnterpriseId;
    }

    public static final class Builder {

        private boolean LoadEnterprise;
        private boolean LoadPerson;
        private String EnterpriseId;

        public Builder() {
        }

        public Builder LoadEnterprise(boolean val) {
            LoadEnterprise = val;
            return this;
        }

        public Builder LoadPerson(boolean val) {
            LoadPerson = val;
            return this;
        }

        public Builder EnterpriseId(String val) {
            EnterpriseId = val;
            return this;
        }

        /**
         * Each call makes a new request from the current values.
         */
        public GetInvoiceTitlesRequest build() {
            return new GetInvoiceTitlesRequest(this);
        }
    }
}
