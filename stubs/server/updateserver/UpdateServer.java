// Stand-in for the update server (http://version.app-update.example/checkAppVersion), which can't be had here.
// Start: java stubs/server/updateserver/UpdateServer.java PORT NEWEST_VERSION DOWNLOAD_URL
// The app reaches it through the JVM's HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class UpdateServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("update server on port " + server.getAddress().getPort() + ", newest version " + args[1]);
    }

    /** Answers each form POST by comparing its app_version with the newest one. */
    public static HttpServer start(int port, String newestVersion, String downloadUrl) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/checkAppVersion", exchange -> {
            Map<String, String> form = new HashMap<>();
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            for (String pair : body.hasNext() ? body.next().split("&") : new String[0]) {
                String[] keyValue = pair.split("=", 2);
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
            String answer;
            String version = form.get("app_version");
            if (form.get("app_name") == null || form.get("app_channel") == null || version == null) {
                answer = "{\"code\":1001,\"msg\":\"app_name, app_version and app_channel are required\"}";
            } else if (compareVersions(version, newestVersion) < 0) {
                answer = "{\"code\":1000,\"data\":{\"app_channel_status\":\"2\",\"title\":\"New version " + newestVersion
                        + "\",\"description\":\"Version " + newestVersion + " replaces " + version
                        + ".\",\"app_download_url\":\"" + downloadUrl + "\"}}";
            } else {
                answer = "{\"code\":1000,\"data\":{\"app_channel_status\":\"1\"}}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
