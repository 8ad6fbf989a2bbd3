/*
 * Forwards to CommonUtils.getResourceString and returns its result unchanged.
 */
package ltd.deepblue.eip.invoice;

import ltd.deepblue.eip.utils.common.CommonUtils;

public class StringResources {
    public static String getResourceString() {
        return CommonUtils.getResourceString();
    }
}
