/*
 * Defines int codes for an enterprise status, where 0 means normal and 1 means disabled.
 */
package ltd.deepblue.eip.http.model;

public class VendorEnterpriseStatus {

    public final static int Normal = 0;//正常
    public final static int Disable = 1;//禁用
}
