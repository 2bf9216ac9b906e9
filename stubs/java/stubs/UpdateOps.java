package stubs;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

/**
 * The stand-in's update check: GET /version/ answers the seed's "version" code and, on the next
 * line, the address of /last_cb.apk, which serves a file (a stand-in, not a real package).
 */
class UpdateOps {

    static void serve(HttpServer http, StubServer server) {
        http.createContext("/version/", exchange -> {
            String text = server.db.get("version").getAsInt() + "\nhttp://127.0.0.1:"
                    + exchange.getLocalAddress().getPort() + "/last_cb.apk";
            StubServer.send(exchange, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/last_cb.apk", exchange -> StubServer.send(exchange,
                "application/vnd.android.package-archive", "stand-in package".getBytes(StandardCharsets.UTF_8)));
    }
}
