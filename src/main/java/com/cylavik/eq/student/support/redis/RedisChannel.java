/*
 * Describes one Redis channel: its name, optional callbacks for subscribe and unsubscribe
 * confirmations, and a flag that JedisSubscriber flips so each callback runs only when the state
 * actually changes.
 */
package com.cylavik.eq.student.support.redis;

import com.cylavik.eq.student.support.interfaces.CallbackFunction;

public class RedisChannel {
    private String channel;

    /**
     * Either callback may be null; JedisSubscriber checks for null before calling.
     */
    private CallbackFunction subFunction, unsubFunction;

    /**
     * Starts false, so the first subscribe confirmation runs subFunction.
     */
    private boolean isSubscribed;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public CallbackFunction getSubFunction() {
        return subFunction;
    }

    public void setSubFunction(CallbackFunction subFunction) {
        this.subFunction = subFunction;
    }

    public CallbackFunction getUnsubFunction() {
        return unsubFunction;
    }

    public void setUnsubFunction(CallbackFunction unsubFunction) {
        this.unsubFunction = unsubFunction;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }
}
