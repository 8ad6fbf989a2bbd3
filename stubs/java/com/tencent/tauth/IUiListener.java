/*
 * Stand-in for the QQ SDK's callback (the QQ open SDK is not served by any registry).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
