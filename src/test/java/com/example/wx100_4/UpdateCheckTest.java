/*
 * Checks the version check made at launch. The test starts a local TLS server and points the JVM's
 * HTTPS proxy and trust store at it, so the app's request reaches that server. The server offers
 * an update when its newest version is above the app's. A newer version must start UpdateActivity
 * with the server's title and description, and its update button must open the download URL. An
 * equal version must start nothing. The server is closed and the properties are cleared after each
 * test.
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.example.wx100_4.update.UpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;

import java.net.ServerSocket;

import updateserver.UpdateServer;

/** The app's start asks the update-server stand-in, reached over TLS through the JVM's HTTPS proxy setting. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpdateCheckTest extends AppTest {
    private static final String URL = "http://downloads.example/wx100_4-2.0.apk";
    /**
     * Assigned in serve, which both tests call first, and closed in stopServer.
     */
    private ServerSocket server;

    private void serve(String newestVersion) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getLocalPort.
        server = UpdateServer.start(0, newestVersion, URL);
        // The proxy and trust store are read from system properties, so they must be set before
        // startApp makes the request; the trust store is the certificate file the server has just
        // created.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", UpdateServer.KEYS.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @After
    public void stopServer() throws Exception {
        // Clearing these stops later tests in the same JVM from sending HTTPS through a closed
        // port.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        server.close();
    }

    @Test
    public void newerVersionOpensUpdatePage() throws Exception {
        serve("2.0");
        startApp();
        // startApp has already taken the MainActivity intent, so the next one comes after the
        // network answer; up to 10 s is allowed for it.
        Intent intent = nextStartedActivity(10000);
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        View page = update.getWindow().getDecorView();
        assertEquals("New version 2.0", text(page, R.id.title));
        // The server builds this text from its newest version and the version the app sent, so the
        // app must report 1.0.
        assertEquals("Version 2.0 replaces 1.0.", text(page, R.id.description));

        update.findViewById(R.id.update).performClick();
        Intent download = nextStartedActivity(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The update button must open the download URL with a view intent.
        assertEquals(URL, download.getDataString());
    }

    @Test
    public void currentVersionOpensNothing() throws Exception {
        serve("1.0");
        startApp();
        // No activity may be started within 3 s.
        assertNull(nextStartedActivity(3000));
    }
}
