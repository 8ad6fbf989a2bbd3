/*
 * Immutable request naming an enterprise, an enterprise user and the bills to submit, built only
 * through the nested Builder. Each Builder setter returns the builder so calls chain. build()
 * copies the current values into a new request, so one builder can produce several requests.
 */
package ltd.deepblue.eip.http.request;

import java.util.List;

public class SubmitSheetRequest {

    private final String EnterpriseId;
    private final String EnterpriseUserId;
    private final String EnterpriseName;
    private final List<String> Bills;

    private SubmitSheetRequest(Builder builder) {
        this.EnterpriseId = builder.EnterpriseId;
        this.EnterpriseUserId = builder.EnterpriseUserId;
        this.EnterpriseName = builder.EnterpriseName;
        this.Bills = builder.Bills;
    }

    public static final class Builder {
        private String EnterpriseId;
        private String EnterpriseUserId;
        private String EnterpriseName;
        private List<String> Bills;

        public Builder() {
        }

        public Builder EnterpriseId(String val) {
            EnterpriseId = val;
            return this;
        }

        public Builder EnterpriseUserId(String EnterpriseUserId) {
            this.EnterpriseUserId = EnterpriseUserId;
            return this;
        }

        public Builder EnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
            return this;
        }

        /**
         * The list is stored by reference, not copied, so later changes to the caller's list also
         * show in any request built from it.
         */
        public Builder Bills(List<String> Bills){
            this.Bills = Bills;
            return this;
        }

        public SubmitSheetRequest build() {
            return new SubmitSheetRequest(this);
        }
    }


}
