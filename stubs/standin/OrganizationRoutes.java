/*
 * Part of the app server stand-in (see AppServer): the organization tree.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

class OrganizationRoutes {
    static void register(HttpServer server) {
    }
}
