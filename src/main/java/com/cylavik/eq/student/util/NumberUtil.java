package com.cylavik.eq.student.util;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;

public final class NumberUtil {

    /**
     * 格式化数字
     *
     * @param format 格式
     * @param value  数字
     * @return 格式化后数字字符串
     */
    public static String formatNumber(String format, Number value) {
        if (value == null) {
            return "";
        }
        DecimalFormat df = new DecimalFormat(format);
        return df.format(value);
    }

    /**
     * 格式化数字
     *
     * @param value      数字
     * @param groupCount 分组位数
     * @return 格式化后数字字符串
     */
    public static String formatNumber(Number value, int groupCount) {
        return formatNumber(value, groupCount, 0);
    }

    /**
     * 格式化数字
     *
     * @param value         数字
     * @param groupCount    分组位数
     * @param fractionCount 小数位数
     * @return 格式化后数字字符串
     */
    public static String formatNumber(Number value, int groupCount, int fractionCount) {
        return formatNumber(value, groupCount, fractionCount, false);
    }

    /**
     * 格式化数字
     *
     * @param value         数字
     * @param groupCount    分组位数
     * @param fractionCount 小数位数
     * @param fill          指示是否填充0
     * @return 格式化后数字字符串
     */
    public static String formatNumber(Number value, int groupCount, int fractionCount, boolean fill) {
        return formatNumber(value, groupCount, fractionCount, fill, false);
    }

    /**
     * 格式化数字
     *
     * @param value         数字
     * @param groupCount    分组位数
     * @param fractionCount 小数位数
     * @param fill          指示是否填充0
     * @param isCurrency    是否为币值
     * @return 格式化后数字字符串
     */
    public static String formatNumber(Number value, int groupCount, int fractionCount, boolean fill, boolean isCurrency) {
        StringBuilder format = new StringBuilder();
        if (groupCount > 0) {
            format.append(StringUtil.marginRight(",", groupCount, "#"));
        } else {
            format.append("#");
        }
        if (fractionCount > 0) {
            format.append(StringUtil.marginRight(".", fractionCount, fill ? "0" : "#"));
        }
        if (isCurrency) {
            // The symbol of the Locale.CHINA currency, as named in the default locale, becomes a
            // literal prefix.
            format.insert(0, Currency.getInstance(Locale.CHINA).getSymbol());
        }
        return formatNumber(format.toString(), value);
    }

    /***************************************************************************
     * 扩展方法
     **************************************************************************/

    /**
     * 格式化数字 -- 普通
     *
     * @param value 数字
     * @return 格式化后数字字符串
     */
    public static String formatNumberNormal(Number value) {
        return formatNumber(value, 0, 2);
    }

    /**
     * 格式化数字 -- 正式
     *
     * @param value 数字
     * @return 格式化后数字字符串
     */
    public static String formatNumberFormal(Number value) {
        return formatNumber(value, 3, 2);
    }

    /**
     * 格式化数字 -- 填充0位
     *
     * @param value         数字
     * @param fractionCount 小数位数
     * @return 格式化后数字字符
     */
    public static String formatNumberDigitZero(Number value, int fractionCount) {
        return formatNumber(value, 0, fractionCount, true);
    }

    /**
     * 格式化货币 -- 普通
     *
     * @param value 数字
     * @return 格式化后货币字符串
     */
    public static String formatCurrencyNormal(Number value) {
        return formatNumber(value, 0, 2, false, true);
    }

    /**
     * 格式化货币 -- 正式
     *
     * @param value 数字
     * @return 格式化后货币字符串
     */
    public static String formatCurrencyFormal(Number value) {
        // Formal currency always shows two decimals; the NoZero variant below drops trailing
        // zeros.
        return formatNumber(value, 3, 2, true, true);
    }

    /**
     * 格式化货币 -- 正式，不填充0
     *
     * @param value 数字
     * @return 格式化后货币字符串
     */
    public static String formatCurrencyFormalNoZero(Number value) {
        return formatNumber(value, 3, 2, false, true);
    }
}
