/*
 * Starts the AppsFlyer SDK when the app process is created, using a key from string resources and
 * a listener that only logs conversion and attribution data. Static helpers then send events and
 * read the AppsFlyer id, passing the static pageView activity as context. The other static methods
 * are standalone string and character routines that use none of this.
 */
package favorite.rummygame.mars.platform;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerTrackingRequestListener;
import com.joy.mars.rummy.R;

import favorite.rummygame.mars.AppMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MarsApplication extends Application {
    /**
     * Shared context for every static tracking call and for getAppsFlyerUid.
     */
    public static AppMainActivity pageView;

    @Override
    public void onCreate() {
        super.onCreate();

        // Each callback only logs its keys and values or its error message; nothing is stored.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };


        String appsflyer_key = getString(R.string.appsflyer_key);
        // init takes the key and listener and must come before startTracking.
        AppsFlyerLib.getInstance().init(appsflyer_key, conversionDataListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    /**
     * For '{"level":3}' the event carries level→3. Malformed JSON is caught and printed, and the
     * event is still sent with an empty map.
     */
    public static void trackEventFromJson(String type, String json) throws JSONException {
        Map<String, Object> eventValues = new HashMap<String, Object>();

        JSONObject values = null;
        try {
            values = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // malformed JSON leaves the event without values
        if (values != null) {
            Iterator<String> keys = values.keys();
            while( keys.hasNext() ) {
                String key = keys.next();
                eventValues.put(key, values.get(key));
            }
        }

        // The listener only logs whether the request succeeded.
        AppsFlyerLib.getInstance().trackEvent(pageView, type, eventValues, new AppsFlyerTrackingRequestListener() {
            @Override
            public void onTrackingRequestSuccess() {
                Log.d("AppsFlyer_5.4.6", "onTrackingRequestSuccess");
            }

            @Override
            public void onTrackingRequestFailure(String s) {
                Log.d("AppsFlyer_5.4.6", "onTrackingRequestFailure: "+s);
            }
        });
    }

    public static void trackLogin(float mid) {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        // The float is boxed to a Float under the key "mid".
        eventValues.put("mid", mid);


        AppsFlyerLib.getInstance().trackEvent(pageView, "af_login", eventValues, new AppsFlyerTrackingRequestListener() {
            @Override
            public void onTrackingRequestSuccess() {
                Log.d("AppsFlyer_5.4.6", "onTrackingRequestSuccess");
            }

            @Override
            public void onTrackingRequestFailure(String s) {
                Log.d("AppsFlyer_5.4.6", "onTrackingRequestFailure: "+s);
            }
        });
    }

    public static String getAppsFlyerUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(pageView);
    }

    static void printChar (String[] args) {
        // 'z' is 122, so i is 127. That exceeds 'Z' (90), giving 127+97-122-1 = 101, which prints
        // 'e'.
        int i = "z".charAt(0)+5;
        if ( i > 'Z' ) {
            i += 97;
            char c = (char)(i - 'z' - 1);
            System.out.println(Character.toLowerCase(c));
        } else
            System.out.println(Character.toLowerCase((char)i));
    }

    /**
     * Non-parenthesis characters are dropped first. An input with no parentheses leaves the list
     * empty, and get(0) then throws IndexOutOfBoundsException.
     */
    static Boolean isBalanced (String str) {
        String[] string = str.split("");
        List<String> charList = new ArrayList<String>();
        for (int i = 0; i < string.length; i++) {
            charList.add(string[i]);
        }
        for(int j = 0; j < charList.size(); j++) {
            // The j-- re-examines the index that a removal has just refilled.
            if (!charList.get(j).equals("(") && !charList.get(j).equals(")") ) {
                charList.remove(j);
                j--;
            }
        }

        // firstChar is taken once and never updated as elements are removed.
        String firstChar = charList.get(0);
        for(int j = 0; j < charList.size(); j++) {
            // Each ")" is removed together with element 0 and the scan restarts. For "(a)" the
            // list ["(", ")"] empties, so the method returns true.
            if ( firstChar.equals("(") && charList.get(j).equals(")") ) {
                charList.remove(j);
                charList.remove(0);
                j = 0;
            }
        }

        if (charList.size() == 0) return true;
        else return false;
    }

    /**
     * Start positions begin at 2, so the first two characters never begin a substring, and lengths
     * stop one short of the string. For "abcd" this gives [c, cd, d].
     */
    static List<String> distinctSubstrings(String string) {

        // store distinct substrings
        Set<String> sub = new TreeSet<String>();

        // find the sub-string
        for (int len = 1; len < string.length(); len++) {
            for (int i = 2; i < string.length(); i++) {
                int j = i + len;
                // Skips windows that would run past the end of the string.
                if (j <= string.length()) {
                    String subs = string.substring(i, j);
                    sub.add(subs);
                }
            }
        }

        // copy into a sorted list
        List<String> list = new ArrayList<String>();
        list.addAll(sub);

        return list;
    }
}
