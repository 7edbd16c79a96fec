// Stand-in for the AppsFlyer SDK's event listener (com.appsflyer), which is not rebuilt here.
package com.appsflyer;

public interface AppsFlyerTrackingRequestListener {
    void onTrackingRequestSuccess();

    void onTrackingRequestFailure(String error);
}
