package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.example.wx100_4.update.UpdateActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import updateserver.UpdateServer;

/** The app's start asks the update-server stand-in, reached through the JVM's HTTP proxy setting. */
public class UpdateCheckTest extends AppTest {
    private static final String URL = "http://downloads.example/wx100_4-2.0.apk";
    private HttpServer server;

    private void serve(String newestVersion) throws Exception {
        server = UpdateServer.start(0, newestVersion, URL);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void newerVersionOpensUpdatePage() throws Exception {
        serve("2.0");
        startApp();
        Intent intent = nextStartedActivity(10000);
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        View page = update.getWindow().getDecorView();
        assertEquals("New version 2.0", text(page, R.id.title));
        assertEquals("Version 2.0 replaces 1.0.", text(page, R.id.description));

        update.findViewById(R.id.update).performClick();
        Intent download = nextStartedActivity(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(URL, download.getDataString());
    }

    @Test
    public void currentVersionOpensNothing() throws Exception {
        serve("1.0");
        startApp();
        assertNull(nextStartedActivity(3000));
    }
}
