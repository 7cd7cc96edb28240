// Stand-in backend for the app's HTTP API: HTTP server, dispatch of `action` per PHP path, uploads, file serving.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an HTTP server on the given port and holds its data in a Store over dataDir. Requests other
 * than POST get a file, looked up first under workDir and then under dataDir, or a 404 if the path
 * contains ".." or no file is found. A POST body is read into a Req as multipart form data or as
 * URL-encoded fields and routed by path. The version check answers with its own JSON; the three
 * PHP paths pass the action field to their handlers and wrap the result as {"content": ...}, with
 * a message for an unknown action. A thrown exception gives a 500 with the exception text. The
 * static store() reads whichever server was started last.
 */
public class StubServer {

    /** 一个请求：表单字段，上传的文件，Host 头 */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public byte[] file;
        public String fileName, host;

        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    private static StubServer running;
    public final Store store;
    public final File dataDir, workDir;
    private final HttpServer http;

    private StubServer(int port, File dataDir, File workDir) throws IOException {
        this.store = new Store(dataDir);
        this.dataDir = dataDir;
        this.workDir = workDir;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                StubServer.this.handle(ex);
            }
        });
        http.start();
    }

    public static StubServer start(int port, File dataDir, File workDir) throws IOException {
        running = new StubServer(port, dataDir, workDir);
        return running;
    }

    /** 最近启动的服务器的数据 */
    public static Store store() {
        return running.store;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099,
                new File(args.length > 1 ? args[1] : "stubs/server/data"),
                new File(args.length > 2 ? args[2] : "target/stub-server"));
        System.out.println("Stub server: " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                File f = new File(workDir, path);
                if (!f.isFile()) f = new File(dataDir, path);
                if (path.contains("..") || !f.isFile()) {
                    send(ex, 404, new byte[0], "text/plain");
                } else {
                    send(ex, 200, Files.readAllBytes(f.toPath()), path.endsWith(".png") ? "image/png" : "application/octet-stream");
                }
                return;
            }
            Req r = parse(ex);
            Object content;
            String action = r.get("action");
            switch (path) {
                case "/api/System/CheckVersion":
                    send(ex, 200, checkVersion(r).toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                    return;
                case "/HttpApi/registerLogin.php":
                    content = RegisterLoginPhp.handle(this, action, r);
                    break;
                case "/HttpApi/other.php":
                    content = OtherPhp.handle(this, action, r);
                    break;
                case "/HttpApi/problem.php":
                    content = ProblemPhp.handle(this, action, r);
                    break;
                default:
                    send(ex, 404, new byte[0], "text/plain");
                    return;
            }
            if (content == null) content = msg("未知的操作: " + action);
            send(ex, 200, json("content", content).toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        if (ct != null && ct.startsWith("multipart/form-data") && bm.find()) {
            for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (fileName != null) {
                    r.file = val.getBytes(StandardCharsets.ISO_8859_1);
                    r.fileName = utf8(fileName);
                } else if (name != null) {
                    r.p.put(name, utf8(val));
                }
            }
        } else {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return r;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin) {
        return new String(latin.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** 升级检查：workDir/builds 下比 versionNo 新的 <version>.apk，名为 <version>-force.apk 的是强制升级 */
    private JSONObject checkVersion(Req r) throws JSONException {
        String best = r.get("versionNo");
        File[] fs = new File(workDir, "builds").listFiles();
        File apk = null;
        for (File f : fs == null ? new File[0] : fs) {
            String v = f.getName().replaceFirst("(-force)?\\.apk$", "");
            if (f.getName().endsWith(".apk") && compareVersions(v, best) > 0) {
                best = v;
                apk = f;
            }
        }
        if (apk == null) return json("successed", true, "data", json("isUpgrade", false));
        return json("successed", true, "data", json("isUpgrade", true, "isForce", apk.getName().endsWith("-force.apk"),
                "downloadUrl", "http://" + r.host + "/builds/" + apk.getName(), "content", "发现新版本 " + best));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(i < x.length ? x[i] : "0"), num(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject json(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject msg(String message) throws JSONException {
        return json("message", message);
    }

    static String date(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }
}
