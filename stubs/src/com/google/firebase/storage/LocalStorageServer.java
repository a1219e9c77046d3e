/*
 * Serves a folder's files over loopback HTTP by request path, replying 200 with the bytes, or 404
 * where no regular file exists.
 */
package com.google.firebase.storage;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the cloud storage service: an HTTP server on this machine that serves the files of
 * a folder by path, 404 for a missing one.
 */
public final class LocalStorageServer {
    private LocalStorageServer() {
    }

    /** Starts serving the folder on the loopback address; port 0 takes a free port. */
    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
