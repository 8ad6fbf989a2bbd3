/*
 * Bundles a version, a token, a timestamp and a signature for a protected API call. Instances are
 * made through the nested Builder: its chained methods collect values, and build() passes the
 * builder to the private constructor, which copies each value through the public setters. The
 * result stays mutable because those setters and fields are public. toString prints every field,
 * including the signature and the token.
 */
package ltd.deepblue.eip.http.model.apiprotection;

import java.io.Serializable;

public class Protection implements Serializable {
    public int Version;
    public String ProtectionToken;
    public String Timestamp;
    public String Signature;

    public String getProtectionToken() {
        return ProtectionToken;
    }

    public String getSignature() {
        return Signature;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public int getVersion() {
        return Version;
    }

    public void setProtectionToken(String ProtectionToken) {
        this.ProtectionToken = ProtectionToken;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setVersion(int Version) {
        this.Version = Version;
    }

    @Override
    public String toString() {
        return "Protection{" +
                "Version=" + Version +
                ", ProtectionToken='" + ProtectionToken + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Signature='" + Signature + '\'' +
                '}';
    }

    /**
     * Copies the builder's current values, so later calls on the same builder do not change a
     * Protection that was already built.
     */
    private Protection(Builder builder) {
        setVersion(builder.Version);
        setProtectionToken(builder.ProtectionToken);
        setTimestamp(builder.Timestamp);
        setSignature(builder.Signature);
    }


    public static final class Builder {
        private String ProtectionToken;
        private String Signature;
        private String Timestamp;
        /**
         * Starts at 1, so build() without a call to Version(...) yields version 1, while unset
         * string fields stay null.
         */
        private int Version = 1;

        public Builder() {
        }

        public Builder ProtectionToken(String ProtectionToken) {
            this.ProtectionToken = ProtectionToken;
            return this;
        }

        public Builder Signature(String Signature) {
            this.Signature = Signature;
            return this;
        }

        public Builder Timestamp(String Timestamp) {
            this.Timestamp = Timestamp;
            return this;
        }

        public Builder Version(int Version) {
            this.Version = Version;
            return this;
        }

        /**
         * Can be called repeatedly; each call makes a new, independent object from the builder's
         * current state.
         */
        public Protection build() {
            return new Protection(this);
        }
    }
}
