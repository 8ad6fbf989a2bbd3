/*
 * Push receiver adding no behaviour; all of it comes from its superclass.
 */
package ltd.deepblue.eip.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

@SuppressWarnings("WeakerAccess")
public class MeizuEipPushReceiver extends MeizuPushReceiver {

    public MeizuEipPushReceiver() {
    }

}
