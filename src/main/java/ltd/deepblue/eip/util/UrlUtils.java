/*
 * Expands {[name]} placeholders in URL templates with session values, lists the placeholder names
 * a template contains, and URL-encodes or decodes strings as UTF-8. replacePlaceholders fills
 * token, userId, ClientAppCode, InvoiceEmail and phone from SessionCache, encoding each value when
 * asked. fillPlaceholders is its encoded form. Unknown placeholders, and those whose condition
 * fails, stay in the result as written.
 */
package ltd.deepblue.eip.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.http.response.UserInfoModel;

/**
 * 连接url处理工具
 * */
public class UrlUtils
{

    public static String  fillPlaceholders(String apiUrl){
         return replacePlaceholders(apiUrl, true);
    }
    public static String replacePlaceholders(String apiUrl, boolean needEncoded){
        if(TextUtils.isEmpty(apiUrl)) {
            return apiUrl;
        }
        // This pre-check allows only word characters between the brackets, so a URL whose only
        // placeholders hold other characters, such as {[a-b]}, is returned unchanged.
        Matcher match = Pattern.compile( "\\{\\[\\w*\\]\\}" ).matcher( apiUrl );
        boolean b = match.find();
        if(!b){
            return apiUrl;
        }
        // Session values must be non-null. Values are quoted before replaceAll, so $ and \
        // are inserted literally.
        apiUrl = apiUrl.replaceAll( "\\{\\[token\\]\\}", Matcher.quoteReplacement(encodeConditionally( SessionCache.getInstance().getToken(), needEncoded)) )
                .replaceAll( "\\{\\[userId\\]\\}", Matcher.quoteReplacement(encodeConditionally(SessionCache.getInstance().getUserId(), needEncoded)) )
                .replaceAll( "\\{\\[ClientAppCode\\]\\}", Matcher.quoteReplacement(encodeConditionally(SessionCache.getInstance().getClientAppCode(),needEncoded)) );
       UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
        // InvoiceEmail is filled only when isOpenedEipMail is true, and phone only when a mobile
        // number is set. Otherwise those placeholders remain.
        if(userInfo.isOpenedEipMail()){
            apiUrl = apiUrl.replaceAll( "\\{\\[InvoiceEmail\\]\\}",
                    Matcher.quoteReplacement(encodeConditionally(SessionCache.getInstance()
                            .getUserInfo().getInvoiceEmail(),needEncoded)) );
        }
       if(!TextUtils.isEmpty(userInfo.getMobilePhone())){
            apiUrl = apiUrl.replaceAll( "\\{\\[phone\\]\\}",
                    Matcher.quoteReplacement(encodeConditionally( SessionCache.getInstance()
                            .getUserInfo().getMobilePhone(),needEncoded)) );
        }
        return apiUrl;
    }

    public static List<String> extractPlaceholderNames(String apiUrl){
        List<String> keys= new ArrayList<>();
        // Unlike the check in replacePlaceholders, this accepts any characters except ']' between
        // the brackets.
        String reg = "(\\{\\[[^\\]]*\\]\\})";//匹配到 {[]}
        java.util.regex.Matcher matcher = Pattern.compile(reg).matcher(apiUrl);
        while (matcher.find()) {
            if(matcher.group() != null) {
                try {
                    //去除{[]}
                    keys.add(matcher.group().substring(2, matcher.group().length() - 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The HashSet removes duplicates but does not keep their order, so the order of the
        // returned list is unspecified.
        Set<String> hashSet= new HashSet<>(keys);
        keys.clear();
        keys.addAll(hashSet);
        return keys;
    }


    public static String urlDecode(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        try {
            // Decoding also turns '+' into a space. If the encoding is unsupported, the input is
            // returned as it was.
            result = URLDecoder.decode( result, "UTF-8" );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With doEncode false the string is returned untouched. Encoding uses form encoding, so a
     * space becomes '+'.
     */
    public static String encodeConditionally(String str, boolean doEncode) {
        if (doEncode) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
    public static String urlEncode(String str){
        return encodeConditionally(str,true);
    }
}
