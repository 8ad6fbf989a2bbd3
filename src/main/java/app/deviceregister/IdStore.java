/*
 * Holds the install id, openudid and clientudid in static fields shared across the process. Each
 * setter ignores empty values and values equal to the current one, so once an id is stored these
 * setters can replace it but never clear it.
 */
package app.deviceregister;

import net.velraria.StringUtils2;

public class IdStore {
    /**
     * 设备ID
     */
    private static String installId;

    /**
     * @return 设备ID
     */
    public static String getInstallId() {
        return installId;
    }

    /**
     * @param value 设置设备ID
     */
    public static void setInstallId(String value) {
        // Example: after setInstallId("a"), setInstallId("") leaves "a" in place, while
        // setInstallId("b") replaces it.
        if (!StringUtils2.isEmpty(value) && !value.equals(installId)) {
            installId = value;
        }
    }

    private static String openUdid;

    public static String getOpenUdid() {
        return openUdid;
    }

    public static void setOpenUdid(String openUdid) {
        if (!StringUtils2.isEmpty(openUdid) && !openUdid.equals(IdStore.openUdid)) {
            IdStore.openUdid = openUdid;
        }
    }

    private static String clientUdid;

    public static void setClientUdid(String value) {
        if (!StringUtils2.isEmpty(value) && !value.equals(clientUdid)) {
            clientUdid = value;
        }
    }

    public static String getClientUdid() {
        return clientUdid;
    }
}
