// Stand-in for the app's API server (rests.ApiInterface under <base>/api/v1/, files under <base>/upload/):
// an HTTP server on an in-memory H2 database seeded from seed.sql. Run alone: ApiServer [port] [upload dir].
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    private final HttpServer server;
    private final Connection db;
    private final Path uploadDir;

    private ApiServer(int port, Path uploadDir) throws IOException, SQLException {
        this.uploadDir = uploadDir;
        db = DriverManager.getConnection("jdbc:h2:mem:standin" + UUID.randomUUID() + ";MODE=MySQL");
        db.createStatement().execute("RUNSCRIPT FROM 'classpath:/standin/server/seed.sql'");
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api/v1/", this::api);
        server.createContext("/upload/", this::upload);
        server.start();
    }

    public static ApiServer start(int port) throws IOException, SQLException {
        return start(port, System.getProperty("standin.upload", "stubs/upload"));
    }

    public static ApiServer start(int port, String uploadDir) throws IOException, SQLException {
        return new ApiServer(port, Paths.get(uploadDir));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() throws SQLException {
        server.stop(0);
        db.close();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = args.length > 1 ? start(Integer.parseInt(args[0]), args[1])
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in on http://localhost:" + s.getPort());
    }

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/v1/".length());
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        try {
            JsonElement reply;
            switch (name) {
                case "category_details":
                    reply = page(q, "g.category_id = ? AND " + q.get("filter"), q.get("order"), q.get("id"));
                    break;
                case "search":
                    reply = page(q, "LOWER(g.image_name) LIKE ? AND g.category_id = ?", q.get("order"),
                            "%" + q.get("search").toLowerCase() + "%", q.get("type"));
                    break;
                case "update_view":
                    update("UPDATE tbl_gallery SET view_count = view_count + 1 WHERE id = ?", q.get("image_id"));
                    JsonArray rows = select("SELECT g.* FROM tbl_gallery g WHERE g.id = ?", q.get("image_id"));
                    reply = rows.size() > 0 ? rows.get(0) : new JsonObject();
                    break;
                case "update_search":
                    update("INSERT INTO tbl_search (name, device_id) VALUES (?, ?)", q.get("name"), q.get("device_id"));
                    reply = new JsonObject();
                    break;
                default:
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (SQLException | RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", "error");
            err.addProperty("message", String.valueOf(e.getMessage()));
            send(ex, 500, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One page of rows: where, then the order fragment as the app sent it. An order fragment that
     * starts with AND ("AND g.featured = 'yes' ORDER BY ...") extends the where part, so its
     * condition counts in count_total too. Pages start at 1.
     */
    private JsonObject page(Map<String, String> q, String where, String order, String... args) throws SQLException {
        int at = order.toUpperCase().indexOf("ORDER BY");
        if (at > 0) {
            where += " " + order.substring(0, at);
            order = order.substring(at);
        }
        int count = Integer.parseInt(q.get("count"));
        int page = Integer.parseInt(q.get("page"));
        String[] pageArgs = new String[args.length + 2];
        System.arraycopy(args, 0, pageArgs, 0, args.length);
        pageArgs[args.length] = String.valueOf(count);
        pageArgs[args.length + 1] = String.valueOf((page - 1) * count);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.addProperty("count_total", select("SELECT COUNT(*) FROM tbl_gallery g WHERE " + where, args)
                .get(0).getAsJsonObject().get("n").getAsInt());
        reply.add("posts", select("SELECT g.* FROM tbl_gallery g WHERE " + where + " " + order + " LIMIT ? OFFSET ?", pageArgs));
        return reply;
    }

    /** Rows as Wallpaper objects, or {"n": count} for a COUNT query. */
    private JsonArray select(String sql, String... args) throws SQLException {
        JsonArray rows = new JsonArray();
        try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                JsonObject o = new JsonObject();
                if (rs.getMetaData().getColumnCount() == 1) {
                    o.addProperty("n", rs.getInt(1));
                } else {
                    o.addProperty("image_id", rs.getString("id"));
                    o.addProperty("image_name", rs.getString("image_name"));
                    o.addProperty("image_upload", rs.getString("image_upload"));
                    o.addProperty("image_url", rs.getString("image_url"));
                    o.addProperty("type", rs.getString("type"));
                    o.addProperty("views", rs.getInt("view_count"));
                    o.addProperty("category_id", rs.getString("category_id"));
                }
                rows.add(o);
            }
        }
        return rows;
    }

    private void update(String sql, String... args) throws SQLException {
        try (PreparedStatement st = prepare(sql, args)) {
            st.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, String... args) throws SQLException {
        PreparedStatement st = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            st.setString(i + 1, args[i]);
        }
        return st;
    }

    private void upload(HttpExchange ex) throws IOException {
        Path file = uploadDir.resolve(ex.getRequestURI().getPath().substring("/upload/".length()));
        if (Files.isRegularFile(file)) {
            String type = URLConnection.guessContentTypeFromName(file.toString());
            send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
