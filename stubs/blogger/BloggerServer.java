// Local replacement of the Blogger v3 API, which needs a blog, a key and the network. It serves
// GET /blogger/v3/blogs/{blogId}/posts/ over the posts of stubs/posts.json and the pictures that
// they name, /img/{name}.png, as small PNGs of one solid colour each.
// Start from the project's folder: java -cp target/classes:GSON_JAR blogger.BloggerServer PORT PAGE_SIZE
package blogger;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BloggerServer {

    private static final Pattern IMG = Pattern.compile("<img[^>]*src=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
    }

    /** Serves on the loopback port (0 takes a free one) with pageSize posts a page. */
    public static HttpServer start(int port, int pageSize) throws IOException {
        JsonArray posts;
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/posts.json"), UTF_8)) {
            posts = new Gson().fromJson(in, JsonArray.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/blogger/v3/blogs/", exchange -> posts(exchange, posts, pageSize));
        server.createContext("/img/", BloggerServer::picture);
        server.start();
        return server;
    }

    private static void posts(HttpExchange exchange, JsonArray posts, int pageSize) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        // Any blog id passes this path check, so every blog gets the same posts, whereas the real
        // API answers an unknown blog with an error.
        if (!exchange.getRequestURI().getPath().matches("/blogger/v3/blogs/[^/]+/posts/?")) {
            error(exchange, 404, "Not Found");
            return;
        }
        // Only the presence of the key parameter is checked, and any value passes, unlike the real
        // API, which rejects a key it does not recognise.
        if (!query.containsKey("key")) {
            error(exchange, 400, "Method doesn't allow unregistered callers. Please use API Key.");
            return;
        }
        List<String> labels = query.containsKey("labels") ? Arrays.asList(query.get("labels").split(",")) : null;
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement post : posts) {
            for (JsonElement label : post.getAsJsonObject().getAsJsonArray("labels")) {
                if (labels == null || labels.contains(label.getAsString())) {
                    match.add(post.getAsJsonObject());
                    break;
                }
            }
        }
        match.sort(Comparator.comparing((JsonObject post) -> post.get("published").getAsString()).reversed());

        // Page tokens here are plain numeric offsets into the sorted matches, and the maxResults
        // parameter is ignored in favour of the fixed pageSize, whereas the real API honours
        // maxResults and issues opaque tokens.
        int from = Math.min(Integer.parseInt(query.getOrDefault("pageToken", "0")), match.size());
        int to = Math.min(from + pageSize, match.size());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray items = new JsonArray();
        for (JsonObject post : match.subList(from, to)) {
            JsonObject item = post.deepCopy();
            String content = post.get("content").getAsString().replace("src=\"/", "src=\"" + base + "/");
            item.addProperty("content", content);
            if ("true".equals(query.get("fetchImages"))) {
                JsonArray images = new JsonArray();
                Matcher img = IMG.matcher(content);
                while (img.find()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("url", img.group(1));
                    images.add(image);
                }
                item.add("images", images);
            }
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("kind", "blogger#postList");
        if (to < match.size()) {
            page.addProperty("nextPageToken", String.valueOf(to));
        }
        if (items.size() > 0) {
            page.add("items", items);
        }
        send(exchange, 200, "application/json; charset=UTF-8", page.toString().getBytes(UTF_8));
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, "application/json; charset=UTF-8", body.toString().getBytes(UTF_8));
    }

    private static void picture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode()));
        graphics.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
