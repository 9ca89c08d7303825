/*
 * Stand-in for the bridge distribution service that the bridge bot asks: a small HTTP server on
 * 127.0.0.1 that answers every GET with the bridge lines of the file it is given, one a line (an
 * empty file gives an empty answer). Start it with:
 * java stubs/server/org/brarovio/server/BridgeServer.java PORT FILE
 */
package org.brarovio.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class BridgeServer {
    public static HttpServer start(int port, Path linesFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(linesFile);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Bridge server on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + args[1]);
    }
}
