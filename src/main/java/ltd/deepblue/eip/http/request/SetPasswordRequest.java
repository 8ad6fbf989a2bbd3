/*
 * Immutable request carrying a new password. It can only be created through its nested Builder,
 * because the constructor is private, so the value is fixed at build time.
 */
package ltd.deepblue.eip.http.request;

public class SetPasswordRequest {

    private final String NewPassword;

    private SetPasswordRequest(Builder builder) {
        this.NewPassword = builder.NewPassword;
    }

    public static final class Builder {
        private String NewPassword;

        public Builder() {
        }

        public Builder NewPassword(String val) {
            NewPassword = val;
            return this;
        }

        public SetPasswordRequest build() {
            return new SetPasswordRequest(this);
        }
    }
}
