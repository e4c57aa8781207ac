/*
 * Callback that receives the server time as a Date.
 */
package com.cylavik.eq.student.support.interfaces;

import java.util.Date;

public interface OnGetServerTimeListener {
    void onGetServerTime(Date serverTime);
}
