/*
 * Runs a camera barcode/QR scan and returns what it decodes to the calling activity through
 * setResult. Callers launch it with startActivity, which packs the options into Intent extras.
 * beforeInit reads those extras into fields and creates the options builder. initData configures
 * the builder from those fields, and afterInit hands the built options to the ScannerView. When a
 * scan completes, the listener set in initEvent packs either the raw text or a typed result into a
 * Bundle, and returnResult finishes the activity with RESULT_OK.
 */
package com.cylavik.eq.student.feature.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.util.ToastUtil;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.result.AddressBookResult;
import com.mylhyl.zxing.scanner.result.GeoResult;
import com.mylhyl.zxing.scanner.result.ProductResult;
import com.mylhyl.zxing.scanner.result.SMSResult;
import com.mylhyl.zxing.scanner.result.TelResult;
import com.mylhyl.zxing.scanner.result.URIResult;

public class ScannerActivity extends BaseActivity {

    /**
     * Intent extra keys read back in beforeInit; the int extras take the LASER_* and SCAN_* values
     * below.
     */
    public static final String ARG_RESULT_ONLY_TEXT = "result_only_text";
    public static final String ARG_LASER_LINE_MODE = "laser_line_mode";
    public static final String ARG_SCAN_MODE = "scan_mode";
    public static final String ARG_CREATE_THUMBNAIL = "create_thumbnail";

    public static final int LASER_RES_LINE = 1;
    public static final int LASER_COLOR_LINE = 2;
    public static final int LASER_RES_GRID = 3;

    public static final int SCAN_ALL = 0;
    public static final int SCAN_PRODUCT = 1;
    public static final int SCAN_BARCODE = 2;
    public static final int SCAN_QRCODE = 3;

    /**
     * Result extra holding the ParsedResultType ordinal; callers map it back with
     * ParsedResultType.values()[ordinal].
     */
    public static final String RESULT_PARSE_RESULT_TYPE = "parse_result_type";
    public static final String RESULT_BARCODE = "barcode";

    private static final Class<ScannerActivity> mClass = ScannerActivity.class;

    /**
     * scanFullScreen and hideLaserFrame are not read or written anywhere in this class.
     */
    private boolean scanFullScreen;
    private boolean hideLaserFrame;
    private boolean resultOnlyText;
    private int laserLineMode;
    private int scanMode;
    private boolean createThumbnail;

    private ScannerOptions.Builder scannerOptionBuilder;
    private ImageView light;

    private ScannerView scannerView;

    /**
     * Shortcut using the resource scan line, all code types and no thumbnail.
     */
    public static void startActivity(Activity activity, int requestCode, boolean resultOnlyText) {
        startActivity(activity, requestCode, resultOnlyText, LASER_RES_LINE, SCAN_ALL, false);
    }

    public static void startActivity(Activity activity, int requestCode, boolean resultOnlyText, int laserLineMode, int scanMode, boolean createThumbnail) {
        Intent intent = new Intent(activity, mClass);
        intent.putExtra(ARG_RESULT_ONLY_TEXT, resultOnlyText);
        intent.putExtra(ARG_LASER_LINE_MODE, laserLineMode);
        intent.putExtra(ARG_SCAN_MODE, scanMode);
        intent.putExtra(ARG_CREATE_THUMBNAIL, createThumbnail);
        // The result arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so scanner_view can be found when initView
        // looks it up.
        super.setContentView(R.layout.scanner);

        super.setTransPageTop();
        super.setTransStatusBar();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();

        // Defaults apply only when an extra is absent; startActivity always sets all four.
        resultOnlyText = intent.getBooleanExtra(ARG_RESULT_ONLY_TEXT, true);

        laserLineMode = intent.getIntExtra(ARG_LASER_LINE_MODE, LASER_RES_LINE);

        scanMode = intent.getIntExtra(ARG_SCAN_MODE, SCAN_ALL);

        createThumbnail = intent.getBooleanExtra(ARG_CREATE_THUMBNAIL, false);

        // Created here because initData configures this builder and afterInit builds it, so it
        // must exist before either runs.
        scannerOptionBuilder = new ScannerOptions.Builder();
    }

