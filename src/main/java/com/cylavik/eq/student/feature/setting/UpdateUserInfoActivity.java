/*
 * Lets the signed-in user change their avatar and email, and shows their other profile fields
 * read-only. Tapping the avatar opens a dialog and asks for permissions (codes 2101/2102), which
 * start the camera or gallery (1101/1102). Either result goes to the crop screen (1103), and
 * dealPhoto turns the cropped image into a Base64 string in imageByteStr. Saving posts the edited
 * user as JSON; when an image string is pending, a second request uploads it under the name the
 * server returns. The bkp fields keep the earlier photo and email so a failed save can restore
 * userInfo.
 */
package com.cylavik.eq.student.feature.setting;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.UpdateUserInfoBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.Sex;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomButtonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 修改用户信息
 */
public class UpdateUserInfoActivity extends BaseActivity {

    private static final Class<UpdateUserInfoActivity> mClass = UpdateUserInfoActivity.class;

    private static final String TAG = UpdateUserInfoActivity.class.getSimpleName();

    private UpdateUserInfoBinding binding;
    // Button ButtonId
    private int statusBarButtonId;
    // 用户基本信息
    private UserModel userInfo;
    // 选择照片弹框
    private BottomButtonDialog selectHeaderDialog;
    // 相机相册
    private Uri imageUri, imageMediaUri, imageCropUri;

    // 头像图片的Base64数据，用于传递至服务，保存后清空
    private String imageByteStr;

    // 用户原有头像
    private String bkpUserPhoto;

    // 用户原有邮箱
    private String bkpUserEmail;

