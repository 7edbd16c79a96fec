/*
 * Opens a page through WebViewManager on a launched activity and finds it as the newest child of
 * the content view. The test then calls the object registered for the page under "NativeBridge"
 * and checks the intents it starts and the AppsFlyer and Facebook events it records. Finally it
 * closes the page through the same object and checks that the view is gone.
 */
package favorite.rummygame.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import favorite.rummygame.mars.dsoijfe589d586.NativeBridge;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {
    @Test
    public void pageReachesTheGameThroughJsInterface() throws Exception {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken first, because addContentView appends and the WebView then sits
        // at that index.
        int viewsBefore = content.getChildCount();

        // Called on the main thread, so runOnUiThread runs the block at once and the view exists
        // on the next line.
        WebViewManager.openWebView("https://app.cardroom.example/event");
        WebView page = (WebView) content.getChildAt(viewsBefore);
        ShadowWebView shadowPage = shadowOf(page);
        assertEquals("https://app.cardroom.example/event", shadowPage.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The interface object is fetched by the name the page uses and its methods are called
        // directly from Java.
        NativeBridge.JSInterface js = (NativeBridge.JSInterface) shadowPage.getJavascriptInterface("NativeBridge");

        // Starts a send intent limited to that package, with the text as EXTRA_TEXT.
        js.whatsappShare("join my table");
        Intent whatsapp = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("join my table", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        js.nativeShare("join my table");
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());

        // The JSON string becomes the event's value map, so "channel" is read back as "web".
        js.appsFlyer_Report("af_share", "{\"channel\":\"web\"}");
        Map.Entry<String, Map<String, Object>> report =
                AppsFlyerLib.getInstance().events.get(AppsFlyerLib.getInstance().events.size() - 1);
        assertEquals("af_share", report.getKey());
        assertEquals("web", report.getValue().get("channel"));

        // Each JSON key becomes a string parameter in the logged Bundle.
        js.FBlogEvent("web_open", "{\"from\":\"banner\"}");
        Bundle event = AppEventsLogger.events.get(AppEventsLogger.events.size() - 1);
        assertEquals("web_open", event.getString(AppEventsLogger.EVENT_NAME));
        assertEquals("banner", event.getString("from"));

        // The url passed here is not read; the single open WebView is detached and destroyed, so
        // the child count returns to its first value.
        js.closeWebView("https://app.cardroom.example/event");
        assertEquals(viewsBefore, content.getChildCount());
        assertNull(page.getParent());
    }
}
