/*
 * Turns Redis pub/sub events for a fixed set of channels into app actions. Subscribe and
 * unsubscribe confirmations look up the matching RedisChannel, flip its subscribed flag and run
 * its callback only when the flag actually changes. Each message is unwrapped if it arrives
 * quoted, parsed as a MessageModel and routed by type to a handler that either logs the user out
 * or updates the sign-in screen when that screen is the topmost activity. Parse and handler errors
 * are logged and swallowed, so one bad message does not end the subscription callback.
 */
package com.cylavik.eq.student.support.redis;

import android.app.Activity;
import android.util.Log;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.feature.common.CastScreenSignActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.model.assist.SignInInfoModel;
import com.cylavik.eq.student.model.base.MessageModel;
import com.cylavik.eq.student.model.enums.NoticeUserInfoType;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.JedisPubSub;

public class JedisSubscriber extends JedisPubSub {
    private final static String TAG = JedisSubscriber.class.getSimpleName();

    /**
     * Keyed by channel name; if the constructor list holds the same name twice, the later entry
     * replaces the earlier one.
     */
    private Map<String, RedisChannel> mRedisChannelMap = new HashMap<>();

    public JedisSubscriber(List<RedisChannel> redisChannelList) {
        for (RedisChannel redisChannel : redisChannelList)
            mRedisChannelMap.put(redisChannel.getChannel(), redisChannel);
    }

    @Override
    public void onMessage(String channel, String message) {
        super.onMessage(channel, message);

        Log.d(TAG, "接收消息成功！" + "onMessage: channel = " + channel + ", message = " + message + "!");

        try {
            // Messages published as a quoted JSON string are unescaped and unwrapped first
            if (message.startsWith("\"")) {
                // For a raw message such as "{\"msgType\":...}" wrapped in quotes, the
                // replacements give "{"msgType":...}" and the substring then drops the outer
                // quotes, leaving plain JSON for Gson.
                message = message.replace("\\\\", "\\").replace("\\\"", "\"");
                // Assumes the closing quote is the last character; the first and last characters
                // are dropped whatever they are.
                message = message.substring(1, message.length() - 1);
            }

            MessageModel messageModel = GsonUtil.getGson().fromJson(message, MessageModel.class);

            // A message with no type makes the enum switch throw, which ends up in the catch
            // below.
            dealMessage(messageModel);
        } catch (Exception e) {
            Log.e(TAG, "onMessage: ", e);
        }
    }

    @Override
    public void onSubscribe(String channel, int subscribedChannels) {
        super.onSubscribe(channel, subscribedChannels);

        Log.d(TAG, "订阅成功！" + "onSubscribe: channel = " + channel + ", subscribedChannels = " + subscribedChannels + "!");

        // Confirmations for channels that were not passed to the constructor are ignored.
        RedisChannel redisChannel = mRedisChannelMap.get(channel);
        if (redisChannel != null) {
            // The flag check keeps a repeated confirmation from rerunning subFunction, which for
            // the user channel publishes a ForceLogout.
            if (!redisChannel.isSubscribed()) {
                redisChannel.setSubscribed(true);

                if (redisChannel.getSubFunction() != null)
                    redisChannel.getSubFunction().callback();
            }
        }
    }

    @Override
    public void onUnsubscribe(String channel, int subscribedChannels) {
        super.onUnsubscribe(channel, subscribedChannels);

        Log.d(TAG, "取消订阅成功！" + "onUnsubscribe: channel = " + channel + ", subscribedChannels = " + subscribedChannels + "!");

        RedisChannel redisChannel = mRedisChannelMap.get(channel);
        if (redisChannel != null) {
            // Mirrors onSubscribe: unsubFunction runs only on a change from subscribed to
            // unsubscribed.
            if (redisChannel.isSubscribed()) {
                redisChannel.setSubscribed(false);

                if (redisChannel.getUnsubFunction() != null)
                    redisChannel.getUnsubFunction().callback();
            }
        }
    }

    private void dealMessage(MessageModel model) {
        switch (model.getMsgType()) {
            case WebOnline:
                web(model);
                break;
            case ForceLogout:
                logout(model);
                break;
            case UserInfoChanged:
                userInfoChanged(model);
                break;
            case CastScreenStarted:
                castScreenStarted(model);
                break;
            case SignInOver:
                signInOver(model);
                break;
            default:
                break;
        }
    }

    private void web(MessageModel model) {

    }

    /**
     * The ForceLogout this device publishes on subscribing carries its own device id and is
     * skipped here; any other id means another device of the same user has subscribed, so this one
     * logs out.
     */
    private void logout(MessageModel model) {
        String deviceId = model.getMsg();
        if (App.getDeviceId_2().equals(deviceId))
            return;

        CommonFunction.logout(LoginActivity.ARG_OFFLINE_FORCE_LOGOUT);
    }

    /**
     * The message body is a type code compared as a decimal string with the NoticeUserInfoType
     * values; an unknown code still logs out, with an empty message.
     */
    private void userInfoChanged(MessageModel model) {
        String type = model.getMsg();

        String msg;
        if (String.valueOf(NoticeUserInfoType.PwdChanged.getValue()).equals(type)) {
            msg = "您的密码已被修改，请重新登录！\n如有异常，请联系管理员";
        } else if (String.valueOf(NoticeUserInfoType.PwdReset.getValue()).equals(type)) {
            msg = "您的密码已被重置，请重新登录！\n如有异常，请联系管理员";
        } else if (String.valueOf(NoticeUserInfoType.UserLocked.getValue()).equals(type)) {
            msg = "您的帐号已被锁定，请重新登录！\n如有异常，请联系管理员";
        } else {
            msg = "";
        }

        CommonFunction.logout(msg);
    }

    private void castScreenStarted(MessageModel model) {
        // Only the topmost activity is checked; if the sign-in screen is not in front, the event
        // is dropped. The message body is itself JSON for a SignInInfoModel.
        Activity activity = CommonActivityManager.getLastActivity();
        if (activity instanceof CastScreenSignActivity) {
            SignInInfoModel infoModel = GsonUtil.getGson().fromJson(model.getMsg(), SignInInfoModel.class);

            ((CastScreenSignActivity) activity).setCastScreenStarted(infoModel);
        }
    }

    private void signInOver(MessageModel model) {
        Activity activity = CommonActivityManager.getLastActivity();
        if (activity instanceof CastScreenSignActivity) {
            SignInInfoModel infoModel = GsonUtil.getGson().fromJson(model.getMsg(), SignInInfoModel.class);

            ((CastScreenSignActivity) activity).setSignInOver(infoModel);
        }
    }
}
