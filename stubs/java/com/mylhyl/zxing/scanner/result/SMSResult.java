// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.SMSParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class SMSResult implements Serializable {
    private final String[] numbers;
    private final String subject;
    private final String body;

    public SMSResult(SMSParsedResult r) {
        numbers = r.getNumbers();
        subject = r.getSubject();
        body = r.getBody();
    }
}
