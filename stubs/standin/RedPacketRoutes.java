/*
 * Part of the app server stand-in (see AppServer): /red-packet/receive-status/{id}, /red-packet/receive/{id} and /red-packet/query-record/{id}.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

class RedPacketRoutes {
    static void register(HttpServer server) {
    }
}
