// Stand-in for the AppsFlyer SDK (com.appsflyer), ad attribution that is not rebuilt here. There
// is no attribution server: a started session's listener hears onConversionDataFail, and each
// event is kept in events, with its values, where a run can read it, and printed.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public String devKey;
    public boolean tracking;
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void startTracking(Application application) {
        tracking = true;
        conversionListener.onConversionDataFail("no attribution server on this machine");
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues,
                           AppsFlyerTrackingRequestListener listener) {
        events.add(new AbstractMap.SimpleEntry<>(eventName, new HashMap<>(eventValues)));
        System.out.println("AppsFlyer: " + eventName + " " + eventValues);
        listener.onTrackingRequestSuccess();
    }

    /** Made once per install and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
