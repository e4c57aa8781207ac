/*
 * Checks EnumSerializer on QuestionType: an int or string code reads as the matching constant, a
 * name reads as its constant, code 4 gives 未知, and writing gives the code.
 */
package com.cylavik.eq.student.support.json;

import static org.junit.Assert.assertEquals;

import com.cylavik.eq.student.model.enums.QuestionType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server sends enums as their int codes; names and unknown codes must read as the code says. */
@RunWith(RobolectricTestRunner.class)
public class EnumSerializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(QuestionType.class, new EnumSerializer<QuestionType>())
            .create();

    @Test
    public void readsCodesNamesAndFallsBackToFirstConstant() {
        // The bare number 3 and the quoted string "5" are both read as codes.
        assertEquals(QuestionType.单选题, gson.fromJson("3", QuestionType.class));
        assertEquals(QuestionType.多选题, gson.fromJson("\"5\"", QuestionType.class));
        assertEquals(QuestionType.判断题, gson.fromJson("\"判断题\"", QuestionType.class));
        // The serializer maps code 4 to 未知.
        assertEquals(QuestionType.未知, gson.fromJson("4", QuestionType.class));
        // Writing 论述题 gives its code, "9".
        assertEquals("9", gson.toJson(QuestionType.论述题));
    }
}
