/*
 * Lets a student sign in either by typing a six-character code or by scanning a QR code. Typed
 * characters are stored in signInCode and shown one per box in six square views, and once the text
 * reaches six characters the code is posted to the server. The scan button asks for camera
 * permission and launches the scanner with request code 1201. onActivityResult checks the scanned
 * JSON before posting its data. Both paths report success in a dialog; a typed-code failure
 * appears inline, while a scan failure appears in a dialog.
 */
package com.cylavik.eq.student.feature.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.SignInBinding;
import com.cylavik.eq.student.feature.scanner.ScannerActivity;
import com.cylavik.eq.student.model.assist.QrcodeSignInInfoModel;
import com.cylavik.eq.student.model.assist.ScanActivityModel;
import com.cylavik.eq.student.model.enums.ScanActivityType;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterCustomDialog;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.result.ParsedResultType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends BaseActivity {

	private static final Class<SignInActivity> mClass = SignInActivity.class;

	/**
	 * A scanned payload is accepted only when its type is found in this array by
	 * Arrays.binarySearch, so a negative result means the code is rejected.
	 */
	private static final ScanActivityType[] scanTypeArr = {
			ScanActivityType.EPSignResult,
			ScanActivityType.TASignResult,
			ScanActivityType.RASignResult
	};

	private SignInBinding binding;

	private CenterCustomDialog signSuccessDialog;
	private CenterCustomDialog signFailDialog;

	/**
	 * Holds the current text of the input field; it is set on every text change and reset after
	 * each code submission.
	 */
	private String signInCode;

	/**
	 * Copies the caller's menu into the intent, and onCreate reads it back with getMenuFromIntent.
	 */
	public static void startActivity(BaseActivity sourceActivity) {
		Intent intent = new Intent(sourceActivity, mClass);
		sourceActivity.setMenuToIntent(intent);
		sourceActivity.startActivity(intent);
	}

	@Override
	protected void beforeInit() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.sign_in);
		super.setTransStatusBar();
		super.getMenuFromIntent();
		super.setTransPageTop();
		super.setPageTitle("签到");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled scan, falls to the else branch below and shows
		// the scan-failed toast.
		if (RESULT_OK == resultCode && 1201 == requestCode) {
			if (data != null) {
				// A missing extra yields -1, which matches no enum ordinal, so it is rejected as a
				// wrong code.
				int resultType = data.getIntExtra("parse_result_type", -1);
				if (ParsedResultType.TEXT.ordinal() != resultType) {
					ToastUtil.error(mThis, "请扫描正确的签到二维码！");
				} else {
					String resultJson = data.getStringExtra("SCAN_RESULT");
					ScanActivityModel<String> innerModel = null;
					try {
						// This first parse reads only the outer wrapper to check its type; a null
						// result or a parse failure leaves innerModel null, which is treated as an
						// index of -1.
						innerModel = GsonUtil.getGson().fromJson(resultJson, ScanActivityModel.class);
					} catch (JsonParseException e) {
						// Not a JSON object; treated as a wrong code below.
					}
					int index = innerModel == null || innerModel.getType() == null
							? -1 : Arrays.binarySearch(scanTypeArr, innerModel.getType());
					if (index < 0) {
						ToastUtil.error(mThis, "请扫描正确的签到二维码！");
					} else {
						// Once the type is accepted, the payload is parsed again with the full
						// generic type so that data becomes a QrcodeSignInInfoModel, and then only
						// that data is serialised for the request.
						ScanActivityModel<QrcodeSignInInfoModel> resultModel = GsonUtil.getGson().fromJson(
								resultJson, new TypeToken<ScanActivityModel<QrcodeSignInInfoModel>>() {}.getType());
						String signInJsonStr = GsonUtil.getGson().toJson(resultModel.getData());
						signInByQrcode(signInJsonStr);
					}
				}
			}
		} else {
			ToastUtil.error(mThis, "扫码失败，请重试！");
		}
	}

	@Override
	protected void initView() {
		// The delay lets the boxes be measured before their heights are set and the keyboard is
		// shown.
		binding.inputCode.postDelayed(() -> {
			calculateViewHeight();
			binding.inputCode.requestFocus();
			mThis.showSoftKeyboard(binding.inputCode);
		}, 100);

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void afterInit() {

	}

	@Override
	protected void initEvent() {
		binding.inputCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clears any previous server error as soon as the user edits the code.
				binding.errorMessage.setText(null);
				signInCode = s.toString();
				setCodeForInput();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Submits automatically once six characters are present; shorter input only
				// updates the boxes.
				if (validSignInCode()) {
					signInByCode();
				}
			}
		});

		// Permission code 2104 is matched in onGrantedPermissionResult, which then opens the
		// scanner.
		super.addButtonToStatusBar(R.drawable.ico_scan, v -> needPermission(2104, "android.permission.CAMERA"));
	}

	@Override
	protected void onGrantedPermissionResult(int requestCode) {
		super.onGrantedPermissionResult(requestCode);
		if (2104 == requestCode) {
			// 1201 is the request code that onActivityResult expects for a scan result.
			ScannerActivity.startActivity(mThis, 1201, false);
		}
	}

	private void showSignSuccessDialog() {
		// An open dialog is dismissed before it is replaced, so a second one does not stack over
		// it.
		if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
			signSuccessDialog.dismiss();
		}
		signSuccessDialog = new CenterCustomDialog.Builder(mThis).beginOption()
				.contentView(R.layout.common_sign_success_dialog)
				.customInterface((dialog, contentView) -> {
					contentView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
				}).endOption().create();
		signSuccessDialog.show();
	}

	private void showSignFailDialog(String message) {
		if (signFailDialog != null && signFailDialog.isShowing()) {
			signFailDialog.dismiss();
		}
		signFailDialog = new CenterCustomDialog.Builder(mThis).beginOption()
				.contentView(R.layout.common_sign_fail_dialog)
				.customInterface((dialog, contentView) -> {
					TextView tvTip = contentView.findViewById(R.id.tip);
					tvTip.setText(message);
					contentView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
				}).endOption().create();
		signFailDialog.show();
	}

	/**
	 * Makes each of the six boxes square by setting its height to its measured width, so it must
	 * run after layout.
	 */
	private void calculateViewHeight() {
		for (int i = 1; i < 7; i++) {
			View view = getViewByIndex(i);
			if (view != null) {
				view.getLayoutParams().height = view.getMeasuredWidth();
			}
		}
	}

	/**
	 * Shows character i-1 of signInCode in box i and clears the boxes beyond its length; for
	 * example, "482" fills boxes 1 to 3 with 4, 8 and 2 and empties boxes 4 to 6.
	 */
	private void setCodeForInput() {
		for (int i = 1; i < 7; i++) {
			TextView view = getViewByIndex(i);
			if (view != null) {
				if (signInCode.length() >= i) {
					view.setText(signInCode.substring(i - 1, i));
				} else {
					view.setText(null);
				}
			}
		}
	}

	private boolean validSignInCode() {
		return !StringUtil.isStringEmpty(signInCode) && signInCode.length() == 6;
	}

	/**
	 * Maps 1 to 6 onto the six code boxes; any other index returns null, which callers skip.
	 */
	private TextView getViewByIndex(int index) {
		TextView result = null;
		switch (index) {
			case 1:
				result = binding.code1;
				break;
			case 2:
				result = binding.code2;
				break;
			case 3:
				result = binding.code3;
				break;
			case 4:
				result = binding.code4;
				break;
			case 5:
				result = binding.code5;
				break;
			case 6:
				result = binding.code6;
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * 通过输入签到码签到
	 */
	private void signInByCode() {
		mThis.submitting();

		Map<String, String> params = new HashMap<>();
		params.put("code", signInCode);

		new ApiRequest<Object>() {}.requestTag(getRequestTag())
				.headers(getMenuStr())
				.params(params)
				.response((code, message, data) -> {
					mThis.endProgress();
					// Clearing the field fires the text watcher, which empties the boxes, sets
					// signInCode to an empty string and clears errorMessage. Because this happens
					// first, the message set below stays visible.
					signInCode = null;
					binding.inputCode.setText(null);
					// On failure the server message is shown inline under the boxes rather than in
					// a dialog.
					if (CommonFunction.checkResultSilently(mThis, code, message)) {
						showSignSuccessDialog();
					} else {
						binding.errorMessage.setText(message);
					}
				}).post(Urls.SIGN_IN_BY_CODE);
	}

	/**
	 * 通过二维码签到
	 * @param signInJsonStr json字符串
	 */
	private void signInByQrcode(String signInJsonStr) {
		mThis.submitting();

		Map<String, String> params = new HashMap<>();
		params.put("signInJsonStr", signInJsonStr);

		new ApiRequest<Object>() {}.requestTag(getRequestTag())
				.headers(getMenuStr())
				.params(params)
				.response((code, message, data) -> {
					mThis.endProgress();
					if (CommonFunction.checkResultSilently(mThis, code, message)) {
						showSignSuccessDialog();
					} else {
						// Unlike the typed-code path, a failed scan shows the server message in a
						// dialog and leaves the input untouched.
						showSignFailDialog(message);
					}
				}).post(Urls.SIGN_IN_BY_QRCODE);
	}

}
