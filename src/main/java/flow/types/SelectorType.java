/*
 * Selector kinds; parse matches the exact names Css, XPath, JsonPath and Regex and returns
 * NullType otherwise.
 */
package flow.types;

public enum  SelectorType {
    NullType,
    Css,
    XPath,
    JsonPath,
    Regex;

    public static SelectorType parse(String value) {
        switch (value) {
            case "Css": return Css;
            case "XPath": return XPath;
            case "JsonPath": return JsonPath;
            case "Regex":return Regex;
        }
        return NullType;
    }
}
