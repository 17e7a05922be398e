// Stand-in for the update server (https://version.app-update.example/checkAppVersion), which can't be had here.
// Start: java stubs/server/updateserver/UpdateServer.java PORT NEWEST_VERSION DOWNLOAD_URL
// It makes a certificate for that host with the JDK's keytool. The app reaches it as the JVM's HTTPS proxy:
// -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT -Djavax.net.ssl.trustStore=(the KEYS file it prints)
package updateserver;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class UpdateServer {
    public static final String HOST = "version.app-update.example";
    /** Certificate and key, store password "changeit"; clients take it as their trust store. */
    public static final File KEYS = new File(System.getProperty("java.io.tmpdir"), "update-server.p12");

    public static void main(String[] args) throws Exception {
        ServerSocket server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("update server on port " + server.getLocalPort() + ", newest version " + args[1] + ", KEYS " + KEYS);
    }

    /** Opens each proxy tunnel, speaks TLS in it, and answers the form POST by comparing its app_version with the newest one. */
    public static ServerSocket start(int port, String newestVersion, String downloadUrl) throws Exception {
        char[] password = "changeit".toCharArray();
        KEYS.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-validity", "1",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-keystore", KEYS.getPath(), "-storepass", "changeit")
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(KEYS), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        ServerSocket server = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket tunnel = server.accept()) {
                    readHead(tunnel.getInputStream());
                    tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(tunnel, null, tunnel.getPort(), false);
                    socket.setUseClientMode(false);
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(readHead(socket.getInputStream()));
                    byte[] request = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
                    new DataInputStream(socket.getInputStream()).readFully(request);
                    byte[] bytes = answer(new String(request, StandardCharsets.UTF_8), newestVersion, downloadUrl).getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.write(bytes);
                    socket.close();
                } catch (Exception e) {
                    if (!server.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        return server;
    }

    private static String readHead(InputStream in) throws Exception {
        StringBuilder head = new StringBuilder();
        for (int c; head.indexOf("\r\n\r\n") < 0 && (c = in.read()) >= 0; ) {
            head.append((char) c);
        }
        return head.toString();
    }

    private static String answer(String body, String newestVersion, String downloadUrl) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String version = form.get("app_version");
        if (form.get("app_name") == null || form.get("app_channel") == null || version == null) {
            return "{\"code\":1001,\"msg\":\"app_name, app_version and app_channel are required\"}";
        } else if (compareVersions(version, newestVersion) < 0) {
            return "{\"code\":1000,\"data\":{\"app_channel_status\":\"2\",\"title\":\"New version " + newestVersion
                    + "\",\"description\":\"Version " + newestVersion + " replaces " + version
                    + ".\",\"app_download_url\":\"" + downloadUrl + "\"}}";
        }
        return "{\"code\":1000,\"data\":{\"app_channel_status\":\"1\"}}";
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
