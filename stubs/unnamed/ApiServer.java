// Stand-in for the app's API server (it can't be had here): a small HTTP server on 127.0.0.1 that
// answers the app's endpoints from a JSON data file (stubs/api-data.json), applying each request's
// parameters, and serves the files under stubs/files/. "{base}" in the data becomes its own URL.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves JSON answers over HTTP on the loopback address, built from a data file read once at
 * construction. Each request goes to handle, which merges form parameters from the query and then
 * the body, so body values win on duplicate keys. A /files/ path whose last segment names an
 * existing file returns that file's bytes; any other path goes to answer, where an unknown path
 * gives 404 with success "0" and any exception gives 500 with the exception text. In JSON replies,
 * every "{base}" becomes baseUrl(). list filters the items, sorts them by numeric id (reversed for
 * order=desc), pages them by offset and limit, and reports the kept count in next_limit.
 */
public class ApiServer {
    public final HttpServer server;
    public final JSONObject data;
    public final File files;

    public ApiServer(File dataFile, int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        files = new File(dataFile.getParentFile(), "files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            File file = new File(files, path.substring(path.lastIndexOf('/') + 1));
            if (path.startsWith("/files/") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                JSONObject answer = answer(path, params);
                if (answer == null) {
                    status = 404;
                    answer = new JSONObject().put("success", "0");
                }
                body = answer.toString().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JSONObject answer(String path, Map<String, String> params) throws Exception {
        switch (path) {
            case "/recommended_apps":
                JSONArray apps = new JSONArray();
                JSONArray all = data.getJSONArray("RecomendedApps");
                for (int i = 0; i < all.length(); i++) {
                    if (!all.getJSONObject(i).getString("link").endsWith("=" + params.get("package"))) {
                        apps.put(all.getJSONObject(i));
                    }
                }
                return new JSONObject().put("App_Version", data.getString("App_Version")).put("RecomendedApps", apps);
            case "/list_textstatus":
                String catId = params.get("cat_id");
                return list("text", data.getJSONArray("texts"), params, text -> catId == null || catId.equals(text.optString("cat_id")));
            case "/full_videos":
            case "/half_videos":
                String tagId = params.get("tag_id");
                return list("videos", data.getJSONArray(path.substring(1)), params,
                        video -> tagId == null || tagId.isEmpty() || video.optJSONArray("tag_arr").toString().contains("\"id\":\"" + tagId + "\""));
            case "/image_tags":
                return new JSONObject().put("success", "1").put("tag_types", data.getJSONArray("image_tags"));
            default:
                return null;
        }
    }

    /**
     * The items kept, by id in the asked order, from offset up to limit, and in "next_limit" how
     * many were kept.
     */
    static JSONObject list(String key, JSONArray all, Map<String, String> params, Predicate<JSONObject> keep) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            if (keep.test(all.getJSONObject(i))) {
                items.add(all.getJSONObject(i));
            }
        }
        items.sort(Comparator.comparingInt(item -> Integer.parseInt(item.optString("id"))));
        if ("desc".equals(params.get("order"))) {
            Collections.reverse(items);
        }
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", String.valueOf(items.size())));
        JSONArray page = new JSONArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            page.put(items.get(i));
        }
        return new JSONObject().put("success", "1").put(key, page).put("next_limit", String.valueOf(items.size()));
    }

    static Map<String, String> parse(String form) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(new File(args.length > 1 ? args[1] : "stubs/api-data.json"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.baseUrl());
    }
}
