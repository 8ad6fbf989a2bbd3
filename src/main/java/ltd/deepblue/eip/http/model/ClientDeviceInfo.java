/*
 * A serializable snapshot of device identifiers, the operating system and an IP address, each held
 * as a string in a public field with a matching getter and setter.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ClientDeviceInfo implements Serializable {
    public String IMEI;
    public String MAC;
    /**
     * MAC and MAC1 are separate fields, so setting one leaves the other untouched.
     */
    public String MAC1;
    public String UUID;
    public String ANDROIDID;
    public String IDFA;
    public String OPENUDID;
    public String OAID;
    public String OS;
    /**
     * IP is kept as text, so no address format is checked.
     */
    public String IP;

    public String getANDROIDID() {
        return ANDROIDID;
    }

    public String getIDFA() {
        return IDFA;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getIP() {
        return IP;
    }

    public String getMAC() {
        return MAC;
    }

    public String getMAC1() {
        return MAC1;
    }

    public String getOAID() {
        return OAID;
    }

    public String getOPENUDID() {
        return OPENUDID;
    }

    public String getOS() {
        return OS;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * Each setter's parameter shares its field's name, so the this. prefix is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself.
     */
    public void setANDROIDID(String ANDROIDID) {
        this.ANDROIDID = ANDROIDID;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setMAC1(String MAC1) {
        this.MAC1 = MAC1;
    }

    public void setOAID(String OAID) {
        this.OAID = OAID;
    }

    public void setOPENUDID(String OPENUDID) {
        this.OPENUDID = OPENUDID;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
