// Stand-in for the app's backend server (not available here): a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver with Gson) answering ApiService's POST paths with BaseResponse
// JSON ({"code", "msg", "data"}). Config, open config, risk state and info come from
// backend-settings.json beside this file; every posted body is recorded per path.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {

    /** Folder of the files that ship beside this class (relative to the project root). */
    public static String DIR = "stubs/backend/";

    public static String AD_LOG = "api/adLog/BktsAE/hjaJlG";
    public static String APP_LOG = "api/appLog/IyHlFw/Frsmkp";
    public static String CONFIG = "api/newConfig/bsCsegiJ/Ejpdlmqi";
    public static String FEEDBACK = "api/feedback/cktAjI/umqAbe";
    public static String OPEN_CONFIG = "api/newOpenConfig/bCstyegiJ/Epdlhklmqi";
    public static String INFO = "api/newInfo/bsCfrsegiJ/Ejpdlmyhqi";
    public static String RISK = "api/newRisk/lEwptdte/olgkgryu";

    /** Answers one posted body with the BaseResponse data (null for none). */
    public interface Route {
        JsonElement answer(String body) throws Exception;
    }

    public final Gson gson = new Gson();
    /** The settings read from backend-settings.json; change them to answer otherwise. */
    public JsonObject settings;
    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Map<String, List<String>> bodies = new ConcurrentHashMap<>();
    /** The member and person paths (MemberBackend). */
    public final MemberBackend member = new MemberBackend(this);
    public HttpServer server;

    public BackendStandIn() {
        settings = readJson("backend-settings.json").getAsJsonObject();
        route(CONFIG, body -> settings.get("config"));
        route(OPEN_CONFIG, body -> settings.get("openConfig"));
        route(RISK, body -> settings.get("risk"));
        // getInfo answers a plain String payload
        route(INFO, body -> new JsonPrimitive(settings.get("info").getAsString()));
        // logs and feedback are only recorded
        route(AD_LOG, body -> null);
        route(APP_LOG, body -> null);
        route(FEEDBACK, body -> null);
    }

    /** Reads a JSON file that ships beside this class. */
    public static JsonElement readJson(String name) {
        try {
            return JsonParser.parseString(Files.readString(new File(DIR, name).toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers (or replaces) the answer of one path, given without a leading slash. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Sets one field of the app config that config and open config answer, e.g. platformAudit. */
    public void setConfig(String key, int value) {
        settings.getAsJsonObject("config").addProperty(key, value);
        settings.getAsJsonObject("openConfig").addProperty(key, value);
    }

    public void setRiskState(int riskState) {
        settings.getAsJsonObject("risk").addProperty("riskState", riskState);
    }

    /** The bodies posted to one path so far, oldest first. */
    public List<String> recorded(String path) {
        List<String> list = bodies.get(strip(path));
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static BackendStandIn start(int port) {
        BackendStandIn backend = new BackendStandIn();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        String body = read(exchange.getRequestBody());
        List<String> list = bodies.computeIfAbsent(path, p -> new ArrayList<>());
        synchronized (list) {
            list.add(body);
        }
        Route route = routes.get(path);
        JsonObject response = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            response.addProperty("code", 404);
            response.addProperty("msg", "no such path: " + path);
        } else {
            try {
                JsonElement data = route.answer(body);
                response.addProperty("code", 200);
                response.addProperty("msg", "ok");
                response.add("data", data);
            } catch (Exception e) {
                status = 500;
                response.addProperty("code", 500);
                response.addProperty("msg", String.valueOf(e.getMessage()));
            }
        }
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Starts on the port given on the command line (8080 when none) and runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn backend = start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }
}
