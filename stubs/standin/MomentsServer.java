/*
 * Stand-in for the moments server, which can't be had here: a small HTTP server on this machine
 * (the IM server's host and port, ChatManager R3()/getServerPort()) taking POST /moments/<path>
 * and /moments_pb/<path>. It checks the "cid" header, decodes the body as ChatManager.encodeData
 * encodes it (a flag byte, then the JSON) and keeps what it received. Its reply is a status byte: a marked
 * request (flag not 0) is refused with REFUSED; it keeps no moments data, so an unmarked one gets
 * NOT_SERVED. A request without a cid gets HTTP 401.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wildfirechat.remote.ChatManager;

public class MomentsServer {
    public static final int NOT_SERVED = 1;
    public static final int REFUSED = 2;

    /**
     * A request as the server received it.
     */
    public static class Received {
        public final String path;
        public final String cid;
        public final int flag;
        public final String body;

        Received(String path, String cid, int flag, String body) {
            this.path = path;
            this.cid = cid;
            this.flag = flag;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " cid=" + cid + " flag=" + flag + " body=" + body;
        }
    }

    public static final List<Received> received = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /**
     * Starts the server once; a server already listening there is taken as this one.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(ChatManager.getInstance().R3(), ChatManager.getInstance().getServerPort()), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/moments/", MomentsServer::handle);
        server.createContext("/moments_pb/", MomentsServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String cid = exchange.getRequestHeaders().getFirst("cid");
        if (!"POST".equals(exchange.getRequestMethod()) || cid == null || cid.isEmpty() || body.length == 0) {
            exchange.sendResponseHeaders(cid == null || cid.isEmpty() ? 401 : 400, -1);
            exchange.close();
            return;
        }
        int flag = body[0];
        received.add(new Received(exchange.getRequestURI().getPath(), cid, flag,
                new String(body, 1, body.length - 1, StandardCharsets.UTF_8)));
        byte[] reply = {(byte) (flag != 0 ? REFUSED : NOT_SERVED)};
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
