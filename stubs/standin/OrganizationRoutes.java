/*
 * Part of the app server stand-in (see AppServer): the organization tree.
 * GET /organization/{id} answers the organization's sub-organizations and employees
 * ({"subOrganizations": [{id, name, portraitUrl}], "employees": [{employeeId, name, portraitUrl}]}),
 * 404 for an unknown id.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers from two fixed arrays: for id 1 it lists Engineering and Sales (parent 1) and employees
 * e1 to e3, each with a portrait link built from the request's Host header; an id absent from
 * ORGANIZATIONS gets 404, and a non-numeric one makes parseInt throw.
 */
class OrganizationRoutes {
    /** id, name, parent id (0 for the top). */
    private static final Object[][] ORGANIZATIONS = {
            {1, "Head office", 0}, {2, "Engineering", 1}, {3, "Sales", 1}};
    /** employee id, name, organization id. */
    private static final Object[][] EMPLOYEES = {
            {"e1", "Alice", 1}, {"e2", "Bob", 1}, {"e3", "Carol", 1},
            {"e4", "Dave", 2}, {"e5", "Erin", 2}, {"e6", "Frank", 3}, {"e7", "Grace", 3}};

    static void register(HttpServer server) {
        server.createContext("/organization/", AppServer.handler(exchange -> {
            int id = Integer.parseInt(AppServer.lastSegment(exchange));
            List<Map<String, Object>> subOrganizations = new ArrayList<>();
            boolean found = false;
            for (Object[] organization : ORGANIZATIONS) {
                found |= organization[0].equals(id);
                if (organization[2].equals(id)) {
                    subOrganizations.add(entry(exchange, "id", organization[0], (String) organization[1]));
                }
            }
            if (!found) {
                AppServer.send(exchange, 404, "text/plain", ("no organization " + id).getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<Map<String, Object>> employees = new ArrayList<>();
            for (Object[] employee : EMPLOYEES) {
                if (employee[2].equals(id)) {
                    employees.add(entry(exchange, "employeeId", employee[0], (String) employee[1]));
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("subOrganizations", subOrganizations);
            body.put("employees", employees);
            AppServer.json(exchange, 200, body);
        }));
    }

    private static Map<String, Object> entry(HttpExchange exchange, String idKey, Object id, String name) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put(idKey, id);
        entry.put("name", name);
        entry.put("portraitUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/avatar?name="
                + URLEncoder.encode(name, StandardCharsets.UTF_8));
        return entry;
    }
}
