/*
 * Gson adapter that turns JSON strings into Date values and Date values back into JSON strings.
 * Deserialization first tries a plain year-month-day text form through normalFormat, and only if
 * that gives null does it try the "/Date(n)/" form through specialFormat. Serialization always
 * writes the text produced by DateUtil.formatNormalDateTime. GsonUtil registers one instance for
 * Date.class in both of its Gson builds.
 */
package com.cylavik.eq.student.support.json;

import android.util.Log;

import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期格式化的序列化
 *
 */
public class DateSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String TAG = "DateSerializer";

    @Override
    public Date deserialize(JsonElement json,
                            Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
        // An empty source string maps to null before any parsing is tried, and null is also the
        // result when neither form succeeds.
        String source = json.getAsString();
        if (StringUtil.isStringEmpty(source)) {
            return null;
        }

        Date date = normalFormat(source);
        if (date != null) {
            return date;
        }

        date = specialFormat(source);
        if (date != null) {
            return date;
        }

        return null;
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(DateUtil.formatNormalDateTime(date).toString());
    }

    /**
     * 格式化普通日期
     *
     * @param source 时间字符串
     * @return 标准的Date
     */
    private Date normalFormat(String source) {
        // 先处理格式
        StringBuilder dateBuilder = new StringBuilder();
        // Accepts a four-digit year, a one- or two-digit month and day split by "/" or "-", then
        // an optional " H:m" time with optional ":s" seconds. Each part is padded to width two and
        // joined as "yyyy-MM-dd HH:mm:ss" text for DateUtil.parseNormalDateTime.
        String rule = "^(\\d{4})[/-](\\d{1,2})[/-](\\d{1,2})(?: (\\d{1,2}):(\\d{1,2})" +
                "(?::(\\d{1,2}))?)?$";
        Matcher matcher = Pattern.compile(rule).matcher(source);
        if (matcher.matches()) {
            dateBuilder.append(matcher.group(1));
            dateBuilder.append("-");
            dateBuilder.append(StringUtil.paddingLeft(matcher.group(2), 2));
            dateBuilder.append("-");
            dateBuilder.append(StringUtil.paddingLeft(matcher.group(3), 2));
            dateBuilder.append(" ");
            dateBuilder.append(StringUtil.paddingLeft(matcher.group(4), 2));
            dateBuilder.append(":");
            dateBuilder.append(StringUtil.paddingLeft(matcher.group(5), 2));
            dateBuilder.append(":");
            dateBuilder.append(StringUtil.paddingLeft(matcher.group(6), 2));
        }
        // When the pattern does not match, the builder stays empty, and whatever
        // DateUtil.parseNormalDateTime returns for that is passed back to deserialize.
        return DateUtil.parseNormalDateTime(dateBuilder.toString());
    }

    /**
     * 格式化特殊的日期
     *
     * @param source 源数据
     * @return 时间
     */
    private Date specialFormat(String source) {
        try {
            // For "/Date(n)/" only the digits n remain and are read as epoch milliseconds. Any
            // other text is left unchanged by replaceAll, so parseLong throws, which is logged and
            // turned into null.
            String target = source.replaceAll("^/Date\\((\\d*)\\)/$", "$1");
            return new Date(Long.parseLong(target));
        } catch (NumberFormatException ex) {
            Log.w(TAG, "specialFormat: ", ex);
            return null;
        }
    }
}
