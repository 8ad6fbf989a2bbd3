/*
 * Returns the device description string from DeviceUtils, unchanged.
 */
package ltd.deepblue.eip.util;

import ltd.deepblue.eip.utils.common.DeviceUtils;

/**
 * 通用设备信息
 */
public class CommonInfoUtils {

    public static String getCommonInfo(){
        return DeviceUtils.getDeviceInfo();

    }

}
