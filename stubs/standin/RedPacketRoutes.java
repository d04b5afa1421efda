/*
 * Part of the app server stand-in (see AppServer): the red packets it keeps and their claims.
 * GET /red-packet/receive-status/{id}: {receiveStatus: 1 if the caller has claimed it, else 0;
 *   redPacketStatus: 0 open, 1 all claimed, 2 expired with some left}.
 * POST /red-packet/receive/{id}: the caller claims a share (random, the last one the rest),
 *   {"code": 0} or a refusal code: claimed before, none left, expired, another's exclusive packet.
 * GET /red-packet/query-record/{id}?pageNum=&pageSize=: a page of the claims, oldest first,
 *   {records: [{userId, amount, isBestLuck, updateTime}], total, current, size}.
 * An unknown packet answers 404. Packets are sent by the web front end, outside this code; here
 * they come in through POST /red-packet/put (stand-in only), which put() calls.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedPacketRoutes {
    private static final Map<Long, Packet> packets = new HashMap<>();
    private static final Random random = new Random();

    /** A packet of amount in quantity shares; type 2 is exclusive to receiverId. */
    static class Packet {
        long id;
        String senderId;
        int type;
        String receiverId;
        BigDecimal amount;
        int quantity;
        long expireAt;
        final List<Claim> claims = new ArrayList<>();
    }

    static class Claim {
        String userId;
        BigDecimal amount;
        int isBestLuck;
        long updateTime;
    }

    /**
     * Stand-in only, for tests and examples: puts a packet into the running server. It goes over
     * HTTP, as the server keeps its state in the class loader that started it.
     */
    public static void put(String serverUrl, long id, String senderId, int type, String receiverId, String amount,
                           int quantity, long expireAt) throws IOException {
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("id", id);
        packet.put("senderId", senderId);
        packet.put("type", type);
        packet.put("receiverId", receiverId);
        packet.put("amount", new BigDecimal(amount));
        packet.put("quantity", quantity);
        packet.put("expireAt", expireAt);
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/red-packet/put").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(packet).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("put red packet: HTTP " + connection.getResponseCode());
        }
    }

    static void register(HttpServer server) {
        server.createContext("/red-packet/put", AppServer.handler(exchange -> {
            Packet packet = AppServer.body(exchange, Packet.class);
            synchronized (packets) {
                packets.put(packet.id, packet);
            }
            AppServer.status(exchange, 0, "ok");
        }));
        server.createContext("/red-packet/receive-status/", AppServer.handler(exchange -> {
            Packet packet = packet(exchange);
            if (packet != null) {
                synchronized (packet) {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("receiveStatus", claimOf(packet, AppServer.user(exchange)) != null ? 1 : 0);
                    body.put("redPacketStatus", packet.claims.size() >= packet.quantity ? 1 : expired(packet) ? 2 : 0);
                    AppServer.json(exchange, 200, body);
                }
            }
        }));
        server.createContext("/red-packet/receive/", AppServer.handler(exchange -> {
            Packet packet = packet(exchange);
            if (packet == null) {
                return;
            }
            String user = AppServer.user(exchange);
            synchronized (packet) {
                if (claimOf(packet, user) != null) {
                    AppServer.status(exchange, 1, "已领取过该红包");
                } else if (packet.claims.size() >= packet.quantity) {
                    AppServer.status(exchange, 2, "红包已领完");
                } else if (expired(packet)) {
                    AppServer.status(exchange, 3, "红包已过期");
                } else if (packet.type == 2 && !user.equals(packet.receiverId)) {
                    AppServer.status(exchange, 4, "专属红包仅接收人可领取");
                } else {
                    Claim claim = new Claim();
                    claim.userId = user;
                    claim.amount = share(packet);
                    claim.updateTime = System.currentTimeMillis();
                    packet.claims.add(claim);
                    AppServer.status(exchange, 0, "领取成功");
                }
            }
        }));
        server.createContext("/red-packet/query-record/", AppServer.handler(exchange -> {
            Packet packet = packet(exchange);
            if (packet == null) {
                return;
            }
            Map<String, String> query = AppServer.query(exchange);
            int pageNum = Integer.parseInt(query.getOrDefault("pageNum", "1"));
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            synchronized (packet) {
                Claim best = null;
                for (Claim claim : packet.claims) {
                    claim.isBestLuck = 0;
                    best = best == null || claim.amount.compareTo(best.amount) > 0 ? claim : best;
                }
                // the best luck is known once all shares are claimed
                if (packet.quantity > 1 && packet.claims.size() == packet.quantity) {
                    best.isBestLuck = 1;
                }
                int from = Math.min(packet.claims.size(), (pageNum - 1) * pageSize);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("records", new ArrayList<>(packet.claims.subList(from, Math.min(packet.claims.size(), from + pageSize))));
                body.put("total", packet.claims.size());
                body.put("current", pageNum);
                body.put("size", pageSize);
                AppServer.json(exchange, 200, body);
            }
        }));
    }

    /** The packet of the path's id, or null after answering 404. */
    private static Packet packet(HttpExchange exchange) throws IOException {
        String id = AppServer.lastSegment(exchange);
        Packet packet;
        synchronized (packets) {
            packet = packets.get(Long.parseLong(id));
        }
        if (packet == null) {
            AppServer.send(exchange, 404, "text/plain; charset=utf-8", ("红包不存在: " + id).getBytes(StandardCharsets.UTF_8));
        }
        return packet;
    }

    private static Claim claimOf(Packet packet, String user) {
        for (Claim claim : packet.claims) {
            if (claim.userId.equals(user)) {
                return claim;
            }
        }
        return null;
    }

    private static boolean expired(Packet packet) {
        return System.currentTimeMillis() > packet.expireAt;
    }

    /** A random share of what is left, at least 0.01 each and at most twice the mean; the last takes the rest. */
    private static BigDecimal share(Packet packet) {
        BigDecimal left = packet.amount;
        for (Claim claim : packet.claims) {
            left = left.subtract(claim.amount);
        }
        int remaining = packet.quantity - packet.claims.size();
        if (remaining == 1) {
            return left;
        }
        long cents = left.movePointRight(2).longValue();
        long max = Math.min(cents - (remaining - 1), Math.max(1, 2 * cents / remaining));
        return BigDecimal.valueOf(1 + (long) (random.nextDouble() * max), 2);
    }
}
