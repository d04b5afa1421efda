/*
 * Stand-in for the app server, which can't be had here: a small HTTP server on this machine
 * (the port of the addressUrl setting) serving the calls the kit makes, from state it keeps.
 * Its routes are in AvatarRoutes, RedPacketRoutes, UserSettingRoutes and OrganizationRoutes.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer {
    static final Gson gson = new Gson();
    private static HttpServer server;

    /**
     * Starts the server on the port of the given address, once; a server already listening
     * there (started by another class loader of the same run) is taken as this one.
     */
    public static synchronized void start(String address) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(address);
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (BindException e) {
            return;
        }
        AvatarRoutes.register(server);
        RedPacketRoutes.register(server);
        UserSettingRoutes.register(server);
        OrganizationRoutes.register(server);
        server.start();
    }

    /**
     * A handler that answers 500 with the message of what it throws.
     */
    static HttpHandler handler(HttpHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    /**
     * The caller's user: its authToken header.
     */
    static String user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("authToken");
        return token == null ? "" : token;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return query;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * The last segment of the request path, e.g. the id of /red-packet/receive/{id}.
     */
    static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static <T> T body(HttpExchange exchange, Class<T> type) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            T value = gson.fromJson(out.toString(StandardCharsets.UTF_8), type);
            return value;
        }
    }

    static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * {"code": code, "message": message}, the app server's status reply.
     */
    static void status(HttpExchange exchange, int code, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        json(exchange, 200, body);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
