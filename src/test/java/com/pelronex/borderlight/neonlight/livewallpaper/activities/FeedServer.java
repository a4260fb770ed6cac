/*
 * Local HTTP server for tests that maps each request path onto a file under stubs/feed. It also
 * has helpers to read the same feed document and to wait for background work. The constructor
 * binds, retrying while the port is taken, registers one handler for every path and starts;
 * callers must call stop so the port is free for the next run.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Serves stubs/feed on 127.0.0.1:8765, the address the app's encrypted base URL names. */
class FeedServer {
    private final HttpServer server;

    FeedServer() throws Exception {
        server = HttpServer.create();
        // Up to 301 attempts 100 ms apart, about thirty seconds, before the BindException is
        // rethrown.
        for (int i = 0; ; i++) {  // another test run may hold the port for a while
            try {
                // Backlog 0 lets the system choose its default queue length.
                server.bind(new InetSocketAddress("127.0.0.1", 8765), 0);
                break;
            } catch (BindException e) {
                if (i == 300) throw e;
                Thread.sleep(100);
            }
        }
        server.createContext("/", exchange -> { // a missing file closes the connection
            byte[] body = Files.readAllBytes(Paths.get("stubs/feed" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    void stop() {
        // Delay 0 stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /** The feed document the server hands out. */
    static JSONObject feed() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/apps.json")), "UTF-8"));
    }

    /** Lets the feed task and Picasso (other threads, delivering on the main looper) run until done holds. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time and 50 ms of sleep, about five seconds of real
        // time, ending early once done holds. The final check reports the state at exit.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }
}
