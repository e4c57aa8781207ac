/*
 * Renders the signed-in user's "mine" page: profile header, phone IMEI row, host address, app name
 * and version, and a list of function entries that ends with a logout entry. Initial values come
 * from mLoginInfo in initData. Each onResume asks CommonUtils.getUserAndFunction for fresh data
 * and, on success, redraws both the profile and the function list. updateFunctionInfo rebuilds the
 * list through getShowFunctionList and toggles the separate update-info link, while updateUserInfo
 * also refreshes the IMEI row. The IMEI and logout dialogs are built once and reused; the host
 * address dialog is rebuilt whenever none is showing.
 */
package com.cylavik.eq.student.feature.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.MineBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.model.enums.Sex;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomButtonDialog;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineActivity extends BaseActivity {

    private static final Class<MineActivity> mClass = MineActivity.class;
    private static final String TAG = MineActivity.class.getSimpleName();

    private MineBinding binding;

    /**
     * Created in initView and fed only through replaceData in updateFunctionInfo, so initEvent has
     * to run after initView for its click listener to attach.
     */
    private BaseQuickAdapter<FunctionModel, BaseViewHolder> menuAdapter;

    public static void startActivity(BaseActivity activity){
        activity.startActivity(new Intent(activity, mClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view comes from data binding, so every view below is reached through binding
        // rather than findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.mine);
        super.setTransStatusBar(R.id.my_page_top);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {
        // 功能清单
        binding.menuList.setLayoutManager(new LinearLayoutManager(mThis));
        binding.menuList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        binding.menuList.setNestedScrollingEnabled(true);
        binding.menuList.setHasFixedSize(true);
        menuAdapter = new BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.mime_rv_menu) {
            @Override
            protected void convert(BaseViewHolder helper, FunctionModel item) {
                SimpleDraweeView menuIcon = helper.getView(R.id.menu_icon);
                // The synthetic logout item from getShowFunctionList has no app icon, so it uses a
                // local drawable. Every other item loads its icon from App.getAppIconPath()
                // followed by the item's icon name.
                if ("M000".equals(item.getFunctionCode())) {
                    menuIcon.setActualImageResource(R.drawable.ico_setting_logout);
                } else {
                    menuIcon.setImageURI(App.getAppIconPath() + item.getAppIcon());
                }
                // Rows whose getDeveloping() is 1 are drawn at half opacity; any other value gives
                // full opacity.
                helper.setText(R.id.menu_name, item.getFunctionName())
                        .setAlpha(R.id.menu_zone, item.getDeveloping()==1 ? 0.5f : 1);
            }
        };
        menuAdapter.bindToRecyclerView(binding.menuList);

    }

    @Override
    protected void initEvent() {
        binding.loadFunctionZone.setOnClickListener(v -> SetLoadFunctionActivity.startActivity(mThis));
        binding.hostAddress.setOnClickListener(this::onHostAddressClicked);
        // The logout entry is caught here and only opens the confirmation dialog; every other
        // entry is passed to CommonUtils.menuRoute.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            FunctionModel functionModel = (FunctionModel) adapter.getItem(position);
            if ("M000".equals(functionModel.getFunctionCode())) {
                logout();
                return;
            }
            CommonUtils.menuRoute(mThis, functionModel);
        });
    }

    @Override
    protected void initData() {
        updateUserInfo();
        updateFunctionInfo();
        // The host address label starts from the value stored by CommonFunction and is later
        // refreshed by the dialog callback.
        updateHostAddress(CommonFunction.readDebugHostAddress());
        binding.appName.setText("TF-EQ 学生版");
        binding.version.setText("V" + DeviceUtil.getVersionName(mThis));
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from update-info or a function screen shows current
        // data. A failed request leaves the existing display as it was, since onFail does nothing.
        CommonUtils.getUserAndFunction(mThis, new OnRequestListener() {
            @Override
            public void onSuccess() {
                updateUserInfo();
                updateFunctionInfo();

            }

            @Override
            public void onFail(int failTag, String failMsg) {
            }
        });
    }

    /**
     * Keeps the children of the function with code "M111", drops "M115", sorts them with
     * CommonUtils.sortFunction, then appends logout so sorting never moves it. If
     * App.getFunctionByCode("M111") returns null, the list holds only logout. Example: parent id 7
     * with children M112, M115 and M113 gives M112 and M113 in sorted order, then M000.
     */
    private List<FunctionModel> getShowFunctionList() {
        List<FunctionModel> allFunctionModelList = mLoginInfo.getFunctionList();
        List<FunctionModel> functionModelList = new ArrayList<>();
        FunctionModel pFunction = App.getFunctionByCode("M111");
        if (pFunction!=null) {
            for (FunctionModel item : allFunctionModelList) {
                // "M115" stays out of this list because updateFunctionInfo offers it as the
                // separate update-info link in the profile header.
                if (item.getParentID()==pFunction.getFunctionID() && !"M115".equals(item.getFunctionCode())) {
                    functionModelList.add(item);
                }
            }
        }
        CommonUtils.sortFunction(functionModelList);

        // Only the code and name are set; convert and the item click listener both recognise the
        // entry by "M000".
        FunctionModel logoutFunction = new FunctionModel();
        logoutFunction.setFunctionCode("M000");
        logoutFunction.setFunctionName("退出登录");
        functionModelList.add(logoutFunction);

        return functionModelList;
    }

    private void updateFunctionInfo() {
        // The update-info link is wired only when the user has "M115". Otherwise its listener is
        // cleared as well, so the hidden view keeps no stale click handler from an earlier
        // refresh.
        if (App.hasFunction("M115")) {
            binding.includeMineInfo.updateInfo.setVisibility(View.VISIBLE);
            binding.includeMineInfo.updateInfoZone.setOnClickListener(v -> {
                UpdateUserInfoActivity.startActivity(mThis, App.getFunctionByCode("M115"));
            });
        } else {
            binding.includeMineInfo.updateInfo.setVisibility(View.GONE);
            binding.includeMineInfo.updateInfoZone.setOnClickListener(null);
        }
        menuAdapter.replaceData(getShowFunctionList());
    }

    private void updateUserInfo() {
        UserModel user = mLoginInfo.getUserInfo();
        binding.includeMineInfo.userName.setText(user.getUserName());
        // The male icon is used only when Sex.男 equals the user's sex; any other value, null
        // included, shows the female icon.
        binding.includeMineInfo.userSexImage.setImageResource(Sex.男.equals(user.getSex()) ? R.drawable.ico_sex_male : R.drawable.ico_sex_female);

        CommonFunction.setHeader4Main(mThis, binding.includeMineInfo.userHeader, CommonUtils.getPhotoUrl(user.getPhoto()), user.getUserName());
        binding.includeMineInfo.userNum.setText(user.getUserNum());

        // The IMEI row is redrawn with the profile, so every user refresh also resets its click
        // behaviour.
        updatePhoneImei();
    }

    private void updatePhoneImei() {
        String phoneIMEI = mLoginInfo.getUserInfo().getPhoneIMEI();
        // An empty IMEI makes the row actionable: the arrow is shown and a click opens the bind
        // dialog. Once an IMEI is set, the arrow is hidden and the listener removed, so the row
        // only displays the value.
        if (StringUtil.isStringEmpty(phoneIMEI)) {
            binding.phoneImeiRight.setVisibility(View.VISIBLE);
            binding.phoneImeiZone.setOnClickListener(v -> showBindPhoneImeiDialog());
            binding.phoneImei.setText(null);
        } else {
            binding.phoneImeiRight.setVisibility(View.GONE);
            binding.phoneImeiZone.setOnClickListener(null);
            binding.phoneImei.setText(phoneIMEI);
        }
    }


    /**
     * Built on first use by showBindPhoneImeiDialog and reused after that; its confirm button
     * calls bindPhoneImei.
     */
    private BottomButtonDialog phoneImeiDialog;
    private void showBindPhoneImeiDialog() {
        if (phoneImeiDialog ==null) {
            phoneImeiDialog = new BottomButtonDialog.Builder(mThis)
                    .beginOption()
                    .title("确认要绑定手机IMEI码吗？")
                    .buttonOption()
                    .addButton("确认", dialog -> bindPhoneImei())
                    .endOption()
                    .create();
        }
        phoneImeiDialog.show();
    }

    /**
     * Shown when the server reports that this device's IMEI is bound to another account. It cannot
     * be cancelled, and the account name appears in the tomato colour between the two fixed
     * message parts.
     */
    private void showPhoneImeiHasBindDialog(String title, String bindAccount) {
        ((CenterDialog.Builder) new CenterDialog.Builder(mThis)
                .beginOption()
                .cancelable(false)
                .title(title)
                .message(new SpanUtil(mThis)
                        .append("本机的IMEI码已被 ")
                        .append(bindAccount).setForegroundColorRes(R.color.color_tomato)
                        .append(" 绑定。\n如需绑定本账号，请联系管理员解绑，再绑定本账号。")
                        .create())
                .noBtnCancel().endOption())
                .create()
                .show();
    }

    private CenterDialog hostAddressDialog;

    private void showSetHostAddressDialog() {
        // Returns early while a dialog is on screen, so repeated taps don't stack dialogs.
        // Otherwise a new dialog is created each time, with updateHostAddress as the callback that
        // refreshes the label.
        if (hostAddressDialog !=null && hostAddressDialog.isShowing()) {
            return;
        }
        hostAddressDialog = CommonUtils.createSetHostAddressDialog(mThis, false, this::updateHostAddress);
        hostAddressDialog.show();
    }

    private void updateHostAddress(String hostAddress) {
        binding.hostAddress.setText(String.format("设置主机地址（%s）", hostAddress));
    }

    private BottomButtonDialog logoutDialog;
    private void logout() {
        if (logoutDialog==null) {
            // Built once on first logout; its exit button, coloured tomato, calls
            // CommonFunction.logout.
            logoutDialog = new BottomButtonDialog.Builder(mThis)
                    .beginOption()
                    .title("确定要退出登录吗？")
                    .buttonOption()
                    .addButtonRes("退出", R.color.color_tomato, dialog -> CommonFunction.logout())
                    .endOption()
                    .create();
        }
        logoutDialog.show();
    }

    private void onHostAddressClicked(View view) {
        showSetHostAddressDialog();
    }

    private void copyPushToken(View view) {
        ClipboardManager cbm;
        cbm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("pushToken", App.getPushToken());
        cbm.setPrimaryClip(data);
        ToastUtil.tipBottom(mThis, "推送别名已复制");
    }

    private void bindPhoneImei() {
        // The device value comes from App.getDeviceId_2, and the user's id is sent as both
        // operatorID and staffID. submitting and endProgress bracket the request.
        String phoneImei = App.getDeviceId_2();
        Map<String, Object> params = new HashMap<>();
        params.put("operatorID", mLoginInfo.getUserID());
        params.put("staffID", mLoginInfo.getUserID());
        params.put("phoneIMEI", phoneImei);

        mThis.submitting();
        new ApiRequest<String>(){}.requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, bindAccount) -> {
                    mThis.endProgress();
                    // 失败且带回账号：本机已被该账号绑定
                    if (code <= 0 && StringUtil.isStringNotEmpty(bindAccount)) {
                        showPhoneImeiHasBindDialog(msg, bindAccount);
                    } else if (CommonFunction.checkResult(mThis, code, msg)) {
                        // On success the new IMEI is written into the user model and stored
                        // through App.setUserInfo. The row is then redrawn, which hides the arrow
                        // and removes its listener.
                        UserModel user = mLoginInfo.getUserInfo();
                        user.setPhoneIMEI(phoneImei);
                        App.setUserInfo(user);
                        updatePhoneImei();
                    }
                }).post(Urls.BIND_PHONE_IMEI);
    }

}
