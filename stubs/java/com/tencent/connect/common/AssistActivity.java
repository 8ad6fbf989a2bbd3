/*
 * Stand-in for the QQ open SDK's helper screen (the SDK is not served by any registry). The app only tells it
 * apart from its own screens, so that it is not kept on the activity stack.
 */
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
