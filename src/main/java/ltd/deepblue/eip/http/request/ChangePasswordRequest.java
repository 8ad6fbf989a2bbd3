/*
 * Carries a new and an old password and can only be made through its Builder, since the
 * constructor is private.
 */
package ltd.deepblue.eip.http.request;

public class ChangePasswordRequest {
    public String NewPassword;
    public String OldPassword;

    /**
     * Copies both values once; a Builder setter never called leaves its field null.
     */
    private ChangePasswordRequest(Builder builder) {
        NewPassword = builder.NewPassword;
        OldPassword = builder.OldPassword;
    }

    public static class Builder {
        private String NewPassword;
        private String OldPassword;

        public Builder NewPassword(String val) {
            NewPassword = val;
            return this;
        }

        public Builder OldPassword(String val) {
            OldPassword = val;
            return this;
        }

        /**
         * Each call returns a new request, so one Builder can produce several.
         */
        public ChangePasswordRequest build() {
            return new ChangePasswordRequest(this);
        }
    }
}
