/*
 * Checks the article detail screen, opened through its route as the news list does. The first test
 * takes the first article from the server's store, waits for its title, and checks each text field
 * and the HTML handed to the WebView. It then calls the page's JavaScript bridge as a tapped image
 * would and checks the viewer intent that follows. The second test asks for an id the store lacks
 * and expects a not-found message and an empty title.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsCenterDetailActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Opens the detail through its route, as the news list does. */
    private NewsCenterDetailActivity open(String newsId) {
        ARouter.getInstance().build("/app/NewsCenterDetailActivity").withString("newsID", newsId).navigation();
        // Routing posts its start to the main looper, so this runs it before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NewsCenterDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleAndTappingAnImageOpensTheViewer() throws Exception {
        Store.Article article = backend.store().articles.get(0);
        NewsCenterDetailActivity activity = open(article.id);
        TextView title = activity.findViewById(R.id.tv_articalTitle);
        // The article arrives asynchronously; a non-empty title means the response has been
        // applied.
        Backend.waitUntil(() -> title.getText().length() > 0);

        assertEquals(article.title, title.getText().toString());
        assertEquals(article.title, ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertEquals(article.author, ((TextView) activity.findViewById(R.id.tv_articalAutho)).getText().toString());
        assertEquals(article.createTime, ((TextView) activity.findViewById(R.id.tv_articalTime)).getText().toString());
        WebView web = activity.findViewById(R.id.web_content);
        // The body reaches the WebView through loadDataWithBaseURL, which the shadow records.
        assertEquals(article.content, shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The script injected after loading calls window.imagelistner.openImage(src) on a tap.
        Object bridge = shadowOf(web).getJavascriptInterface("imagelistner");
        String second = "http://203.0.113.10:9907/file/news/3.png";
        // The bridge's class is not known here, so openImage is found and called by reflection,
        // just as the page script would call it.
        bridge.getClass().getMethod("openImage", String.class).invoke(bridge, second);
        ShadowLooper.idleMainLooper();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the tapped URL as current, plus both article images in page order.
        assertEquals(second, viewer.getStringExtra("current_image"));
        assertArrayEquals(new String[]{"http://203.0.113.10:9907/file/news/1.png", second},
                viewer.getStringArrayExtra("imageList"));
    }

    @Test
    public void anUnknownArticleSaysSo() {
        // No article in the store has this id, so the screen reports it and the title stays empty.
        NewsCenterDetailActivity activity = open("999");
        Backend.waitUntil(() -> Backend.shows(activity, "文章不存在"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_articalTitle)).getText().toString());
    }
}
