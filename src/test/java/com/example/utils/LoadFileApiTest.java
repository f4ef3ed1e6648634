/*
 * Plain JUnit test that calls LoadFileApi through Retrofit against a MockWebServer. It checks that
 * the body bytes come back unchanged and that the URL passed in is the path requested.
 */
package com.example.utils;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Retrofit;

public class LoadFileApiTest {

    @Test
    public void loadPdfFileReturnsTheFilesBytes() throws Exception {
        // Non-ASCII text makes any decoding or re-encoding of the body change the bytes.
        byte[] pdf = "%PDF-1.4 账单".getBytes(StandardCharsets.UTF_8);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(pdf)));
        server.start();
        try {
            // Retrofit's builder needs a base URL, even though the call below is given a full one.
            LoadFileApi api = new Retrofit.Builder().baseUrl(server.url("/")).build().create(LoadFileApi.class);
            assertArrayEquals(pdf, api.loadPdfFile(server.url("/files/bill.pdf").toString()).execute().body().bytes());
            assertEquals("/files/bill.pdf", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
