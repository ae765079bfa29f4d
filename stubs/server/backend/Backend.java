// Stands in for the app's backend server (UrlConfig.BASE_URL): an HTTP server on 127.0.0.1 over an in-memory store.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves all paths on a loopback port the system picks, merging query, form-encoded or multipart
 * fields into one parameter map and replying with a JSON envelope of code, msg and data. start
 * builds the server once and points the nourish.base_url property at the port; reset reloads the
 * store. Routes runs under the store's lock, and a Routes.Fail becomes the envelope's code and msg
 * while the HTTP status stays 200. Each uploaded file becomes an uploads row whose url stands in
 * the parameter.
 */
public class Backend {

    private static HttpServer server;
    private static final Store store = new Store();

    public static synchronized int start() {
        if (server == null) {
            try {
                store.load();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", Backend::handle);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("nourish.base_url", "http://127.0.0.1:" + port + "/");
        return port;
    }

    public static Store store() {
        return store;
    }

    public static synchronized void reset() {
        store.load();
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q, params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data"))
                multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            else
                form(new String(body, StandardCharsets.UTF_8), params);
            JsonElement data;
            synchronized (store) {
                data = Routes.run(ex.getRequestURI().getPath().substring(1), params, store);
            }
            env.addProperty("code", 200);
            env.addProperty("msg", "操作成功");
            env.add("data", data);
        } catch (Routes.Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        }
        byte[] out = env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String body, Map<String, String> params) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String value = part.substring(h + 4, part.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file == null) {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                continue;
            }
            JsonObject up = new JsonObject();
            up.addProperty("field", name);
            up.addProperty("file", file);
            up.addProperty("size", String.valueOf(value.length()));
            String url = "upload/" + store.insert("uploads", up) + "_" + file;
            for (String k : new String[]{"url", "name", "image"}) up.addProperty(k, url);
            params.merge(name, url, (a, b) -> a + "," + b);
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }
}
