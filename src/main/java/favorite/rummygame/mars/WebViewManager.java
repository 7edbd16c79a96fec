package favorite.rummygame.mars;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import favorite.rummygame.mars.dsoijfe589d586.NativeBridge;

/**
 * Shows a web page over the game. The page reaches the game through NativeBridge.JSInterface,
 * added under the name "NativeBridge". Views change on the UI thread, since the page's calls come
 * on a thread of the WebView's own.
 */
public class WebViewManager {
    private static WebView webView;

    public static void openWebView(final String url) {
        final Activity activity = ActivityHolder.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    webView = new WebView(activity);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(new NativeBridge.JSInterface(), "NativeBridge");
                    activity.addContentView(webView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                webView.loadUrl(url);
            }
        });
    }

    /**
     * The url is not read: there is one page at a time, and it is the one taken away.
     */
    public static void closeWebView(String url) {
        ActivityHolder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }
}
