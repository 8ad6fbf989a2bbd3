/*
 * Stand-in for the QQ SDK's user-profile reader (the QQ open SDK is not served by any registry); the app only
 * holds a field of this type.
 */
package com.tencent.connect;

public class UserInfo {
}
