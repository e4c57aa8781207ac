/*
 * Static helpers for strings: blank checks, random uppercase codes, filling with a repeated unit,
 * null or blank defaults, cutting by characters or by GBK bytes, URL encoding and query building,
 * and splitting and joining. Blank means null or only whitespace after trim, and several helpers
 * return their input or a default for blank input instead of throwing. The URL helpers build on
 * urlEncode. fullUrlEncode also uses split and join on the part after Urls.BASE_URL, and
 * searchString uses split so it can colour each separator through SpanUtil.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.util.Log;

import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.support.span.SpanUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public final class StringUtil {

    /**
     * Log tag for the messages logged by appendUrlParams and split.
     */
    private static final String TAG = StringUtil.class.getSimpleName();

    /**
     * The letters random picks from; indexes 0 to 25 map to A to Z.
     */
    private static final char[] CHAR_ARRAY = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * 判断字符串是否为空
     */
    public static boolean isStringEmpty(CharSequence s) {
        // trim drops leading and trailing characters up to the space code, so whitespace-only text
        // counts as empty, just like null.
        return (s == null || s.toString().trim().isEmpty());
    }

    /**
     * 判断字符串是否有内容
     */
    public static boolean isStringNotEmpty(CharSequence s) {
        return !isStringEmpty(s);
    }

    /**
     * 生成固定位数的大写英文字符随机串
     */
    public static String random(int len) {
        // A len of zero or less skips the loop and returns an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Math.random() is in [0, 1), so the floor of it times 26 is already 0 to 25; the % 26
            // keeps the index inside CHAR_ARRAY.
            int idx = (int) Math.floor(Math.random() * 26) % 26;
            sb.append(CHAR_ARRAY[idx]);
        }
        return sb.toString();
    }

    /**
     * Fills on the left with "0" up to max characters, e.g. ("7", 3) gives "007".
     */
    public static String paddingLeft(String str, int max) {
        return paddingLeft(str, max, "0");
    }

    public static String paddingLeft(String str, int max, String unit) {
        return padding(str, max, unit, true);
    }

    public static String paddingRight(String str, int max) {
        return paddingRight(str, max, "0");
    }

    public static String paddingRight(String str, int max, String unit) {
        return padding(str, max, unit, false);
    }

    /**
     * Grows str to exactly max characters by adding unit on one side; blank str or unit, or a str
     * already max long or longer, is returned as it is and never cut.
     */
    private static String padding(String str, int max, String unit, boolean left) {
        if (!isStringEmpty(str) && !isStringEmpty(unit) && max > str.length()) {
            int dif = max - str.length();
            // When unit covers the gap only part of it is used: its last dif characters on the
            // left, its first dif on the right. E.g. left with unit "ab", str "x", max 4: dif 3
            // exceeds 2, so it recurses with "abx", then dif 1 takes "b", giving "babx".
            if (unit.length() >= dif) {
                return left
                        ? unit.substring(unit.length() - dif) + str
                        : str + unit.substring(0, dif);
            } else {
                // Otherwise a whole unit is added and the method recurses, each step bringing str
                // one unit closer to max.
                str = left
                        ? padding(unit + str, max, unit, true)
                        : padding(str + unit, max, unit, false);
            }
        }
        return str;
    }

    public static String marginLeft(String str, int max) {
        return marginLeft(str, max, "0");
    }

    public static String marginLeft(String str, int max, String unit) {
        return margin(str, max, unit, true);
    }

    public static String marginRight(String str, int max) {
        return marginRight(str, max, "0");
    }

    public static String marginRight(String str, int max, String unit) {
        return margin(str, max, unit, false);
    }

    /**
     * Unlike padding, adds max characters of unit whatever the length of str, so the result is max
     * longer than str; max of zero or less, or blank str or unit, returns str unchanged.
     */
    private static String margin(String str, int max, String unit, boolean left) {
        if (!isStringEmpty(str) && !isStringEmpty(unit) && max > 0) {
            if (unit.length() >= max) {
                return left
                        ? unit.substring(unit.length() - max) + str
                        : str + unit.substring(0, max);
            } else {
                // Each step adds a full unit and lowers the remaining count by its length. E.g.
                // marginLeft("7", 3): "07" with 2 left, "007" with 1 left, then one "0" from the
                // substring branch gives "0007".
                str = left
                        ? margin(unit + str, max - unit.length(), unit, true)
                        : margin(str + unit, max - unit.length(), unit, false);
            }
        }
        return str;
    }

    /**
     * Shows "--" in place of null or blank text.
     */
    public static String empty2DoubleLine(CharSequence s) {
        return empty2String(s, "--");
    }

    public static String empty2String(CharSequence s, String defaultString) {
        return isStringEmpty(s) ? defaultString : s.toString();
    }

    public static String notEmpty2String(CharSequence s, String defaultString) {
        // The reverse of empty2String: gives defaultString when s has content, and null when s is
        // null or blank.
        return isStringNotEmpty(s) ? defaultString : null;
    }

    /**
     * 拼接URL参数
     */
    public static String appendUrlParams(String url, Map<String, Object> params) {
        // Null params return url untouched; an empty map adds nothing either, since the loop never
        // runs.
        if (params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        try {
            int idx = 0;
            for (String key : params.keySet()) {
                // The first key gets "?" and later keys "&", in the map's iteration order. E.g.
                // "/a" with {id=1, q=x y} gives "/a?id=1&q=x%20y".
                sb.append((idx++ == 0) ? "?" : "&");
                // Keys go in as given; only values are encoded.
                sb.append(key).append("=");
                Object v = params.get(key);
                // A null value leaves just "key=".
                sb.append((v == null) ? "" : urlEncode(v.toString()));
            }
        } catch (Exception e) {
            // On failure the partly built string is still returned.
            Log.w(TAG, "appendUrlParams: ", e);
        }
        return sb.toString();
    }

    public static String toString(Object v) {
        return toString(v, "");
    }

    /**
     * 将对象转换为字符串, 若为null, 则返回默认值
     */
    public static String toString(Object v, String defaultString) {
        return (v == null) ? defaultString : v.toString();
    }

    /**
     * 获取字符串的后2位字符
     */
    public static String getLast2Char(String str) {
        // Null gives an empty string, and strings of two characters or fewer come back whole.
        if (str == null) {
            return "";
        } else if (str.length() <= 2) {
            return str;
        } else {
            return str.substring(str.length() - 2, str.length());
        }
    }

    /**
     * 截取至最大字符数, 末尾可选添加"..."
     */
    public static String cutString(final String src, int max, boolean withEllipsis) {
        if (src == null) {
            return null;
        }
        // Counts characters, not bytes; the ellipsis comes after the cut, so the result can be max
        // + 3 long. Null gives null here but "" in the byte-based overload.
        return (src.length() <= max) ? src : src.substring(0, max) + ((withEllipsis) ? "..." : "");
    }

    /**
     * Limits by GBK byte length, where ASCII takes one byte and a Chinese character two; null
     * gives "", and any exception returns src whole.
     */
    public static String cutString(final String src, int max) {
        if (src == null) {
            return "";
        }
        try {
            if (src.getBytes("GBK").length <= max) {
                return src;
            }
            // Starts from at most max characters, which can still exceed max bytes, then drops one
            // character at a time until they fit. E.g. "中文字" (6 bytes) with max 4: end 3 still
            // gives 6 bytes, end 2 gives "中文" at 4, so the result is "中文...".
            String dest = src.substring(0, (src.length() < max) ? src.length() : max);
            int byteLength = dest.getBytes("GBK").length;
            int end = max;
            while (byteLength > max) {
                int idx = ((--end) > src.length()) ? src.length() : (end);
                dest = src.substring(0, idx);
                byteLength = dest.getBytes("GBK").length;
            }
            // The "..." is not counted in max.
            return dest + "...";
        } catch (Exception e) {
        }
        return src;
    }

    /**
     * 编码URL
     */
    public static String urlEncode(String str) {
        if (isStringEmpty(str)) {
            return "";
        }
        try {
            // URLEncoder does form encoding, turning spaces into "+" and a literal "+" into %2B,
            // so the replace changes only encoded spaces. Blank input and failures both give "".
            return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8").replace("+", "%20");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 解码URL
     */
    public static String urlDecode(String str) {
        if (isStringEmpty(str)) {
            return "";
        }
        try {
            // URLDecoder also turns "+" into a space; blank input, or a failure such as a
            // malformed % escape, gives "".
            return URLDecoder.decode(new String(str.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 对整个链接进行编码
     */
    public static String fullUrlEncode(String url) {
        // Only URLs starting with BASE_URL are changed; others, and blank ones, come back as they
        // are.
        if (!isStringEmpty(url) && url.startsWith(Urls.BASE_URL.toString())) {
            // The path after BASE_URL is split on "/" and each segment is encoded, so slashes stay
            // while ?, =, & and spaces inside a segment are escaped. E.g. BASE_URL + "a b/c"
            // becomes BASE_URL + "a%20b/c". Empty segments stay empty, so doubled or trailing
            // slashes survive.
            final List<String> segments = split(url.substring(url.indexOf(Urls.BASE_URL.toString()) + Urls.BASE_URL.toString().length()), "/");
            List<String> encodedSegments = new ArrayList<>();
            for (final String segment : segments) {
                encodedSegments.add(StringUtil.urlEncode(segment));
            }
            url = Urls.BASE_URL + StringUtil.join("/", encodedSegments);
        }
        return url;
    }

    /**
     * Returns str with every occurrence of separator passed through setForegroundColorRes with
     * separatorColor; blank input, or text without the separator, comes back as the plain string.
     */
    public static CharSequence searchString(Context context, String str, String separator, int separatorColor) {
        if (isStringEmpty(str) || isStringEmpty(separator) || !str.contains(separator)) {
            return str;
        }
        // The separator is quoted for split, so it matches literally, as in contains above.
        List<String> texts = split(str, Pattern.quote(separator));
        SpanUtil spanUtil = new SpanUtil(context);
        final int size = texts.size();
        // A separator follows every piece but the last. E.g. "a|b|" with "|" splits to "a", "b"
        // and "", giving a, coloured |, b, coloured |.
        for (int i = 0; i < size; i++) {
            final String text = texts.get(i);
            spanUtil.append(text);
            if (i != (size - 1)) {
                spanUtil.append(separator).setForegroundColorRes(separatorColor);
            }
        }
        return spanUtil.create();
    }

    /**
     * Joins with "," using each element's toString; null elements appear as "null".
     */
    public static String join(Collection collection) {
        return StringUtil.join(",", collection);
    }

    public static String join(String separator, Collection collection) {
        // An empty collection gives "". Otherwise each element is followed by separator and the
        // last one is cut off: [1, 2] with "-" builds "1-2-" and returns "1-2".
        if (collection.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (final Object o : collection) {
            builder.append(o).append(separator);
        }
        return builder.substring(0, builder.length() - separator.length());
    }

    /**
     * Because join(String, Object...) is more specific, a call whose first argument is a String
     * takes it as the separator: join("x", 1, 2) gives "1x2".
     */
    public static String join(Object... array) {
        return StringUtil.join(",", array);
    }

    public static String join(String separator, Object... array) {
        if (array.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (final Object o : array) {
            builder.append(o).append(separator);
        }
        return builder.substring(0, builder.length() - separator.length());
    }

    public static List<String> split(String str) {
        return StringUtil.split(str, ",");
    }

    /**
     * separator is a regular expression, so "|" or "." need quoting, as searchString does. The
     * limit -1 keeps trailing empty strings: "a,,b," gives [a, , b, ].
     */
    public static List<String> split(String str, String separator) {
        List<String> items = new ArrayList<>();
        // Blank str gives an empty ArrayList; otherwise the result is a fixed-size Arrays.asList
        // view, so callers can't add or remove items.
        if (StringUtil.isStringNotEmpty(str)) {
            try {
                items = Arrays.asList(str.split(separator, -1));
            } catch (Exception e) {
                Log.e(TAG, "split string: ", e);
                items = new ArrayList<>();
            }
        }
        return items;
    }

}
