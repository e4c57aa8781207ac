package com.cylavik.eq.student.feature;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.MainBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.message.MyMessageActivity;
import com.cylavik.eq.student.feature.scanner.ScannerActivity;
import com.cylavik.eq.student.feature.setting.MineActivity;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.model.enums.FunctionType;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.Platform;
import com.cylavik.eq.student.model.enums.UserType;
import com.cylavik.eq.student.service.badge.BadgerService;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.auto_update.VersionUpdateManager;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.push.AliyunPushUtil;
import com.cylavik.eq.student.support.redis.JedisSupporter;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.ScanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final Class<MainActivity> mClass = MainActivity.class;
    private static final String TAG = mClass.getSimpleName();

    // 需要从功能列表中剔除的功能CODE（因为已经在“个人中心”中有了，所以在外面显示的时候不方便再显示了）
    private static final List<String> PERSONAL_CENTER_CODE_LIST = Arrays.asList("M111", "M115", "M112", "M113",
                                                                                "M114");

    private MainBinding binding;

    private BaseQuickAdapter<FunctionModel, BaseViewHolder> menuCardAdapter;

    public static void startActivity(BaseActivity activity, boolean fromLogin) {
        if (!CommonFunction.checkIsLoginNoTipButRedirect()) return;

        if (fromLogin) {
            if (App.isLoginSSO()) {
                loginSSOValid(activity);
            } else {
                loginEQValid(activity);
            }
        } else {
            startActivity(activity);
        }
    }

    private static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, mClass));
        activity.finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 1201 == requestCode) {
            if (null != data) {
                ScanUtil.dealScanResult(mThis, data);
            }
        }
    }

    @Override protected void beforeInit() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.main);
        super.setTransStatusBar(R.id.main_top);
        super.onCreate(savedInstanceState);

        super.setNeedTwiceExit();

        CommonUtils.updateServerPushToken(AliyunPushUtil.generateAndSetAlias(mThis, App.getUserInfo().getUserID()));
    }

    @Override protected void initView() {
        binding.menuCard.setLayoutManager(new LinearLayoutManager(mThis));
        binding.menuCard.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis).size(ConvertUtil.dp2px(mThis, 16f)).build());
        binding.menuCard.setHasFixedSize(true);
        menuCardAdapter = new BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.common_menu_card) {
            @Override protected void convert(BaseViewHolder helper, FunctionModel item) {
                helper.setText(R.id.menu_card_name, item.getFunctionName());

                RecyclerView menuRecyclerView = helper.getView(R.id.menu);
                BaseQuickAdapter<FunctionModel, BaseViewHolder> childAdapter = (BaseQuickAdapter<FunctionModel, BaseViewHolder>) menuRecyclerView
                        .getAdapter();
                if (null == childAdapter) {
                    menuRecyclerView.setLayoutManager(new GridLayoutManager(mThis, 4));
                    menuRecyclerView.setHasFixedSize(true);
                    childAdapter = new BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.common_menu) {
                        @Override protected void convert(BaseViewHolder helper, FunctionModel item) {
                            SimpleDraweeView menuIcon = helper.getView(R.id.menu_icon);
                            menuIcon.setImageURI(App.getAppIconPath() + item.getAppIcon());
                            helper.setText(R.id.menu_name, item.getFunctionName())
                                  .setAlpha(R.id.menu_zone, 1 == item.getDeveloping() ? 0.5f : 1f);
                        }
                    };
                    childAdapter.bindToRecyclerView(menuRecyclerView);
                    childAdapter.setOnItemClickListener((adapter, view, position) -> {
                        FunctionModel mItem = (FunctionModel) adapter.getItem(position);
                        CommonUtils.menuRoute(mThis, mItem);
                    });
                }
                childAdapter.setNewData(item.getChildrenFunctionList());
            }
        };
        menuCardAdapter.bindToRecyclerView(binding.menuCard);
    }

    @Override protected void initEvent() {
        binding.mine.setOnClickListener(v -> MineActivity.startActivity(mThis));

        binding.qrcodeCapture.setOnClickListener(v -> needPermission(2104, "android.permission.CAMERA"));// 扫描二维码
        binding.message
                .setOnClickListener(v -> MyMessageActivity.startActivity(mThis));// 我的消息

        binding.instruction.setOnClickListener(v -> CommonUtils
                .redirectToWebViewUrl(mThis, Urls.WebViewUrl.INSTRUCTION, "帮助文档", mMenu));
        binding.feedback.setOnClickListener(v -> CommonUtils
                .redirectToWebViewUrl(mThis, Urls.WebViewUrl.USER_FEEDBACK, "用户反馈", mMenu));
    }

    @Override protected void initData() {
        binding.userName.setText(mLoginInfo.getUserInfo().getUserName());
    }

    @Override protected void afterInit() {
        bindUnreadCount(BadgerService.instance.resetCount());

        JedisSupporter.loginSubscribe();

        new VersionUpdateManager(mThis).checkUpdate(getRequestTag());

        // 打开“首页加载功能设置”中选定的功能（仍在用户的功能中时）
        String loadFunctionCode = CommonFunction.getLoadFunctionCode(mLoginInfo.getUserID());
        FunctionModel loadFunction = loadFunctionCode == null ? null : App.getFunctionByCode(loadFunctionCode);
        if (loadFunction != null) CommonUtils.menuRoute(mThis, loadFunction);
    }

    @Override protected void onResume() {
        super.onResume();

        menuCardAdapter.replaceData(getShowFunctionList(mLoginInfo.getFunctionList()));

        CommonUtils.getServerConfig(null);
        CommonUtils.getMoreServerConfig(null);

        getUnreadMessageCount();// 重新获取未读消息数量
    }

    @Override protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);
        if (2104 == requestCode) {
            ScannerActivity.startActivity(mThis, 1201, false);
        }
    }

    /**
     * 更新未读消息数量
     * @param count 未读消息数量
     */
    private void bindUnreadCount(int count) {
        binding.unreadMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.unreadMessageCount.setText("" + Math.min(count, 99));
    }

    /**
     * 获取需要显示的菜单
     */
    public static List<FunctionModel> getShowFunctionList(List<FunctionModel> originalFunctionList) {
        List<FunctionModel> rootFunctionList = new ArrayList<>();
        List<FunctionModel> menuList = new ArrayList<>();
        SparseArray<FunctionModel> menuSparseArray = new SparseArray<>();
        for (FunctionModel functionModel : originalFunctionList) {
            functionModel.setChildrenFunctionList(null);// 先清空下，免得重复插入
            if (!UserType.不限.equals(functionModel.getForUserType()) && !UserType.学生.equals(functionModel.getForUserType())
                    || !Platform.不限.equals(functionModel.getForPlatform()) && !Platform.APP端.equals(functionModel.getForPlatform()))
                continue;// 只显示学生、APP端可用的功能
            if (PERSONAL_CENTER_CODE_LIST.contains(functionModel.getFunctionCode()))
                continue;// 移除主页中的“个人中心”模块

            rootFunctionList.add(functionModel);
            if (FunctionType.菜单.equals(functionModel.getFunctionType())) {
                menuList.add(functionModel);
                menuSparseArray.append(functionModel.getFunctionID(), functionModel);
            }
        }
        for (FunctionModel functionModel : rootFunctionList) {
            if (-1 == functionModel.getParentID())
                continue;

            FunctionModel upper = menuSparseArray.get(functionModel.getParentID());
            if (null == upper)
                continue;

            List<FunctionModel> children = upper.getChildrenFunctionList();
            if (null == children) {
                children = new ArrayList<>();
                upper.setChildrenFunctionList(children);
            }
            children.add(functionModel);
        }
        for (FunctionModel functionModel : menuList) {
            List<FunctionModel> children = functionModel.getChildrenFunctionList();
            if (null == children) continue;
            CommonUtils.sortFunction(children);
        }
        CommonUtils.sortFunction(menuList);

        return menuList;
    }

    private static void loginSSOValid(BaseActivity activity) {
        CommonUtils.loginSSOValid(activity, IsNotFlag.是, new OnRequestListener() {
            @Override public void onSuccess() {
                startActivity(activity);
            }

            @Override public void onFail(int errCode, String errMsg) {
                CommonFunction.logout(errMsg);
            }
        });
    }

    private static void loginEQValid(BaseActivity activity) {
        CommonUtils.loginEQValid(activity, IsNotFlag.是, new OnRequestListener() {
            @Override public void onSuccess() {
                startActivity(activity);
            }

            @Override public void onFail(int errCode, String errMsg) {
                CommonFunction.logout(errMsg);
            }
        });
    }

    /**
     * 获取我的未读消息数量
     */
    private void getUnreadMessageCount() {
        // 获取未读消息数量
        ApiRequest<Integer> request = new ApiRequest<Integer>() {};
        request.requestTag(getRequestTag()).headers().response((errCode, errMsg, data) -> {
            if (CommonFunction.checkResult(mThis, errCode, errMsg, false)) {
                bindUnreadCount(data);
                BadgerService.instance.applyCount(data);
            }
        }).get(Urls.GET_MY_UNREAD_MESSAGE_COUNT);
    }
}
