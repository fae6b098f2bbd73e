// Stand-in for the app's backend (the server MyApplication.baseUrl names), which is not reachable here:
// a small HTTP server on loopback that answers from the data files under stubs/host/backend.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST examplevendor/hdvideoplayer/myappsdata with the form field app_packagename answers
 * {"myappsdata":[entry]}, the entry read from configs/PACKAGE.json ([] for an unknown package).
 * GET of any other path answers the file at that path under the data folder, or 404.
 * In .json and .html files "{base}" is replaced with baseUrl().
 */
public class BackendServer {

    public static final String CONFIG_PATH = "/examplevendor/hdvideoplayer/myappsdata";

    private final HttpServer server;
    private final ExecutorService executor;
    private final File root;

    private BackendServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port, serving the folder named by -Dbackend.data or stubs/host/backend. */
    public static BackendServer start() throws IOException {
        File dir = new File(System.getProperty("backend.data", "stubs/host/backend"));
        if (!dir.isDirectory()) {
            throw new FileNotFoundException("backend data folder not found: " + dir.getAbsolutePath());
        }
        BackendServer backend = new BackendServer(dir);
        backend.server.start();
        return backend;
    }

    /** "http://127.0.0.1:PORT/", with the trailing slash the app's relative paths need. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (CONFIG_PATH.equals(path) && "POST".equals(method)) {
                String pkg = formField(new String(body, "UTF-8"), "app_packagename");
                File entry = pkg != null && pkg.matches("[A-Za-z0-9_.]+")
                        ? new File(root, "configs/" + pkg + ".json") : null;
                String list = entry != null && entry.isFile() ? text(entry).trim() : "";
                send(ex, 200, "application/json; charset=utf-8",
                        ("{\"myappsdata\":[" + list + "]}").getBytes("UTF-8"));
            } else if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(ex, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes("UTF-8"));
            } else {
                File file = path.contains("..") || path.contains("\\") ? null
                        : new File(root, path).getCanonicalFile();
                if (file == null || !file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes("UTF-8"));
                } else if (file.getName().endsWith(".json")) {
                    send(ex, 200, "application/json; charset=utf-8", text(file).getBytes("UTF-8"));
                } else if (file.getName().endsWith(".html")) {
                    send(ex, 200, "text/html; charset=utf-8", text(file).getBytes("UTF-8"));
                } else {
                    send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            }
        } finally {
            ex.close();
        }
    }

    /** A text file with "{base}" replaced by this server's address. */
    private String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("{base}", baseUrl());
    }

    private static String formField(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
        }
    }
}
