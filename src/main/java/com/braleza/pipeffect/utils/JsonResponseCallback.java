/*
 * Receives one fetch outcome: the HTTP status, or 0 without an answer, and the body.
 */
package com.braleza.pipeffect.utils;

public interface JsonResponseCallback {
    void onSuccess(int statusCode, String response);

    void onFailure(int statusCode, String response);
}
