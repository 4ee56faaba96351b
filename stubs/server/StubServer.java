/*
 * Stand-in for the two remote servers the app talks to (the ad-config server and the more-apps
 * server), which cannot be had here. It serves the reply files in stubs/ on 127.0.0.1, and the
 * app's own drawables as the more-apps images; the tests and the start command point the app's
 * URL fields at it.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    public static final String ADS_CONFIG_PATH = "/Ad/getAds.php";
    public static final String MORE_APPS_PATH = "/moreapp/moreapp.php";

    private final HttpServer server;
    /** Each request's path and body, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body;
            if (path.equals(ADS_CONFIG_PATH)) {
                body = Files.readAllBytes(Path.of("stubs/ads-config.json"));
            } else if (path.equals(MORE_APPS_PATH)) {
                body = Files.readString(Path.of("stubs/moreapps.json")).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                body = Files.readAllBytes(Path.of("src/main/res/drawable", path.substring(5)));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
