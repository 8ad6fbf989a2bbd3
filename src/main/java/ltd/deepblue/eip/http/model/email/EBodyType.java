/*
 * Int codes naming a body format: 0 for XML, 1 for JSON.
 */
package ltd.deepblue.eip.http.model.email;

public class EBodyType {
    public static final int EType_XML = 0;
    public static final int EType_JSON = 1;
}
