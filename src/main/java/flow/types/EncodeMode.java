/*
 * Codec modes for CodecStep; parse maps the exact, case-sensitive mode name to its constant and
 * any other text to NullType.
 */
package flow.types;

public enum EncodeMode {
    NullType,
    HtmlEncode,
    HtmlDecode,
    UrlEncode,
    UrlDecode,
    UrlEncodeValue;

    public static EncodeMode parse(String value) {
        switch (value) {
            case "HtmlEncode": return HtmlEncode;
            case "HtmlDecode": return HtmlDecode;
            case "UrlEncode": return UrlEncode;
            case "UrlDecode": return UrlDecode;
            case "UrlEncodeValue": return UrlEncodeValue;
        }
        return NullType;
    }
}
