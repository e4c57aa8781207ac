// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.URIParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class URIResult implements Serializable {
    private final String uri;
    private final String title;

    public URIResult(URIParsedResult r) {
        uri = r.getURI();
        title = r.getTitle();
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }
}