    /**
     * 启动Activity
     *
     * @param context
     * @param model
     */
    public static void startActivity(Context context, FunctionModel model) {
        // The FunctionModel travels under the "menu" extra, so any caller that builds its own
        // Intent must use the same key.
        Intent intent = new Intent(context, mClass);
        intent.putExtra("menu", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding is assigned before super.onCreate runs, so it is ready for any view code the
        // base class starts from there.
        binding = DataBindingUtil.setContentView(this, R.layout.update_user_info);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 1101 for camera capture, 1102 for gallery pick and 1103 for crop. Each
        // case returns early on a non-OK result, so cancelling any step keeps the current avatar.
        switch (requestCode) {
            // The camera wrote straight into the file chosen in takePhoto, so no Intent data is
            // read. The file Uri imageMediaUri goes to the media scanner, while cropping reads
            // imageUri.
            case 1101: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // 照片保存相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageMediaUri));
                // 启动剪切程序
                cropPhoto();
            }
            break;
            case 1102: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Gallery apps return the chosen picture as the Intent's data Uri; without one
                // there is nothing to crop.
                if (data == null || data.getData() == null) {
                    ToastUtil.warnLong(mThis, "选择图片失败！");
                    return;
                }
                imageUri = data.getData();
                if (imageUri == null) {
                    ToastUtil.warnLong(mThis, "图片不存在！");
                    return;
                }
                // If the content Uri resolves to a real path, it is rewrapped through
                // FileUtil.getUriForFile like the camera file; otherwise the gallery's own Uri is
                // cropped as is.
                String imagePath = FileUtil.getRealPathFromUri(mThis, imageUri);
                if (StringUtil.isStringNotEmpty(imagePath)) {
                    imageUri = FileUtil.getUriForFile(mThis, new File(imagePath));
                }
                // 启动剪切程序
                cropPhoto();
            }
            break;
            case 1103: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // imageCropUri is set in cropPhoto before the crop screen starts, so a null here
                // means that step never ran.
                if (imageCropUri == null) {
                    ToastUtil.warnLong(mThis, "裁剪图片失败！");
                    return;
                }
                dealPhoto();
            }
            break;
        }
    }

    @Override
    protected void beforeInit() {
        // userInfo is the login info's user object; setUserInfo writes the new photo and email
        // into it before saving.
        userInfo = mLoginInfo.getUserInfo();
    }

    @Override
    protected void initView() {
        // The radio buttons carry their Sex value as a tag alongside the ids checked in
        // updateUserInfo.
        binding.sexMale.setTag(Sex.男);
        binding.sexFemale.setTag(Sex.女);

        saveButton();
    }

    @Override
    protected void initEvent() {
        binding.userHeader.setOnClickListener(v -> selectHeader());
    }

    @Override
    protected void initData() {
        updateUserInfo();
    }

    /**
     * 保存按钮
     */
    private void saveButton() {
        // The status bar holds at most one button from this page: the old one is removed before
        // its replacement is added. An id of 0 (the field's default) means none was added yet.
        if (statusBarButtonId > 0) {
            super.removeButtonFromStatusBar(statusBarButtonId);
        }
        statusBarButtonId = super.addButtonToStatusBar("保存", v -> saveUserInfo());
    }

    /**
     * 正在保存按钮
     */
    private void savingButton() {
        if (statusBarButtonId > 0) {
            super.removeButtonFromStatusBar(statusBarButtonId);
        }
        // This overload is given no click handler, so the "saving" label is not wired to
        // saveUserInfo while a request runs.
        statusBarButtonId = super.addButtonToStatusBar("正在保存...");
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Backups are taken before any edit, so a failed save restores userInfo and the upload can
        // name the photo it replaces.
        bkpUserPhoto = userInfo.getPhoto();
        bkpUserEmail = userInfo.getEmail();
        CommonFunction.setHeader4Default(mThis, binding.userHeader,
                CommonUtils.getPhotoUrl(userInfo.getPhoto()), userInfo.getUserName());

        // Editable and read-only views get the same values; the layout decides which one is
        // visible.
        binding.userName.setText(userInfo.getUserName());
        binding.userNameReadonly.setText(userInfo.getUserName());
        binding.userNum.setText(userInfo.getUserNum());
        binding.userIdcard.setText(userInfo.getIDCard());
        binding.userIdcardReadonly.setText(userInfo.getIDCard());
        binding.userEmail.setText(bkpUserEmail);

        // A sex that is neither value leaves the radio group unchecked, and the read-only text
        // comes from EnumUtil.
        if (Sex.男.equals(userInfo.getSex())) {
            binding.userSex.check(R.id.sex_male);
        } else if (Sex.女.equals(userInfo.getSex())) {
            binding.userSex.check(R.id.sex_female);
        }
        binding.userSexReadonly.setText(EnumUtil.getEnumName(userInfo.getSex()));
    }

    /**
     * 设置用户信息
     *
     * @param userPhoto
     * @param userEmail
     */
    private void setUserInfo(String userPhoto, String userEmail) {
        // Called with the new values before posting and with the bkp values after a failed
        // request, so userInfo mirrors what the server accepted.
        userInfo.setPhoto(userPhoto);
        userInfo.setEmail(userEmail);
    }

    /**
     * 验证数据
     *
     * @return
     */
    private boolean valid() {

        // 邮箱
        if (StringUtil.isStringEmpty(binding.userEmail.getText().toString().trim())) {
            // do nothing
        } else if (!RegUtil.isEmail(binding.userEmail.getText().toString().trim())) {
            ToastUtil.warnLong(mThis, "邮箱格式不正确！");
            return false;
        } else {
            // An empty email is accepted. A non-empty one must pass RegUtil.isEmail and then a
            // 50-character limit, whose warning CommonUtils shows with the label "邮箱".
            if (!CommonUtils.validLength(mThis, binding.userEmail.getText().toString().trim(), 50, "邮箱")) {
                return false;
            }
        }

        return true;
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Validation failure returns before the button changes, so the save button stays usable.
        if (!valid()) {
            return;
        }

        // 更新按钮
        savingButton();

        // 设置数据
        setUserInfo(StringUtil.isStringEmpty(imageByteStr) ? bkpUserPhoto : UUID.randomUUID().toString() + ".jpg",
                binding.userEmail.getText().toString().trim());

        // Photo holds the old name unless a cropped image is waiting in imageByteStr; then it
        // holds a random "<uuid>.jpg". Only these nine fields are copied into a fresh UserModel
        // for the JSON.
        UserModel user = new UserModel();
        user.setUserID(userInfo.getUserID());
        user.setUserType(userInfo.getUserType());
        user.setLoginName(userInfo.getLoginName());
        user.setUserName(userInfo.getUserName());
        user.setSex(userInfo.getSex());
        user.setPhone(userInfo.getPhone());
        user.setIDCard(userInfo.getIDCard());
        user.setPhoto(userInfo.getPhoto());
        user.setEmail(userInfo.getEmail());

        Map map = new HashMap<>();
        // The whole user goes as one form parameter holding JSON.
        map.put("userInfoJson", GsonUtil.getGsonNull().toJson(user));
        mThis.submitting();
        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(map)
                .response((resultCode, message, result) -> {
                    mThis.endProgress();
                    // imageByteStr is filled by dealPhoto's worker thread, so it is non-empty only
                    // once that encoding has finished. On success the server's result string
                    // becomes the new photo name for the upload. On failure userInfo is reset from
                    // the backups and the save button returns.
                    if (CommonFunction.checkResult(mThis, resultCode, message, false)) {
                        // Success
                        if (StringUtil.isStringNotEmpty(imageByteStr)) {
                            uploadUserPhoto(result);
                        } else {
                            ToastUtil.success(mThis, message);
                            mThis.finish();
                        }
                    } else {
                        // Fail
                        setUserInfo(bkpUserPhoto, bkpUserEmail);
                        // 更新按钮
                        saveButton();
                    }
                }).post(Urls.UPDATE_USER_INFO);
    }

    /**
     * 上传用户头像
     *
     * @param newPhotoName
     */
    private void uploadUserPhoto(String newPhotoName) {
        // The upload sends the Base64 image with the old and the new photo name.
        Map map = new HashMap<>();
        map.put("photoStr", imageByteStr);
        map.put("oldPhotoName", bkpUserPhoto);
        map.put("newPhotoName", newPhotoName);
        mThis.submitting();
        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(map)
                .response((resultCode, message, result) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, resultCode, message)) {
                        // The new name becomes the backup and the image string is cleared before
                        // the page closes. A failed upload only restores the save button.
                        bkpUserPhoto = newPhotoName;
                        // 清空图片数据缓存
                        imageByteStr = null;
                        mThis.finish();
                    } else {
                        // 更新按钮
                        saveButton();
                    }
                }).post(Urls.UPLOAD_USER_PHOTO);
    }

    /**
     * 选择头像
     */
    private void selectHeader() {
        // The dialog is built once and reused on later taps.
        if (selectHeaderDialog == null) {
            selectHeaderDialog = new BottomButtonDialog.Builder(mThis).beginOption()
                    .title("选择头像")
                    .buttonOption()
                    .addButton("拍照", dialog -> needPermission(2101, CAMERA, WRITE_EXTERNAL_STORAGE))
                    .addButton("相册", dialog -> needPermission(2102, WRITE_EXTERNAL_STORAGE)).endOption()
                    .create();
        }
        selectHeaderDialog.show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 缓存路径
        File imageFile = new File(FileUtil.getImageExternalStorageDir(), FileUtil.newImageName("camera"));
        // One file, two Uris: the plain file Uri for the media scanner and the FileUtil Uri handed
        // to the camera as EXTRA_OUTPUT.
        imageMediaUri = Uri.fromFile(imageFile);
        imageUri = FileUtil.getUriForFile(mThis, imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1101);
    }

    /**
     * 从相册中取图片
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1102);
    }

    /**
     * 启动裁剪
     */
    private void cropPhoto() {
        // The extras request a square 400 x 400 JPEG written to imageCropUri instead of returned
        // data. The grant flags let the crop app read and write imageUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("circleCrop", false);

        // 缓存路径
        File imageFile = new File((Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ? FileUtil.getImageExternalStorageDir() : FileUtil.getImageCacheDir(mThis),
                FileUtil.newImageName("crop"));
        // The crop target sits in the external image directory on API levels above P (28) and in
        // the app's image cache directory otherwise.
        imageCropUri = Uri.fromFile(imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 1103);
    }

    /**
     * 显示裁剪后的图片，并在后台压缩编码后删除裁剪文件
     */
    private void dealPhoto() {
        try {
            // The preview loads from the crop file on the UI thread; encoding runs on a worker
            // thread with a size argument of 500 * 1024 = 512000. The crop file is deleted 5
            // seconds later, after which imageCropUri points at nothing.
            binding.userHeader.setImageURI(imageCropUri);
            new Thread() {
                @Override
                public void run() {
                    imageByteStr = ImageUtil.encodeBitmap2Base64Compress(mThis, imageCropUri, 500 * 1024L);
                    try {
                        Thread.sleep(5 * 1000L);
                    } catch (InterruptedException e) {
                        // An interrupted pause is only logged; the crop file is still deleted.
                        Log.e(TAG, "dealPhoto Thread.sleep: ", e);
                    }
                    FileUtil.deleteFile(mThis, imageCropUri);
                }
            }.start();
        } catch (Exception e) {
            // Only exceptions from the preview and thread start land here; any exception thrown
            // inside run() happens on the worker thread and is not caught by this block.
            Log.e(TAG, "dealPhoto: ", e);
        }
    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);
        // Only granted requests arrive here, so a denied permission starts neither the camera nor
        // the gallery.
        switch (requestCode) {
            case 2101: {
                takePhoto();
            }
            break;
            case 2102: {
                pickPhoto();
            }
            break;
        }
    }

    @Override
    protected void afterInit() {

    }

}
