/*
 * Name and number pair for one enum entry; Coded defaults to 0 when absent.
 */
package ltd.deepblue.eip.http.response.invoice;

public class EnumTypeModel {
    /**
     * 枚举名称
     */
    public String Name;

    /**
     * 枚举值
     */
    public int Coded;
}
