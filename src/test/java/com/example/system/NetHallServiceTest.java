/*
 * Runs NetHallService against a MockWebServer whose address is written to SERVER_URL before each
 * test. It checks the exact POST the service sends and the log of the reply. It also checks that a
 * null intent or another task type sends nothing, and that a refused connection only prints a
 * stack trace. The work happens off the test thread, so results are polled.
 */
package com.example.system;

import static org.junit.Assert.*;

import android.content.Intent;

import com.example.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetHallServiceTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // SERVER_URL has no trailing slash; the recorded request line shows the service appends
        // "/SmartServer/..." itself.
        SharedPreferencesUtil.putStringExtra(RuntimeEnvironment.getApplication(), SystemConfigkey.SERVER_URL,
                "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void start(int type) {
        // The intent carries only the int extra "type" that the service switches on.
        Robolectric.buildService(NetHallService.class, new Intent().putExtra("type", type)).create().startCommand(0, 1);
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds, and returns the final check so a timeout
     * shows up as a failed assertion, not an exception.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void versionRequestPostsFormToConfiguredServerAndLogsReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"version\":\"2.1\"}"));
        start(NetHallService.TASK_TYPE_LOGIN_DATA_TYPE);
        // Blocks until the request arrives or ten seconds pass; a timeout gives null and the next
        // line fails.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /SmartServer/system/smart.action?method=getVersion HTTP/1.1", request.getRequestLine());
        assertEquals("username=demo_user&password=YOUR_PASSWORD", request.getBody().readUtf8());
        // The reply is logged after the request completes on another thread, so the test polls
        // before reading the log.
        assertTrue(waitFor(() -> !ShadowLog.getLogsForTag("-----").isEmpty()));
        // The reply body is logged right after a "jsondata" prefix, with no separator.
        assertEquals("jsondata{\"version\":\"2.1\"}", ShadowLog.getLogsForTag("-----").get(0).msg);
    }

    @Test
    public void nullIntentOrOtherTypeSendsNothing() throws Exception {
        // onStartCommand is called directly because a service built without an intent would
        // otherwise receive a non-null default intent.
        Robolectric.buildService(NetHallService.class).create().get().onStartCommand(null, 0, 1);
        start(2);
        // One second of silence covers both starts above, since both would reach this server.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void serverDownGivesStackTraceNotCrash() throws Exception {
        // With the server shut down, connecting to its old port fails with ConnectException.
        server.shutdown();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Autoflush pushes each printed line into the buffer that the polling check reads.
        System.setErr(new PrintStream(err, true));
        try {
            start(NetHallService.TASK_TYPE_LOGIN_DATA_TYPE);
            assertTrue(waitFor(() -> err.toString().contains("java.net.ConnectException")));
        } finally {
            System.setErr(systemErr);
        }
        // "Exception in thread" is what the JVM's default handler prints for an uncaught
        // exception, so its absence shows the failure was caught.
        assertFalse(err.toString().contains("Exception in thread"));
    }
}
