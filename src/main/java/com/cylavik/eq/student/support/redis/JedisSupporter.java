/*
 * Starts and stops Redis subscription clients for the logged-in user's channel. subscribe builds
 * the per-user RedisChannel, wraps it in a SubClient, records the client in a static map keyed by
 * client number and starts it; the unsubscribe methods walk that map on a new thread and drop the
 * clients they stop. Login and logout differ from foreground and background only in also calling
 * CommonActivityManager to enable or reset its pub/sub state. App login info must be available
 * before subscribing.
 */
package com.cylavik.eq.student.support.redis;

import android.util.SparseArray;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.model.base.MessageModel;
import com.cylavik.eq.student.model.enums.MessageType;
import com.cylavik.eq.student.support.json.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.Jedis;

public class JedisSupporter {
    /**
     * Holds each started client, keyed by its client number, until an unsubscribe removes it.
     */
    private static SparseArray<SubClient> clientList = new SparseArray<>();

    public static void foregroundSubscribe() {
        subscribe(false);
    }

    public static void loginSubscribe() {
        subscribe(true);
    }

    public static void subscribe(boolean isNeedFBPubSub) {
        List<RedisChannel> redisChannelList = new ArrayList<>();

        redisChannelList.add(generateUserChannel());

        subscribe(isNeedFBPubSub, redisChannelList);
    }

    private static RedisChannel generateUserChannel() {
        // One channel per user, e.g. user ID 42 gives "EQStudentAppChU:42", so every device of
        // that user shares it.
        String channel = "EQStudentAppChU:" + App.getLoginInfo().getUserID();

        RedisChannel redisChannel = new RedisChannel();
        redisChannel.setChannel(channel);
        // Once subscribed, announce this device so other devices of the same user are logged out
        redisChannel.setSubFunction(() -> {
            MessageModel model = new MessageModel();
            model.setMsgType(MessageType.ForceLogout);
            model.setMsg(App.getDeviceId_2());

            Jedis jedis = JedisUtil.getJedis();

            jedis.publish(channel, GsonUtil.getGson().toJson(model));

            // Closing the connection from JedisUtil.getJedis releases it after the single publish.
            jedis.close();
        });

        return redisChannel;
    }

    public static synchronized void subscribe(boolean isNeedFBPubSub, List<RedisChannel> redisChannelList) {
        // The callback handed to SubClient touches CommonActivityManager only on the login path.
        SubClient client = new SubClient(redisChannelList, () -> {
            if (isNeedFBPubSub)
                CommonActivityManager.canFBPubSub();
        });

        clientList.put(client.getClientNo(), client);

        client.start();
    }

    public static void backgroundUnSubscribe() {
        unsubscribe(false);
    }

    public static void logoutUnSubscribe() {
        unsubscribe(true);
    }

    public static void unsubscribe(boolean isNeedResetFBPubSub) {
        // Runs on a new thread, so this method returns before any client has been unsubscribed.
        new Thread() {
            @Override
            public void run() {
                if (isNeedResetFBPubSub)
                    CommonActivityManager.resetFBPubSub();

                for (int i = 0; i < clientList.size(); i++) {
                    SubClient client = clientList.valueAt(i);
                    client.unsubscribe();
                }

                clientList.clear();
            }
        }.start();
    }

    public static void unsubscribe(boolean isNeedResetFBPubSub, List<String> channels) {
        // The channel names are copied before the thread starts, so later changes to the caller's
        // list do not affect it.
        List<String> channelList = new ArrayList<>(channels);

        new Thread() {
            @Override
            public void run() {
                if (isNeedResetFBPubSub)
                    CommonActivityManager.resetFBPubSub();

                // Client numbers are collected and removed after the loop so that removing entries
                // does not shift the indexes the loop is walking.
                List<Integer> clientNos = new ArrayList<>();
                for (int i = 0; i < clientList.size(); i++) {
                    SubClient client = clientList.valueAt(i);
                    if (client.unsubscribe(channelList))
                        clientNos.add(client.getClientNo());
                }

                for (Integer clientNo : clientNos) {
                    clientList.remove(clientNo);
                }
            }
        }.start();
    }
}
