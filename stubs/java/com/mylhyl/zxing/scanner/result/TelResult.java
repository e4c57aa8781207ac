// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.TelParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class TelResult implements Serializable {
    private final String number;
    private final String telURI;
    private final String title;

    public TelResult(TelParsedResult r) {
        number = r.getNumber();
        telURI = r.getTelURI();
        title = r.getTitle();
    }
}
