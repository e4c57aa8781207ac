/*
 * Lets the logged-in user change their password. It shows the user's name, sex icon, photo and
 * number. When save is tapped, valid checks the three inputs. Only if they pass does getSalt fetch
 * a salt from the server, and changePwd then posts the hashed passwords with that salt. The save
 * button stays disabled from the salt request until the second response arrives or the salt
 * request fails. Shared state is the data binding and the base class's login info.
 */
package com.cylavik.eq.student.feature.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.ChangePwdBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.model.enums.Sex;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity {

    private static final Class<ChangePwdActivity> mClass = ChangePwdActivity.class;
    private ChangePwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so the init hooks can use it.
        binding = DataBindingUtil.setContentView(this, R.layout.change_pwd);
        super.setTransStatusBar(R.id.my_page_top);
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        binding.save.setOnClickListener(view -> {
            if (valid()) {
                getSalt();
            }
        });
    }

    @Override
    protected void initData() {
        // Hides the edit-info button in the shared user header on this screen.
        binding.includeMineInfo.updateInfo.setVisibility(View.GONE);

        updateUserInfo();
    }

    @Override
    protected void afterInit() {

    }

    private void updateUserInfo() {
        final UserModel user = mLoginInfo.getUserInfo();

        binding.includeMineInfo.userName.setText(user.getUserName());
        // Any sex value other than 男 shows the female icon.
        binding.includeMineInfo.userSexImage.setImageResource(Sex.男.equals(user.getSex()) ? R.drawable.ico_sex_male : R.drawable.ico_sex_female);

        CommonFunction.setHeader4Main(mThis, binding.includeMineInfo.userHeader, CommonUtils.getPhotoUrl(user.getPhoto()), user.getUserName());

        binding.includeMineInfo.userNum.setText(user.getUserNum());
    }

    /**
     * 验证表单
     */
    private boolean valid() {
        // All three fields are trimmed, so spaces around the text don't count toward emptiness,
        // format or equality checks.
        final String pwdOld = binding.pwdOld.getText().toString().trim();
        final String pwdNew = binding.pwdNew.getText().toString().trim();
        final String pwdConfirm = binding.pwdConfirm.getText().toString().trim();
        // 验证必填项
        if (!RegUtil.validEmpty(pwdOld) || !RegUtil.validEmpty(pwdNew) || !RegUtil.validEmpty(pwdConfirm)) {
            ToastUtil.error(mThis, "密码不能为空！");
            return false;
        }
        // 验证新密码格式
        String valid = CommonUtils.validPwd(pwdNew);
        if (StringUtil.isStringNotEmpty(valid)) {
            ToastUtil.error(mThis, valid);
            return false;
        }
        // 验证确认密码一致性
        if (!pwdNew.equals(pwdConfirm)) {
            ToastUtil.error(mThis, "确认密码不一致！");
            return false;
        }
        // 新旧密码重复验证
        if (pwdOld.equals(pwdNew)) {
            ToastUtil.warn(mThis, "新密码与原密码不能相同！");
            return false;
        }
        return true;
    }

    private void getSalt() {
        // Disabling the button blocks repeat submissions while the two requests run; each failure
        // path restores it.
        binding.save.setText("正在保存中...");
        binding.save.setEnabled(false);

        new ApiRequest<String>() {}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .response((code, msg, salt) -> {
                    // The password request is sent only after the salt request succeeds; otherwise
                    // the button is reset here.
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        changePwd(salt);
                    } else {
                        binding.save.setText(R.string.btn_save);
                        binding.save.setEnabled(true);
                    }
                })
                .get(Urls.GET_SALT_BY_ID);
    }

    private void changePwd(String salt) {
        // The old password becomes md5(md5(old) + salt), while the new one is sent as an unsalted
        // md5(new). The fields are read again here instead of reusing the values checked in valid.
        final String oldPwdHash = CipherUtil.md5(binding.pwdOld.getText().toString().trim());
        final String saltedOldPwdHash = CipherUtil.md5(oldPwdHash + salt);
        final String newPwdHash = CipherUtil.md5(binding.pwdNew.getText().toString().trim());

        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", saltedOldPwdHash);
        params.put("newPwd", newPwdHash);

        new ApiRequest<Object>() {}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, data) -> {
                    // The button is restored before the result check, so it comes back on success
                    // and failure alike.
                    binding.save.setText(R.string.btn_save);
                    binding.save.setEnabled(true);

                    if (CommonFunction.checkResult(mThis, code, msg)) {
                        // 更新用户信息中的密码
                        UserModel user = mLoginInfo.getUserInfo();
                        // Stores the new unsalted hash in the cached user, and App.setUserInfo
                        // saves it, before the screen closes.
                        user.setPwd(newPwdHash);
                        App.setUserInfo(user);

                        mThis.finish();
                    }
                })
                .post(Urls.CHANGE_PWD);
    }
}
