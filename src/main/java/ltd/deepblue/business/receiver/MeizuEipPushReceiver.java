/*
 * Subclasses MeizuPushReceiver unchanged, adding and overriding nothing.
 */
package ltd.deepblue.business.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuEipPushReceiver extends MeizuPushReceiver {
}
