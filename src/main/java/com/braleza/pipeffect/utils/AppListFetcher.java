/*
 * Sends one request to AppConfig.serverBaseUrl plus an endpoint and hands the status and body to a
 * JsonResponseCallback, all on the calling thread. For GET the params become the query string; for
 * POST they are written as the UTF-8 body. The body comes from the input stream on a 2xx answer
 * and from the error stream otherwise.
 */
package com.braleza.pipeffect.utils;

import com.braleza.pipeffect.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the app-list server (AppConfig.serverBaseUrl + endpoint) on the calling thread; callers
 * run it on a background thread.
 */
public class AppListFetcher {

    /**
     * A 2xx answer goes to onSuccess, any other to onFailure, with status and body; a failed
     * connection goes to onFailure with status 0 and the error's message.
     */
    public static void fetch(String params, String endpoint, boolean usePost, JsonResponseCallback callback) {
        String url = AppConfig.serverBaseUrl + endpoint;
        // An empty params string adds no "?"; params must not be null.
        if (!usePost && params.length() > 0) {
            url += "?" + params;
        }
        int statusCode;
        boolean success;
        String response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A connect or read taking over 10 s throws an IOException and ends in onFailure with
            // status 0.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (usePost) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            statusCode = connection.getResponseCode();
            success = statusCode >= 200 && statusCode < 300;
            // The error stream is null when the server sent no body, which becomes an empty
            // string.
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            response = in == null ? "" : readAll(in);
            connection.disconnect();
        } catch (IOException e) {
            callback.onFailure(0, e.getMessage());
            return;
        }
        // The callbacks run outside the try, so an exception they throw is not reported as a
        // failed connection.
        if (success) {
            callback.onSuccess(statusCode, response);
        } else {
            callback.onFailure(statusCode, response);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        try (InputStream input = in) {
            while ((count = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
