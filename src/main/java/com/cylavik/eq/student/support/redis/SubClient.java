/*
 * Runs a Redis subscription on its own thread. The run loop subscribes the shared subscriber to
 * whatever channel names remain and blocks until that subscription ends. The unsubscribe methods,
 * called from other threads, shrink the name list and tell the subscriber to drop channels. This
 * lets the blocking subscribe return, so the loop ends once the list is empty.
 */
package com.cylavik.eq.student.support.redis;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

public class SubClient extends Thread {
    private OnSubscribeListener mListener;
    private static final String TAG = SubClient.class.getSimpleName();
    private JedisPubSub mJedisSubscriber;
    private List<String> mChannelList;
    private int mClientNo;
    /**
     * Shared by all instances and incremented per construction, so the first client is numbered 1,
     * the next 2; the number only labels log lines.
     */
    private static int sClientNo = 0;
    private String logJedis;

    public SubClient(List<RedisChannel> redisChannelList) {
        this(redisChannelList, null);
    }

    public SubClient(List<RedisChannel> redisChannelList, OnSubscribeListener listener) {
        this.mJedisSubscriber = new JedisSubscriber(redisChannelList);

        // Channel names are copied into a list this object owns, so unsubscribing removes names
        // here without altering the caller's list.
        mChannelList = new ArrayList<>();
        for (RedisChannel redisChannel : redisChannelList)
            mChannelList.add(redisChannel.getChannel());

        this.mListener = listener;
        mClientNo = ++sClientNo;
        logJedis = "Jedis(" + mClientNo + ") ";
    }

    @Override
    public void run() {
        // Resubscribe after a 5 second pause until every channel has been unsubscribed
        while (mChannelList != null && !mChannelList.isEmpty()) {
            Jedis jedis = null;
            try {
                jedis = JedisUtil.getJedis();

                // Called before every attempt, including each retry after an error.
                if (mListener != null)
                    mListener.onSubscribe();

                // The array is rebuilt from the list on each pass, so channels removed earlier are
                // not subscribed again.
                jedis.subscribe(mJedisSubscriber, mChannelList.toArray(new String[]{}));

                Log.d(TAG, logJedis + "订阅已全部取消，回收！");
            } catch (Exception e) {
                Log.w(TAG, logJedis + "订阅途中出错！", e);
            } finally {
                try {
                    if (jedis != null)
                        jedis.close();
                } catch (Exception e) {
                    Log.w(TAG, logJedis + "回收连接出错！", e);
                }

                // The pause also follows the final pass, before the loop sees the empty list.
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    Log.e(TAG, logJedis + "5秒延时出错！", e);
                }
            }
        }
    }

    public int getClientNo() {
        return mClientNo;
    }

    public synchronized void unsubscribe() {
        mChannelList.clear();
        try {
            mJedisSubscriber.unsubscribe();
        } catch (Exception e) {
            Log.e(TAG, logJedis + "取消订阅失败！", e);
        }
    }

    public synchronized boolean unsubscribe(String... channels) {
        return unsubscribe(Arrays.asList(channels));
    }

    /**
     * With names [a, b], unsubscribe(a) returns false, unsubscribe(c) returns false because
     * nothing matched, and a later unsubscribe(b) returns true.
     */
    public synchronized boolean unsubscribe(List<String> channels) {
        List<String> channelList = new ArrayList<>();
        for (String channel : channels)
            if (mChannelList.contains(channel))
                channelList.add(channel);

        if (channelList.isEmpty())
            return false;

        mChannelList.removeAll(channelList);
        try {
            mJedisSubscriber.unsubscribe(channelList.toArray(new String[]{}));
        } catch (Exception e) {
            Log.e(TAG, logJedis + "取消订阅失败！", e);
        }

        return mChannelList.isEmpty();
    }

    public interface OnSubscribeListener {
        void onSubscribe();
    }
}
