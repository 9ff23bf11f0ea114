/*
 * Starts a loopback HttpServer for each test and runs HttpClient's get and post against it. Each
 * callback is turned into a CompletableFuture, so the test thread can wait for the answer and
 * check its type.
 */
package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import common.HttpManager;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HttpClient hands the body over in the callback's own type (text, or a bean parsed from JSON),
 * and every kind of failure reaches onFailure, which the screens use to drop a host and retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {
    /**
     * Matches the server's JSON body, whose only field is error.
     */
    static class Reply {
        String error;
    }

    /** Completes with the data, or with the exception of onFailure. */
    static class Result<T> extends HttpClient.HttpCallback<T> {
        /**
         * Completed by whichever callback fires first; a later call cannot change the result.
         */
        final CompletableFuture<Object> done = new CompletableFuture<>();

        @Override
        public void onFailure(Request request, Exception e) {
            done.complete(e);
        }

        @Override
        public void onSuccess(T data) {
            done.complete(data);
        }

        Object get() throws Exception {
            // Waits ten seconds; a callback that never comes ends in TimeoutException.
            return done.get(10, TimeUnit.SECONDS);
        }
    }

    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        // The shared HttpManager is initialised with the application before any request is made.
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Port 0 picks a free loopback port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"error\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            // Every path gets the same JSON body, but only /ok gets status 200 and all others get
            // 500. Success therefore depends on the status, not the body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void bodyArrivesInTheCallbacksType() throws Exception {
        // The empty braces make an anonymous subclass whose generic superclass keeps Reply at
        // runtime. A plain new Result<Reply>() would carry no type argument.
        Result<Reply> bean = new Result<Reply>() { };
        HttpClient.getInstance().post("{}", base + "/ok", bean);
        assertEquals("success", ((Reply) bean.get()).error);

        Result<String> text = new Result<String>() { };
        HttpClient.getInstance().get(base + "/ok", text);
        // A String callback receives the body text unparsed.
        assertEquals("{\"error\":\"success\"}", text.get());
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        Result<String> httpError = new Result<String>() { };
        HttpClient.getInstance().get(base + "/missing", httpError);
        // Status 500 ends in onFailure even though the body is valid JSON.
        assertTrue(httpError.get() instanceof Exception);

        // An empty host (a host set's "" entry) gives a relative URL: it fails without a request.
        Result<String> noHost = new Result<String>() { };
        HttpClient.getInstance().get("/vods-season", noHost);
        assertTrue(noHost.get() instanceof IllegalArgumentException);

        Result<Integer> unreadable = new Result<Integer>() { };
        HttpClient.getInstance().get(base + "/ok", unreadable);
        // A JSON object cannot be read as an Integer, so even a 200 reply ends in onFailure.
        assertTrue(unreadable.get() instanceof Exception);
    }
}
