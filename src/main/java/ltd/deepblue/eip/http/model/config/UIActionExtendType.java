/*
 * Names the int codes 0 to 2 for the Cookie, Regex and JavaScript extension kinds.
 */
package ltd.deepblue.eip.http.model.config;

public class UIActionExtendType {
    public final static int Cookie = 0;
    public final static int Regex = 1;
    public final static int JavaScript = 2;
}
