/* Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth): the carrier sign-in service can't be had here. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
