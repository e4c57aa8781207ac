/*
 * Shows a custom toast built from the common_toast layout, with an optional success, warn or error
 * icon, a short or long duration, and a gravity that defaults to centre. Every public method goes
 * through tip, which cancels the toast held in the static field before newTip builds a new one and
 * it is shown. So a new message replaces a toast still on screen instead of queuing behind it.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.eq.student.R;

/**
 * 短消息弹窗通知工具
 */
public final class ToastUtil {

    /**
     * Private codes for the icon and duration. They are not Toast's own constants and are mapped
     * to them in newTip.
     */
    private static final int ICON_NONE = 0;
    private static final int ICON_SUCCESS = 1;
    private static final int ICON_WARN = 2;
    private static final int ICON_ERROR = 3;
    private static final int LENGTH_SHORT = 1;
    private static final int LENGTH_LONG = 2;
    /**
     * The toast shown last, kept so the next call can cancel it; null until the first tip.
     */
    private static Toast tip;

    private static void tip(Context context, CharSequence text, int icon, int duration) {
        tip(context, text, icon, duration, Gravity.CENTER);
    }

    private static void tip(Context context, CharSequence text, int icon, int duration, int gravity) {
        if (tip != null) {
            tip.cancel();
        }
        tip = newTip(context, text, icon, duration, gravity);
        tip.show();
    }

    private static Toast newTip(Context context, CharSequence text, int icon, int duration, int gravity) {
        // Inflated with no parent, since the toast holds the view.
        View layout = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
        ImageView iconImage = layout.findViewById(R.id.icon);
        TextView info = layout.findViewById(R.id.text);
        switch (icon) {
            case ICON_SUCCESS:
                iconImage.setImageResource(R.drawable.ico_toast_success);
                break;
            case ICON_WARN:
                iconImage.setImageResource(R.drawable.ico_toast_warn);
                break;
            case ICON_ERROR:
                iconImage.setImageResource(R.drawable.ico_toast_error);
                break;
            // ICON_NONE and any unknown code hide the icon, so the text shows alone.
            default:
                iconImage.setVisibility(View.GONE);
                break;
        }
        info.setText(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        // Only LENGTH_LONG maps to Toast.LENGTH_LONG; any other value falls back to short.
        toast.setDuration((LENGTH_LONG == duration) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Vertical offset is 40 dp for BOTTOM and -40 dp for TOP, converted to pixels; CENTER and
        // other gravities get no offset.
        toast.setGravity(gravity, 0, (Gravity.BOTTOM == gravity) ? ConvertUtil.dp2px(context, 40) : (Gravity.TOP == gravity) ? -ConvertUtil.dp2px(context, 40) : 0);
        return toast;
    }

    /**
     * The top and bottom variants pass a gravity; the methods from tip onward use the
     * four-argument tip and so show centred.
     */
    public static void tipTop(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_SHORT, Gravity.TOP);
    }

    public static void tipTopLong(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_LONG, Gravity.TOP);
    }

    public static void tipBottom(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void tipBottomLong(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_LONG, Gravity.BOTTOM);
    }

    public static void tip(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_SHORT);
    }

    public static void tipLong(Context context, CharSequence text) {
        tip(context, text, ICON_NONE, LENGTH_LONG);
    }

    public static void success(Context context, CharSequence text) {
        tip(context, text, ICON_SUCCESS, LENGTH_SHORT);
    }

    public static void successLong(Context context, CharSequence text) {
        tip(context, text, ICON_SUCCESS, LENGTH_LONG);
    }

    public static void warn(Context context, CharSequence text) {
        tip(context, text, ICON_WARN, LENGTH_SHORT);
    }

    public static void warnLong(Context context, CharSequence text) {
        tip(context, text, ICON_WARN, LENGTH_LONG);
    }

    public static void error(Context context, CharSequence text) {
        tip(context, text, ICON_ERROR, LENGTH_SHORT);
    }

    public static void errorLong(Context context, CharSequence text) {
        tip(context, text, ICON_ERROR, LENGTH_LONG);
    }

}
