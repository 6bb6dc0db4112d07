/*
 * Opens the agreement screen from the login screen's agreement link. It checks the title, the URL
 * the WebView was asked to load, and that JavaScript is on. It then fetches that URL with a plain
 * HttpURLConnection, which goes through the proxy settings the Backend rule set and so reaches the
 * stub server, and checks the page's heading.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreeStateMentActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void opensFromTheLoginScreenAndLoadsTheStatement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        // The screen is built from the intent the login link started, so it gets the same extras
        // the app passes.
        Intent intent = shadowOf(login).getNextStartedActivity();
        AgreeStateMentActivity activity = Robolectric.buildActivity(AgreeStateMentActivity.class, intent).setup().get();

        assertEquals("用户协议及隐私声明", ((TextView) activity.findViewById(R.id.default_title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        // Robolectric's WebView shadow records the URL given to loadUrl without fetching it.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://203.0.113.20:9099/WaterSupplyAndDrainage/statement.html", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The WebView loads nothing under Robolectric: fetch its page the way the app's traffic goes (the proxy).
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("<h3>用户协议及隐私声明</h3>"));
        }
    }
}
