/*
 * Result formats; parse matches the exact names and returns NullType for any other text.
 */
package flow.types;

public enum  ResultType {
    NullType,
    Json,
    Html,
    String;

    public static ResultType parse(String value) {
        switch (value) {
            case "Json": return Json;
            case "Html": return Html;
            case "String": return String;
        }
        return NullType;
    }
}
