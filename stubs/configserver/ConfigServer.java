/*
 * Stand-in for the app's config server (ApiConfig.baseUrl), which cannot be reached: a small HTTP
 * server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1. Its entries live in
 * entries.properties beside it. Run alone with `java stubs/configserver/ConfigServer.java PORT`
 * from the project's root, and point the app at it with -Dapi.baseUrl=http://127.0.0.1:PORT/m/.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigServer {

    /**
     * POST .../api/queryConfigByKey (form field key) answers the entry stored for the key;
     * POST .../api/getPolicy (form field umengid) answers {code, obj: {privContent}}.
     */
    public static HttpServer start(int port, File entriesFile) throws IOException {
        Properties entries = new Properties();
        try (Reader reader = new InputStreamReader(Files.newInputStream(entriesFile.toPath()), StandardCharsets.UTF_8)) {
            entries.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = readForm(exchange);
            String body;
            if (path.endsWith("/api/queryConfigByKey")) {
                String entry = entries.getProperty("config." + form.get("key"));
                body = entry != null ? entry : "{\"code\":0,\"msg\":\"no config for key " + json(String.valueOf(form.get("key"))) + "\"}";
            } else if (path.endsWith("/api/getPolicy")) {
                String policy = entries.getProperty("policy." + form.get("umengid"));
                body = policy != null
                        ? "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"privContent\":\"" + json(escapeHtml(policy)) + "\"}}"
                        : "{\"code\":0,\"msg\":\"no policy for " + json(String.valueOf(form.get("umengid"))) + "\"}";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, new File(args.length > 1 ? args[1] : "stubs/configserver/entries.properties"));
        System.out.println("config server on http://127.0.0.1:" + port + "/m/");
    }
}
