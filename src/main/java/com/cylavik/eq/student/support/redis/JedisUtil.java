/*
 * Provides the Redis connections used for publishing: a lazily built pool, or a single Jedis
 * connection, each created through double-checked locking on one shared lock. init builds the pool
 * on a background thread; getJedis returns a pooled connection, else the single connection, and
 * null when neither has been created. The host is the debug host setting when one is set,
 * otherwise a fixed address. Creation errors are logged and leave the field null.
 */
package com.cylavik.eq.student.support.redis;

import android.util.Log;

import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.util.StringUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class JedisUtil {
    private final static String TAG = JedisUtil.class.getSimpleName();

    private static Jedis jedis;
    private final static Object lock = new Object();

    public static void init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JedisUtil.jedisPoolInit();
            }
        }).start();
    }

    public static void jedisInit() {
        if (jedis == null) {
            synchronized (lock) {
                if (jedis == null) {
                    createJedis();
                }
            }
        }
    }

    private static JedisPool jedisPool;

    public static void jedisPoolInit() {
        if (jedisPool == null) {
            synchronized (lock) {
                if (jedisPool == null) {
                    createJedisPool();
                }
            }
        }
    }

    private static void createJedis() {
        try {
            // The last argument is the connection timeout in milliseconds.
            jedis = new Jedis(host(), 6364, 3000);
            jedis.auth("REDIS_PASSWORD");
            jedis.select(2);
        } catch (Exception e) {
            Log.e(TAG, "createJedis: ", e);
        }
    }

    private static void createJedisPool() {
        try {
            JedisPoolConfig poolConfig = new JedisPoolConfig();
            poolConfig.setJmxEnabled(false);
            poolConfig.setMaxWaitMillis(2000);
            // At most two connections exist, none are kept idle, each is tested when created and
            // when borrowed, and a borrower waits up to 2000 ms for a free one.
            poolConfig.setMaxTotal(2);
            poolConfig.setMaxIdle(0);
            poolConfig.setTestOnCreate(true);
            poolConfig.setTestOnBorrow(true);
            jedisPool = new JedisPool(poolConfig, host(), 6364, 3000, "REDIS_PASSWORD", 2);
        } catch (Throwable e) {
            Log.e(TAG, "createJedisPool: ", e);
        }
    }

    /** 设置了主机地址时，Redis 也连接该主机 */
    private static String host() {
        String debugHost = CommonFunction.readDebugHostAddress();
        return StringUtil.isStringNotEmpty(debugHost) ? debugHost : "203.0.113.10";
    }

    /**
     * The pool is preferred when both exist; the init calls inside each branch only run once that
     * field is already set.
     */
    public static Jedis getJedis() {
        Jedis j = null;

        if (jedisPool != null) {
            jedisPoolInit();
            j = jedisPool.getResource();
        } else if (jedis != null) {
            jedisInit();
            j = jedis;
        }

        return j;
    }
}
