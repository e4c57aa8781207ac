/*
 * Checked exception for badge update failures, which can optionally carry the underlying exception
 * as its cause.
 */
package com.cylavik.eq.student.support.badge;

public class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String message, Exception e) {
        super(message, e);
    }

}
