// Stand-in for the outside servers the app reads (the social sites, the reels list, the video-call
// clip list), which can't be reached here. It serves the files a test or a run puts in a folder,
// on 127.0.0.1: a request for host H and path P answers the file <root>/H/P (requests addressed to
// this server itself read <root>/P); a folder answers {"<listKey>": [the URLs of its files]}; a
// form POST answers the file named after its first field's value inside <root>/H/P/. It also works
// as an HTTP proxy, so http links to any host reach it through the JVM's proxy settings.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StandInServer {
    private final HttpServer server;
    private final File root;
    private final String listKey;

    private StandInServer(File root, String listKey) throws IOException {
        this.root = root;
        this.listKey = listKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(File root, String listKey) throws IOException {
        return new StandInServer(root, listKey);
    }

    /** The server's own address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        File base = host.equals("127.0.0.1") || host.equals("localhost") ? root : new File(root, host);
        File file = new File(base, URLDecoder.decode(uri.getRawPath(), "UTF-8"));
        if (exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String first = form.split("&")[0];
            file = new File(file, URLDecoder.decode(first.substring(first.indexOf('=') + 1), "UTF-8"));
        }
        byte[] body;
        if (file.isDirectory()) {
            File[] files = file.listFiles(File::isFile);
            Arrays.sort(files);
            StringBuilder json = new StringBuilder("{\"" + listKey + "\":[");
            for (int i = 0; i < files.length; i++) {
                String path = root.toPath().relativize(files[i].toPath()).toString().replace(File.separatorChar, '/');
                json.append(i == 0 ? "" : ",").append('"').append(url()).append(path).append('"');
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName(), body));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** By the name's extension, else by the first byte of an extensionless page: JSON or HTML. */
    private static String contentType(String name, byte[] body) {
        boolean bare = !name.contains(".") && body.length > 0;
        if (name.endsWith(".json") || bare && body[0] == '{') {
            return "application/json";
        }
        if (name.endsWith(".html") || bare && body[0] == '<') {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
