// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.client.result.ResultParser;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * No camera here: between onResume() and onPause() the view takes pictures through
 * {@link #decodeBitmap(Bitmap)}, decodes them with zxing core in the configured scan mode and
 * answers the listener (beep, then rawResult/parsedResult/thumbnail; nulls when no code is found).
 */
public class ScannerView extends FrameLayout {
    private final TextView tipView;
    private ScannerOptions options = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener listener;
    private boolean previewing;
    private boolean lightOn;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(tipView, lp);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        // Only the tip text and its colour are applied; the laser style and value are stored but
        // never drawn, whereas the library's view draws a viewfinder and laser with them.
        tipView.setText(options.tipText);
        tipView.setTextColor(options.tipTextColor);
    }

    /** Torch switch; there is no torch, only the state is kept. */
    public void toggleLight(boolean on) {
        lightOn = on;
    }

    public boolean isLightOn() {
        return lightOn;
    }

    public void onResume() {
        // Only a flag is set here; the library's onResume opens the camera and starts the preview,
        // and its onPause releases the camera.
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /**
     * Decodes one picture as if the camera had captured it.
     *
     * @return whether a code was found; false also when not previewing (nothing reported then)
     */
    public boolean decodeBitmap(Bitmap picture) {
        if (!previewing || picture == null) return false;
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Set<BarcodeFormat> formats = formats(options.scanMode);
        if (formats != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        Result raw;
        try {
            raw = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            raw = null;
        }
        if (listener == null) return raw != null;
        if (raw == null) {
            listener.onScannerCompletion(null, null, null);
            return false;
        }
        beep();
        Bitmap thumb = null;
        if (options.createQrThumbnail) {
            float s = Math.min(1f, 256f / Math.max(w, h));
            thumb = Bitmap.createScaledBitmap(picture, Math.max(1, (int) (w * s)), Math.max(1, (int) (h * s)), true);
        }
        listener.onScannerCompletion(raw, ResultParser.parseResult(raw), thumb);
        return true;
    }

    private static Set<BarcodeFormat> formats(String mode) {
        if (mode == null) return null;
        Set<BarcodeFormat> product = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
        switch (mode) {
            case "PRODUCT_MODE":
                return product;
            case "ONE_D_MODE":
                product.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                        BarcodeFormat.ITF, BarcodeFormat.CODABAR));
                return product;
            case "QR_CODE":
                return EnumSet.of(BarcodeFormat.QR_CODE);
            default:
                return null;
        }
    }

    private void beep() {
        if (options.mediaResId == 0) return;
        MediaPlayer player = MediaPlayer.create(getContext(), options.mediaResId);
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
