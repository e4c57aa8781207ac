// Stand-in of the school's API server: login, tokens, account, messages, common and video endpoints
// (/Api/Common/...).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static stubserver.ApiServer.*;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ApiServer s) {
        // ---------- 登录：密码存 md5(明文)，登录传 md5(md5(明文) + salt)
        s.on("Common/Login/StudentGetSalt", r -> s.secret("salt:" + r.s("account"), rnd()));
        s.on("Common/Login/AppStudentLoginNew", r -> {
            JsonObject u = byAccount(s, r.s("loginName"));
            String salt = s.secrets.remove("salt:" + r.s("loginName"));
            if (u == null || salt == null || !md5(str(u, "Pwd") + salt).equalsIgnoreCase(String.valueOf(r.s("loginPwd"))))
                return new Reply(-2, "账号或密码错误！", null);
            if (flag(u, "InitialPwd")) return new Reply(-101, "您的密码是初始密码，请先修改密码！", obj("ticket", ticket(s, u)));
            return login(s, u);
        });
        s.on("Common/Login/AppStudentLoginSSO", r -> {
            for (JsonElement e : s.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                if (r.s("loginName") != null && r.s("loginName").equals(str(u, "ssoAccount")) && String.valueOf(str(u, "ssoPwd")).equals(r.s("loginPwd")))
                    return login(s, u);
            }
            return new Reply(-2, "门户账号或密码错误！", null);
        });
        s.on("Common/Common/GetSaltByID", r -> s.secret("salt:#" + r.uid(), rnd()));
        s.on("Common/Login/AppLoginValidNew", r -> pwdMatches(s, r.user(), r.s("loginPwd")) ? login(s, r.user())
                : fail("登录信息已失效，请重新登录！"));
        s.on("Common/Login/AppStudentChangeInitialPwdNew", r -> setPwd(s, r.s("ticket"), r.s("newPwd")));
        s.on("Common/Login/AppStudentSetNewPwdNew", r -> setPwd(s, r.s("ticket"), r.s("newPwd")));
        s.on("Common/Login/StudentGetVerifyCode", r -> {
            if (r.s("phone") == null || s.find("users", "Phone", r.s("phone")) == null) return fail("该手机号未绑定账号！");
            s.smsCode("sms", r.s("phone"));
            return ok("验证码已发送！");
        });
        s.on("Common/Login/StudentCheckVerifyCode", r -> {
            if (!codeMatches(s, "sms", r)) return fail("验证码错误！");
            return ticket(s, s.find("users", "Phone", r.s("phone")));
        });
        s.on("Common/Login/LoginForQRCodeNew", r -> {
            JsonObject q = s.find("qrLogins", "qrToken", r.s("qrToken"));
            if (q == null || num(q, "Status") != 0) return fail("二维码已失效，请刷新后重新扫描！");
            if (r.i("loginFlag") == 1) {
                q.addProperty("Status", 1);
                q.addProperty("UserID", r.uid());
                return ok("登录成功！");
            }
            return ok("请确认登录");
        });

        // ---------- 令牌
        s.on("Common/Common/RefreshAccessToken", r -> {
            JsonObject ss = s.session();
            if (ss == null || expired(ss.getAsJsonObject("RefreshToken")) || !signed(r, ss.getAsJsonObject("RefreshToken")))
                return new Reply(-106, "登录信息过期，请先重新登录！", null);
            // A still valid access token is handed out again: parallel requests that each refresh keep a token that works
            if (expired(ss.getAsJsonObject("AccessToken"))) ss.add("AccessToken", token(s, num(ss, "UserID"), "accessTokenExpires", 7200));
            return obj("AccessToken", ss.get("AccessToken"), "RefreshToken", ss.get("RefreshToken"));
        });
        s.on("Common/Common/UpdateAppUserToken", r -> {
            if (s.session() != null) s.session().addProperty("PushToken", r.s("deviceToken"));
            return ok("成功！");
        });
        s.on("Common/Common/DeleteAppUserToken", r -> {
            if (s.session() != null) s.session().remove("PushToken");
            return ok("成功！");
        });

        // ---------- 用户信息
        s.on("Common/Common/AppGetUserInfoAndFunctionList", r -> obj("userInfo", userOut(r.user()), "functionList", s.arr("functions")));
        s.on("Common/Common/UpdateUserInfo", r -> {
            JsonObject in = JsonParser.parseString(r.s("userInfoJson")).getAsJsonObject(), u = r.user();
            u.add("Email", in.get("Email"));
            if (str(in, "Photo") != null) u.addProperty("Photo", str(in, "Photo"));
            return new Reply(1, "保存成功！", str(u, "Photo") == null ? "" : str(u, "Photo"));
        });
        s.on("Common/Common/UploadUserPhoto", r -> {
            if (r.s("oldPhotoName") != null) s.files.remove("/Upload/Image/UserPhoto/" + r.s("oldPhotoName"));
            s.files.put("/Upload/Image/UserPhoto/" + r.s("newPhotoName"), Base64.getMimeDecoder().decode(r.p.getOrDefault("photoStr", "")));
            r.user().addProperty("Photo", r.s("newPhotoName"));
            return r.s("newPhotoName");
        });
        s.on("Common/Common/GetVerifyCodeForChangePhone", r -> {
            JsonObject other = s.find("users", "Phone", r.s("phone"));
            if (r.s("phone") == null || other != null && other != r.user()) return fail("该手机号已被其他账号使用！");
            s.smsCode("phone", r.s("phone"));
            return ok("验证码已发送！");
        });
        s.on("Common/Common/CheckVerifyCodeForChangePhone", r -> {
            if (!codeMatches(s, "phone", r)) return fail("验证码错误！");
            s.secret("verified:" + r.s("phone"), "1");
            return ok("验证成功！");
        });
        s.on("Common/Common/UpdateAccountInfo", r -> {
            JsonObject u = r.user(), cfg = s.obj("serverConfig");
            String name = r.s("loginName"), phone = r.s("userPhone");
            JsonObject other = s.find("users", "LoginName", name);
            boolean newName = name != null && !name.equals(str(u, "LoginName")), newPhone = phone != null && !phone.equals(str(u, "Phone"));
            if (newName && num(cfg, "StudentModifyAccountFlag") != 1) return fail("不允许修改登录账号！");
            if (newName && other != null) return fail("该登录账号已被使用！");
            if (newPhone && s.secrets.remove("verified:" + phone) == null) return fail("请先验证新手机号！");
            if (newName) u.addProperty("LoginName", name);
            if (newPhone) u.addProperty("Phone", phone);
            return new Reply(1, "保存成功！", "");
        });
        s.on("Common/Common/AppChangePwdNew", r -> {
            if (!pwdMatches(s, r.user(), r.s("oldPwd"))) return fail("原密码错误！");
            r.user().addProperty("Pwd", String.valueOf(r.s("newPwd")).toLowerCase());
            return ok("密码修改成功！");
        });
        s.on("Common/Common/BindPhoneIMEI", r -> {
            if (r.s("phoneIMEI") == null) return fail("缺少手机IMEI码！");
            JsonObject other = s.find("users", "PhoneIMEI", r.s("phoneIMEI"));
            if (other != null && other != r.user()) return new Reply(-1, "本机已绑定其他账号", str(other, "LoginName"));
            r.user().addProperty("PhoneIMEI", r.s("phoneIMEI"));
            return ok("绑定成功！");
        });

        // ---------- 消息
        s.on("Common/Message/GetMyUnreadMessageCount", r -> messages(s, r).stream().filter(m -> num(m, "ReadFlag") == 0).count());
        s.on("Common/Message/GetMyMessageList", r -> s.page(r, messages(s, r).stream()
                .filter(m -> num(m, "ReadFlag") == r.i("pStatus") && (r.s("pTitle") == null || String.valueOf(str(m, "Title")).contains(r.s("pTitle"))))
                .sorted(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "CreateTime"))).reversed()).toList()));
        s.on("Common/Message/ReadMessage", r -> read(s, r, "NotifyReceiveUserID", r.s("notifyReceiveUserID")));
        s.on("Common/Message/ReadMessageByNotify", r -> read(s, r, "NotifyID", r.s("notifyID")));
        s.on("Common/Message/ReadAllMessage", r -> read(s, r, null, null));

        // ---------- 公共
        s.on("Common/Common/GetServerTime", r -> now());
        s.on("Common/Common/GetServerConfig", r -> s.obj("serverConfig"));
        s.on("Common/Common/GetMoreServerConfig", r -> s.obj("serverConfig"));
        s.on("Common/Common/GetWebViewUrl", r -> {
            JsonElement e = s.obj("webViewUrls").get(String.valueOf(r.s("key")));
            return e != null ? e : obj("Url", "", "IsOldView", false);
        });
        s.on("Common/Common/AndroidAppStudentCheckUpdate", r -> {
            JsonObject v = s.obj("version").deepCopy();
            if (num(v, "VersionCode") <= r.i("v")) v.addProperty("UpdateStatus", 1); // 不更新
            return v;
        });
        s.on("Common/Common/UploadImageGallery", r -> {
            for (int i = 1; r.s("fileName_" + i) != null; i++)
                if (r.s("fileBase64_" + i) != null)
                    s.files.put("/Upload" + r.s("folderPath") + r.s("fileName_" + i), Base64.getMimeDecoder().decode(r.s("fileBase64_" + i)));
            return ok("上传成功！");
        });
        s.on("Common/Common/UploadImage", r -> {
            JsonObject g = s.obj("galleries").getAsJsonObject(String.valueOf(r.i("imageGalleryID")));
            if (g == null) return fail("图集不存在！");
            s.files.put("/Upload" + str(g, "FolderPath") + r.s("fileName"), Base64.getMimeDecoder().decode(r.p.getOrDefault("fileBase64", "")));
            if (!arr(g, "Names").toString().contains("\"" + r.s("fileName") + "\"")) arr(g, "Names").add(r.s("fileName"));
            return str(g, "FolderPath");
        });
        s.on("Common/Common/DeleteImage", r -> {
            JsonObject g = s.obj("galleries").getAsJsonObject(String.valueOf(r.i("imageGalleryID")));
            if (g == null) return fail("图集不存在！");
            s.files.remove("/Upload" + str(g, "FolderPath") + r.s("fileName"));
            arr(g, "Names").remove(new JsonPrimitive(String.valueOf(r.s("fileName"))));
            return ok("删除成功！");
        });

        // ---------- 阿里云点播
        s.on("Common/AliyunVod/GetPlayAuth", r -> obj("PlayAuth", Base64.getEncoder().encodeToString(("stub-play-auth:" + r.s("videoId")
                + ":" + System.currentTimeMillis()).getBytes()), "CoverUrl", "{BASE}/Upload/Image/VideoCover/" + r.s("videoId") + ".jpg"));
        s.on("Common/AliyunVod/SaveUserVideoHistory", r -> {
            s.obj("videoHistory").addProperty(String.valueOf(r.s("videoId")), r.i("curTime"));
            return ok("成功！");
        });
        s.on("Common/AliyunVod/DeleteVideos", r -> ok("删除成功！"));
    }

    private static JsonObject byAccount(ApiServer s, String account) {
        if (account == null) return null;
        for (String f : new String[]{"LoginName", "UserNum", "Phone"}) {
            JsonObject u = s.find("users", f, account);
            if (u != null) return u;
        }
        return null;
    }

    /** loginPwd == md5(Pwd + the salt last given by GetSaltByID). */
    private static boolean pwdMatches(ApiServer s, JsonObject u, String pwd) {
        String salt = s.secrets.remove("salt:#" + num(u, "UserID"));
        return salt != null && md5(str(u, "Pwd") + salt).equalsIgnoreCase(String.valueOf(pwd));
    }

    private static boolean codeMatches(ApiServer s, String kind, ApiServer.Req r) {
        String key = kind + ":" + r.s("phone");
        if (r.s("verifyCode") == null || !r.s("verifyCode").equals(s.secrets.get(key))) return false;
        s.secrets.remove(key);
        return true;
    }

    private static String ticket(ApiServer s, JsonObject u) {
        String t = rnd();
        s.secret("ticket:" + t, str(u, "UserID"));
        return t;
    }

    private static Reply setPwd(ApiServer s, String ticket, String newPwd) {
        String uid = s.secrets.remove("ticket:" + ticket);
        JsonObject u = uid == null ? null : s.find("users", "UserID", uid);
        if (u == null || newPwd == null) return fail("凭证已失效，请重新操作！");
        u.addProperty("Pwd", newPwd.toLowerCase());
        u.remove("InitialPwd");
        return ok("密码设置成功！");
    }

    /** LoginResultModel with a fresh session (access and refresh token) for the user. */
    private static JsonObject login(ApiServer s, JsonObject u) {
        int uid = num(u, "UserID");
        JsonObject ss = obj("UserID", uid, "AccessToken", token(s, uid, "accessTokenExpires", 7200),
                "RefreshToken", token(s, uid, "refreshTokenExpires", 604800));
        s.data().add("session", ss);
        return obj("userInfo", userOut(u), "functionList", s.arr("functions"),
                "verifyToken", obj("AccessToken", ss.get("AccessToken"), "RefreshToken", ss.get("RefreshToken")), "ticket", null);
    }

    private static JsonObject token(ApiServer s, int uid, String setting, int def) {
        return obj("Uid", uid, "Token", rnd(), "Timestamp", System.currentTimeMillis(), "Expires", s.setting(setting, def));
    }

    private static JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("ssoPwd");
        o.remove("InitialPwd");
        return o;
    }

    private static List<JsonObject> messages(ApiServer s, ApiServer.Req r) {
        return s.select(s.arr("messages"), r).stream().filter(m -> num(m, "UserID") == r.uid()).toList();
    }

    private static Reply read(ApiServer s, ApiServer.Req r, String field, String id) {
        int n = 0;
        for (JsonObject m : messages(s, r)) {
            if (field != null && !String.valueOf(id).equals(str(m, field)) || num(m, "ReadFlag") == 1) continue;
            m.addProperty("ReadFlag", 1);
            m.addProperty("UpdateReadFlagTime", now());
            m.addProperty("UpdateReadFlagPlatform", r.i("updateReadPlatform"));
            n++;
        }
        return field != null && n == 0 && messages(s, r).stream().noneMatch(m -> String.valueOf(id).equals(str(m, field)))
                ? fail("消息不存在！") : ok("成功！");
    }
}
