/*
 * Tests reading and writing dates and enums through GsonUtil's Gson, and through the response
 * parsing of GsonRequest2. read wraps a Data value in the server's envelope and parses it as a
 * network response, so each date passes through the same path a real request uses. The expected
 * date is built in local time, which both parsing and printing use here.
 */
package com.cylavik.eq.student.support.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.model.base.ApiResult;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.support.volley.GsonRequest2;
import com.google.gson.Gson;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.GregorianCalendar;

/** Dates and GsonEnum codes as the server sends them, read the way every ApiRequest reads its Data. */
public class DateSerializerTest extends AppTestBase {

    private final Gson gson = GsonUtil.getGson();
    /**
     * Month 0 is January, so this is 2020-01-05 08:03:07 local time.
     */
    private final Date local = new GregorianCalendar(2020, 0, 5, 8, 3, 7).getTime();

    @Test
    public void responseDataKeepsDatesAndEnumCodes() {
        // BeginTime uses slashes with unpadded fields, EndTime uses the /Date(ms)/ form, and
        // CurrentFlag is an enum code.
        SemesterModel s = read("{\"SemesterID\":\"2024-2025-2\",\"BeginTime\":\"2020/1/5 8:3:7\","
                + "\"EndTime\":\"/Date(1500000000000)/\",\"CurrentFlag\":1}");
        assertEquals(local, s.getBeginTime());
        assertEquals(new Date(1500000000000L), s.getEndTime());
        assertEquals(IsNotFlag.是, s.getCurrentFlag());
        String out = gson.toJson(s);
        // Writing back gives the zero-padded dash form and the enum as its int code.
        assertTrue(out, out.contains("\"BeginTime\":\"2020-01-05 08:03:07\"") && out.contains("\"CurrentFlag\":1"));
    }

    @Test
    public void readsTheListedDateFormsOnly() {
        assertEquals(local, date("\"2020-01-05 08:03:07\""));
        assertEquals(local, date("\"2020/01/05 8:3:7\""));
        assertEquals(new Date(1500000000000L), date("\"1500000000000\""));
        // A date alone, a missing seconds field, the ISO "T" separator and an empty string all
        // read as null.
        assertNull(date("\"2020-01-05\""));
        assertNull(date("\"2020-01-05 08:03\""));
        assertNull(date("\"2020-01-05T08:03:07\""));
        assertNull(date("\"\""));
        // An epoch number reaches the model as 1.5E12 after the envelope's round trip.
        assertNull(read("{\"BeginTime\":1500000000000}").getBeginTime());
    }

    private Date date(String json) {
        return gson.fromJson(json, Date.class);
    }

    /**
     * Wraps the data in a success envelope and parses it through an anonymous subclass that can
     * call GsonRequest2's protected parseNetworkResponse; the URL and the remaining null arguments
     * play no part in parsing.
     */
    private static SemesterModel read(String data) {
        String body = "{\"Status\":1,\"Message\":\"成功！\",\"Data\":" + data + "}";
        return new GsonRequest2<SemesterModel>(SemesterModel.class, Request.Method.GET, "http://127.0.0.1/", null, null, null, null) {
            ApiResult<SemesterModel> parse() {
                return parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8))).result;
            }
        }.parse().getResult();
    }
}
