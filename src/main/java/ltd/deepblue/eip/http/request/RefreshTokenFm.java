/*
 * Serializable holder of one refresh token string with a plain getter and setter.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class RefreshTokenFm implements Serializable {
    public String RefreshToken;


    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
