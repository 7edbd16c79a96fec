// Stand-in for the Facebook SDK's direct share (com.facebook.share), which is not rebuilt here. It
// posts straight to Facebook's server, which this machine cannot reach, and says so through the
// callback.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;

public class ShareApi {
    public static void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
        callback.onError(new FacebookException("no Facebook server on this machine"));
    }
}
