/*
 * Stand-in for the YouTube Data API, which can't be reached here: a small working replacement of
 * GET youtube/v3/playlistItems that serves the playlists of stubs/playlist-server/playlists.tsv on
 * 127.0.0.1. Tests and the start point HomeActivity.BASE_URL at baseUrl().
 */
package playlistserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaylistServer implements AutoCloseable {
    public static final Path DATA = Paths.get("stubs", "playlist-server", "playlists.tsv");
    /** The API's own default page size. */
    static final int DEFAULT_MAX_RESULTS = 5;
    static final int MAX_MAX_RESULTS = 50;

    private final Map<String, List<String[]>> playlists = new LinkedHashMap<>();
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    /** Reads the rows of data (playlistId, videoId, title) and starts listening on a free port. */
    public PlaylistServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] row = line.split("\t");
                playlists.computeIfAbsent(row[0], id -> new ArrayList<>()).add(row);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The query of every playlistItems request so far, oldest first. */
    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void playlistItems(HttpExchange exchange) throws IOException {
        // Only playlistId, pageToken and maxResults are read; the part parameter and the API key
        // or token, which the YouTube Data API requires, are never checked here.
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(query);
        List<String[]> rows = playlists.get(query.get("playlistId"));
        if (rows == null) {
            send(exchange, 404, error(404, "playlistNotFound"));
            return;
        }
        int start;
        int maxResults;
        try {
            String token = query.get("pageToken");
            // Page tokens here are "PAGE" plus the zero-based offset of the page's first row, and
            // any other form gets 400; the YouTube Data API's tokens are opaque strings, not
            // offsets.
            start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring("PAGE".length()));
            maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : DEFAULT_MAX_RESULTS;
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, "invalidParameter"));
            return;
        }
        if (start < 0 || start > rows.size() || maxResults < 0 || maxResults > MAX_MAX_RESULTS) {
            send(exchange, 400, error(400, "invalidParameter"));
            return;
        }
        int end = Math.min(start + maxResults, rows.size());

        JsonObject page = new JsonObject();
        page.addProperty("kind", "youtube#playlistItemListResponse");
        if (end < rows.size()) {
            page.addProperty("nextPageToken", "PAGE" + end);
        }
        if (start > 0) {
            page.addProperty("prevPageToken", "PAGE" + Math.max(0, start - maxResults));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", rows.size());
        pageInfo.addProperty("resultsPerPage", maxResults);
        page.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (int position = start; position < end; position++) {
            items.add(item(rows.get(position), position));
        }
        page.add("items", items);
        send(exchange, 200, page);
    }

    private JsonObject item(String[] row, int position) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("playlistId", row[0]);
        snippet.addProperty("position", position);
        snippet.addProperty("title", row[2]);
        JsonObject thumbnails = new JsonObject();
        // As the API does, a deleted or private video comes with no thumbnails.
        if (!row[2].equals("Deleted video") && !row[2].equals("Private video")) {
            thumbnails.add("medium", thumbnail(row[1], "mqdefault", 320, 180));
            thumbnails.add("high", thumbnail(row[1], "hqdefault", 480, 360));
        }
        snippet.add("thumbnails", thumbnails);
        JsonObject resourceId = new JsonObject();
        resourceId.addProperty("kind", "youtube#video");
        resourceId.addProperty("videoId", row[1]);
        snippet.add("resourceId", resourceId);
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#playlistItem");
        item.add("snippet", snippet);
        return item;
    }

    /** Thumbnails point back at this server, which has none: no picture is fetched from outside. */
    private JsonObject thumbnail(String videoId, String name, int width, int height) {
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", baseUrl() + "vi/" + videoId + "/" + name + ".jpg");
        thumbnail.addProperty("width", width);
        thumbnail.addProperty("height", height);
        return thumbnail;
    }

    /**
     * Error bodies here carry only code and message; the YouTube Data API also sends an errors
     * array with each failure.
     */
    private static JsonObject error(int code, String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", reason);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
