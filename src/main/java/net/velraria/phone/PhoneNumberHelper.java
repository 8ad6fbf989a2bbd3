/*
 * Reads the device's line number and returns it encoded by PhoneNumberCodec, but only when, after
 * stripping everything except '+' and digits, it is an 11-digit number starting with 1, optionally
 * prefixed by +86. Any other number, or no number, gives the empty string. PhoneEntry values are
 * ordered by EntryComparator.
 */
package net.velraria.phone;

import net.velraria.PhoneNumberCodec;
import net.velraria.StringUtils2;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号码的处理相关的工具类
 */
public class PhoneNumberHelper {

    private static Comparator<PhoneEntry> comparator = new EntryComparator();

    public static String getPhoneNumber(TelephonyManager mgr) {
        String number = mgr.getLine1Number();
        if (TextUtils.isEmpty(number)) {
            return "";
        }

        List<Pair<Pattern, String>> pairs = new ArrayList<>();
        pairs.add(Pair.create(Pattern.compile("^(\\+86)?(1\\d{10})$"), "$2"));

        String phoneNumber = matchPhoneNumber(number, pairs);
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        } else {
            // The raw line number, not the stripped match, is what gets encoded. For example, "+86
            // 138-0000-0000" strips to "+8613800000000", matches, and the original text is passed
            // on.
            return PhoneNumberCodec.encode(number);
        }
    }

    public static class PhoneEntry {

        public String sortKey;

        public List<String> values = new ArrayList<String>();

    }

    private static final Pattern nonDigitPattern = Pattern.compile("[^+0-9]");

    private static String matchPhoneNumber(String phoneNumber,
                                           List<Pair<Pattern, String>> regexGroups) {
        if (regexGroups == null || regexGroups.size() == 0 || StringUtils2.isEmpty(phoneNumber)) {
            return null;
        }

        // Removes spaces, dashes and every other character except '+' and digits before matching.
        phoneNumber = nonDigitPattern.matcher(phoneNumber).replaceAll("");

        // Patterns are tried in list order, and the first full match wins, returning its
        // replacement with group references expanded; no match gives null.
        for (Pair<Pattern, String> regexGroup : regexGroups) {
            Matcher matcher = regexGroup.first.matcher(phoneNumber);
            if (matcher.matches()) {
                return matcher.replaceAll(regexGroup.second);
            }
        }

        return null;
    }

}
