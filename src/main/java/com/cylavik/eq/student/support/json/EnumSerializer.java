/*
 * Gson adapter for enums that also implement GsonEnum, writing each constant as its integer
 * getValue() and reading it back from either an integer or a constant name. GsonUtil creates one
 * instance per listed enum class.
 */
package com.cylavik.eq.student.support.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 枚举类型的序列化
 * 对于枚举必须实现 GsonEnum 接口
 *
 */
public class EnumSerializer<E extends Enum<E> & GsonEnum<E>> implements JsonSerializer<E>,
        JsonDeserializer<E> {

    @Override
    public E deserialize(JsonElement json,
                         Type typeOfT,
                         JsonDeserializationContext context) throws JsonParseException {
        // A JSON number, or a string that getAsInt can parse, is matched against getValue(). Only
        // when getAsInt throws is the text compared with name().
        int intValue = -99;
        boolean isInt = true;
        String name = "";
        try {
            intValue = json.getAsInt();
        } catch (Exception e) {
            isInt = false;
            name = json.getAsString();
        }
        E result = null;
        Class enumClz = (Class) typeOfT;
        E[] enums = (E[]) enumClz.getEnumConstants();
        // When no constant matches, the first declared constant is returned rather than null, so
        // unknown input still yields a value.
        result = enums[0];
        for (E e : enums) {
            // Because && binds tighter than ||, the test reads (isInt and value equal) or (not
            // isInt and name equal). For example, input 2 picks the first constant whose
            // getValue() is 2.
            if (isInt && (e.getValue() == intValue) || !isInt && e.name().equals(name)) {
                result = e;
                break;
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(E src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
