// Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget), which is not rebuilt
// here. The dialog is an app on the device that answers ACTION_SHARE; it can show when one is
// installed. Its answer comes back to the CallbackManager with the post id under EXTRA_POST_ID,
// or none.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final String EXTRA_QUOTE = "quote";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_POST_ID = "postId";
    static final int REQUEST_CODE = 0xFB02;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return !ActivityThread.currentApplication().getPackageManager()
                .queryIntentActivities(new Intent(ACTION_SHARE), 0).isEmpty();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback,
                data -> new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(ACTION_SHARE).putExtra(EXTRA_QUOTE, content.getQuote());
        if (content.getContentUrl() != null) {
            intent.putExtra(EXTRA_URL, content.getContentUrl().toString());
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
