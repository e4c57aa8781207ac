/*
 * Single-method callback contract through which a fragment answers a back-button press.
 */
package com.cylavik.eq.student.support.back_handler;

public interface FragmentBackHandler {

    /**
     * 若返回<code>true</code>表示类内会自行处理返回事件
     */
    boolean onBackPressed();

}
