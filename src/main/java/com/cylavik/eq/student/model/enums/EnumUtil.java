/*
 * Static helpers for a null-tolerant constant name and for filtered lists of GsonEnum constants
 * sorted by code.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EnumUtil {
    /**
     * A null constant yields an empty string instead of throwing.
     */
    public static <E extends Enum<E>>String getEnumName(E value) {
        if (value == null) {
            return "";
        }

        return value.name();
    }

    /**
     * Keeps each constant not passed in filters, then sorts ascending by code; for example,
     * Platform with filter 未知 gives 不限(0) through 微信端(6).
     */
    public static <E extends Enum<E> & GsonEnum<E>>List<E> getEnumList(Class<E> clazz, E...filters) {
        E[] items = clazz.getEnumConstants();
        List<E> list = new ArrayList<>();
        List<E> filtersList = Arrays.asList(filters);

        for (E item : items) {
            if (filtersList.contains(item)) {
                continue;
            }

            list.add(item);
        }

        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E o1, E o2) {
                // Codes in these enums span -99 to 10, so the subtraction cannot overflow.
                return o1.getValue() - o2.getValue();
            }
        });
        return list;
    }
}
