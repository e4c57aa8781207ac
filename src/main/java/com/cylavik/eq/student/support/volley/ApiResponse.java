/*
 * Receives a request's status code, server message and decoded result.
 */
package com.cylavik.eq.student.support.volley;

public interface ApiResponse<T> {
    void response(int status, String message, T result);
}
