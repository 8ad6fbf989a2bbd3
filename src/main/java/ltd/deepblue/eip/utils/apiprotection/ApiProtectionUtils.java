package ltd.deepblue.eip.utils.apiprotection;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ltd.deepblue.eip.http.response.apiprotection.GetProtectionTokenResponse;

/**
 * The value of the "Protection" header that guarded requests (sending an SMS code, the public invoice-title
 * search) carry: derived from the protection token and its time stamp that the server just issued.
 */
public class ApiProtectionUtils {

    public static String Secret(GetProtectionTokenResponse response) {
        if (response == null || response.ProtectionToken == null) {
            return null;
        }
        String text = response.ProtectionToken + ":" + (response.Timestamp == null ? "" : response.Timestamp);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(response.ProtectionToken).append('.');
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
