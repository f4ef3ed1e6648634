/*
 * Sends a blocking POST with a body the caller builds, through one OkHttpClient per manager, and
 * returns the reply as text.
 */
package com.example.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientManager {

    private final OkHttpClient client = new OkHttpClient();

    /**
     * POST 请求体，返回服务器回复的文本
     */
    public String postJson(String url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        // Try-with-resources closes the response once the body is read. Any HTTP status returns
        // its body; only transport failures throw IOException.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