    @Override
    protected void initView() {
        scannerView = findViewById(R.id.scanner_view);

        // The light flag lives in the button's tag as a Boolean; the cast unboxes it, so the tag
        // must be set (initData sets false) before the first click. Each click flips the torch,
        // the tag and the icon together so they stay in step.
        super.addButtonToStatusBar(R.drawable.zxing_light_off, R.id.scanner_light, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLightOn = (boolean) light.getTag();
                scannerView.toggleLight(!isLightOn);
                light.setTag(!isLightOn);
                light.setImageResource(!isLightOn ? R.drawable.zxing_light_on : R.drawable.zxing_light_off);
            }
        });
        // Looked up after the button is added, so the view with this id exists by then.
        light = findViewById(R.id.scanner_light);

    }

    @Override
    protected void initEvent() {
        scannerView.setOnScannerCompletionListener((rawResult, parsedResult, barcode) -> {
            // With nothing decoded the activity finishes without calling setResult, so the caller
            // receives Android's default RESULT_CANCELED.
            if (rawResult == null) {
                ToastUtil.tip(mThis, "未发现扫描内容！");

                mThis.finish();
                return;
            }

            final Bundle bundle = new Bundle();
            // In text-only mode the raw decoded string is the only extra returned; no type ordinal
            // or barcode image is added.
            if (resultOnlyText) {
                bundle.putString("SCAN_RESULT", rawResult.getText());
                returnResult(bundle);
                return;
            }

            ParsedResultType parsedResultType = parsedResult.getType();
            bundle.putInt(RESULT_PARSE_RESULT_TYPE, parsedResultType.ordinal());
            // Types without a case here leave SCAN_RESULT unset, with only the type ordinal
            // returned. TEXT and ISBN are stored as plain Strings and the other handled types as
            // serializable wrapper objects, so callers must read SCAN_RESULT according to the type
            // ordinal.
            switch (parsedResultType) {
                case ADDRESSBOOK:
                    AddressBookParsedResult addressBook = (AddressBookParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new AddressBookResult(addressBook));
                    break;
                case PRODUCT:
                    ProductParsedResult product = (ProductParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new ProductResult(product));
                    break;
                case URI:
                    URIParsedResult uri = (URIParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new URIResult(uri));
                    break;
                case TEXT:
                    TextParsedResult text = (TextParsedResult) parsedResult;
                    bundle.putString("SCAN_RESULT", text.getText());
                    break;
                case GEO:
                    GeoParsedResult geo = (GeoParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new GeoResult(geo));
                    break;
                case TEL:
                    TelParsedResult tel = (TelParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new TelResult(tel));
                    break;
                case SMS:
                    SMSParsedResult sms = (SMSParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", new SMSResult(sms));
                    break;
                case ISBN:
                    ISBNParsedResult isbn = (ISBNParsedResult) parsedResult;
                    bundle.putSerializable("SCAN_RESULT", isbn.getISBN());
                    break;
            }
            // The barcode image may be absent, so RESULT_BARCODE is added only when the listener
            // supplies one.
            if (barcode != null) {
                bundle.putParcelable(RESULT_BARCODE, barcode);
            }

            returnResult(bundle);
        });
    }

    @Override
    protected void initData() {
        // Starts with the light off to match the zxing_light_off icon set when the button was
        // added.
        light.setTag(false);

        // Unknown values fall through to the resource scan line, the same as LASER_RES_LINE.
        switch (laserLineMode) {
            case LASER_COLOR_LINE:
                scannerOptionBuilder.setLaserStyle(ScannerOptions.LaserStyle.COLOR_LINE, ContextCompat.getColor(mThis, R.color.color_primary));
                break;
            case LASER_RES_GRID:
                scannerOptionBuilder.setLaserStyle(ScannerOptions.LaserStyle.RES_GRID, R.drawable.zxing_scan_grid_line);
                break;
            case LASER_RES_LINE:
            default:
                scannerOptionBuilder.setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.zxing_scan_line);
                break;
        }

        // SCAN_ALL and any unknown value set no mode, leaving the library's default.
        switch (scanMode) {
            case SCAN_PRODUCT:
                scannerOptionBuilder.setScanMode("PRODUCT_MODE");
                break;
            case SCAN_BARCODE:
                scannerOptionBuilder.setScanMode("ONE_D_MODE");
                break;
            case SCAN_QRCODE:
                scannerOptionBuilder.setScanMode("QR_CODE");
                break;
            default:
                break;
        }

        scannerOptionBuilder.setMediaResId(R.raw.beep)
                .setTipText("放入框内，即可扫描")
                .setTipTextColor(ContextCompat.getColor(mThis, R.color.color_white_90))
                .setCreateQrThumbnail(createThumbnail);
    }

    @Override
    protected void afterInit() {
        // Applies all settings gathered in initData; changes made to the builder after this point
        // have no effect on the view.
        scannerView.setScannerOptions(scannerOptionBuilder.build());
    }

    @Override
    protected void onResume() {
        // The scanner is resumed and paused before the base class hooks, keeping the camera
        // lifecycle tied to the activity's.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    /**
     * Shared exit for successful scans: sets RESULT_OK with the bundle as extras, then closes the
     * screen.
     */
    private void returnResult(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        mThis.setResult(RESULT_OK, intent);
        mThis.finish();
    }

}
