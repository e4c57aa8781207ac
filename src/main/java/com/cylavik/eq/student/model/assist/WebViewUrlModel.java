/*
 * Carries a URL together with a boolean IsOldView flag. The flag defaults to false until set, and
 * nothing here validates the URL.
 */
package com.cylavik.eq.student.model.assist;

import java.io.Serializable;

public class WebViewUrlModel implements Serializable {
    private String Url;
    private boolean IsOldView;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isOldView() {
        return IsOldView;
    }

    public void setOldView(boolean oldView) {
        IsOldView = oldView;
    }
}
