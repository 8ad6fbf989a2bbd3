package app.store.secure;

import com.alipay.sdk.m.j.c;
import com.alipay.sdk.m.k.a;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultParser
{
    public static final String RESULT_STATUS = "resultStatus";
    public static final String MEMO = "memo";
    public static final String RESULT = "result";

    public static String extractValue(String content, String key)
    {
        String value = "?";
        try {
            String regex = "(^|;)" + key + "=\\{([^}]*?)\\}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            boolean found = matcher.find();
            if (!found) {
                return value;
            }
            value = matcher.group(2);
        } catch (Throwable e) {
            AppLogger.logException(e);
        }
        return value;
    }

    private static Map<String, String> buildCanceledResult()
    {
        // c is the SDK's result status: e = CANCELED, b() its code, a() its memo.
        c status = c.b(c.e.b());
        int statusCode = status.b();
        Map<String, String> result = new HashMap<>();
        String statusCodeText = Integer.toString(statusCode);
        result.put(RESULT_STATUS, statusCodeText);
        String memoText = status.a();
        result.put(MEMO, memoText);
        String emptyResult = "";
        result.put(RESULT, emptyResult);
        return result;
    }

    public static Map<String, String> parseResultsSafely(com.alipay.sdk.m.s.a ctx, String input)
    {
        Map<String, String> parsedResult = buildCanceledResult();
        try {
            parsedResult = parseResults(input);
        } catch (Throwable e) {
            String tag = "FormatResultEx";
            a.a(ctx, "biz", tag, e);
        }
        return parsedResult;
    }

    public static Map<String, String> parseResults(String input)
    {
        String delimiter = "(?<=\\});";
        String[] pairs = input.split(delimiter);
        Map<String, String> resultMap = new HashMap<>();
        for (String pair : pairs) {
            String keyDelimiter = "={";
            int delimiterIndex = pair.indexOf(keyDelimiter);
            if (delimiterIndex < 0 || pair.lastIndexOf("}") < delimiterIndex + keyDelimiter.length()) {
                continue;
            }
            String key = pair.substring(0, delimiterIndex);
            String value = extractBlock(pair, key);
            resultMap.put(key, value);
        }
        return resultMap;
    }

    private static String extractBlock(String input, String key)
    {
        String startMarker = key + "={";
        String endMarker = "}";
        int startIndex = input.indexOf(startMarker);
        int startContentIndex = startIndex + startMarker.length();
        int endContentIndex = input.lastIndexOf(endMarker);
        return input.substring(startContentIndex, endContentIndex);
    }
}
