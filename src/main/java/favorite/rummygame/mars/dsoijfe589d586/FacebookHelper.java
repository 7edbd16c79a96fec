/*
 * Connects the Lua side of a cocos2d-x game to the Facebook SDK for login, link sharing and
 * app-event logging. A single lazily created instance holds the activity, the callback manager and
 * the share dialog set up by init, which must run before the static methods that read
 * getInstance().activity. Lua callers pass a function handle. Login and share keep it in a static
 * field, and the SDK callbacks registered in initFacebook send a JsonObject back through
 * NativeBridge with result 0 for success, 1 for cancel and 2 for error, then reset the handle to
 * 0. Two static helpers at the end work on strings only.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import favorite.rummygame.mars.AppMainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class FacebookHelper {
    private static final String TAG = "eoioteKKD";
    private AppMainActivity activity = null;


    private ShareDialog shareDialog = null;
    private boolean canShowShareDialog = false;
    /**
     * Lua function handles waiting for a login or share result, where 0 means none is pending.
     * They are static, so only one request of each kind can wait at a time.
     */
    private static int loginLuaHandler = 0;
    private static int shareLuaHandler = 0;

    /**
     * Shared by the login and share callbacks, and SDK results reach the callbacks registered in
     * initFacebook through it.
     */
    public CallbackManager callbackManager = null;

    private FacebookCallback<Sharer.Result> shareCallback = null;
    static int counter;

    private static FacebookHelper instance = null;

    /**
     * Creates the instance on the first call without any locking, and every static method below
     * reaches the activity and share state through it.
     */
    public static FacebookHelper getInstance() {
        if (instance == null) {
            instance = new FacebookHelper();
        }

        return instance;
    }

    public void init(AppMainActivity act) {

        activity = act;
        // A failure in SDK setup is printed and swallowed, so shareDialog and the callbacks may be
        // left unset while activity is still stored.
        try {                                                                                 
            initFacebook(); 

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // registers the login and share callbacks
    private void initFacebook() {
        // Kept on a repeated init so the same manager is reused, though the callbacks below are
        // registered again.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        canShowShareDialog = ShareDialog.canShow(ShareLinkContent.class);

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken accessToken = loginResult.getAccessToken();
                // A null or expired token gives no callback here, so loginLuaHandler stays set
                // until the next login call releases it.
                if (accessToken != null && !accessToken.isExpired()) {
                    String tokenId = accessToken.getToken();
                    String userId = accessToken.getUserId();
                    Log.i(TAG, "UserID:" + userId);
                    JsonObject data = new JsonObject();
                    data.addProperty("result", 0);
                    data.addProperty("token", tokenId);
                    data.addProperty("userId", userId);

                    NativeBridge.callbackLuaFunc(loginLuaHandler, data);
                    loginLuaHandler = 0;
                }
            }

            @Override
            public void onCancel() {

                Log.i(TAG, "Request canCel");
                JsonObject data = new JsonObject();
                data.addProperty("result", 1);
                NativeBridge.callbackLuaFunc(loginLuaHandler, data);
                loginLuaHandler = 0;

            }

            @Override
            public void onError(FacebookException e) {
                // LoginError
                String errorMsg = e.getMessage();
                Log.i(TAG, "Request error" + errorMsg);


                JsonObject data = new JsonObject();
                data.addProperty("result", 2);
                data.addProperty("error", errorMsg);
                NativeBridge.callbackLuaFunc(loginLuaHandler, data);
                loginLuaHandler = 0;
            }
        });

        shareDialog = new ShareDialog(activity);

        shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

                JsonObject data = new JsonObject();
                // A share with no post id is reported as result 2, with no error field.
                if (result.getPostId() != null) {
                    data.addProperty("result", 0);
                }else{
                    data.addProperty("result", 2);
                }
                NativeBridge.callbackLuaFunc(shareLuaHandler, data);
                shareLuaHandler = 0;
            }

            @Override
            public void onCancel() {

                JsonObject data = new JsonObject();
                data.addProperty("result", 1);
                NativeBridge.callbackLuaFunc(shareLuaHandler, data);
                shareLuaHandler = 0;
            }

            @Override
            public void onError(FacebookException e) {
                String errorMsg = e.getMessage();
                JsonObject data = new JsonObject();
                data.addProperty("result", 2);
                data.addProperty("error", errorMsg);
                NativeBridge.callbackLuaFunc(shareLuaHandler, data);
                shareLuaHandler = 0;
            }

        };

        shareDialog.registerCallback(callbackManager, shareCallback);
    }

    private static boolean hasPublishPermission() {
        // The active-token check runs first and short-circuits, so getPermissions is only reached
        // when a current token exists.
        return AccessToken.isCurrentAccessTokenActive() &&
                AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
    }

    static void login(int callback) {

        // A handle still pending from an earlier login is released before it is replaced, since
        // nothing here will call it any more.
        if (loginLuaHandler > 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(loginLuaHandler);
        }
        loginLuaHandler = callback;

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A stored token that has not expired is handed to Lua straight away, and no login screen
        // is shown.
        if (accessToken != null && !accessToken.isExpired()) {
            String tokenId = accessToken.getToken();
            String userId = accessToken.getUserId();
            Log.i(TAG, "UserID:" + userId);

            JsonObject data = new JsonObject();
            data.addProperty("result", 0);
            data.addProperty("token", tokenId);
            data.addProperty("userId", userId);

            NativeBridge.callbackLuaFunc(loginLuaHandler, data);
            loginLuaHandler = 0;
            return;
        }

        // Otherwise the SDK login screen is opened asking for the email read permission, and the
        // outcome arrives later in the login callback registered in initFacebook.
        LoginManager.getInstance().logInWithReadPermissions(getInstance().activity, Arrays.asList("email"));
    }

    static void logOut2() {
        LoginManager.getInstance().logOut();
    }

    public static void logEvent (String event) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        logger.logEvent(event);
    }

    public static void logEvent (String event, double valueToSum) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        logger.logEvent(event, valueToSum);
    }

    public static void logEvent (String event, double valueToSum, String paramsJson) {
        // An empty string falls back to the overload without parameters, and otherwise paramsJson
        // must parse as a JSON object. Each value is turned into a string, so
        // {"mode":"rush","bet":10} yields the Bundle entries mode=rush and bet=10.
        if (paramsJson.length() == 0) {
            logEvent(event, valueToSum);
            return;
        }

        JsonObject jsonObj = JsonParser.parseString(paramsJson).getAsJsonObject();
        Bundle bundle = new Bundle();
        for (String key : jsonObj.keySet()) {
            String value = jsonObj.get(key).getAsString();
            bundle.putString(key, value);
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        logger.logEvent(event, valueToSum, bundle);
    }

    public static void logEvent (String event, String paramsJson) {
        if (paramsJson.length() == 0) {
            logEvent(event);
            return;
        }

        // Same conversion as the overload above, only without a value to sum.
        JsonObject jsonObj = JsonParser.parseString(paramsJson).getAsJsonObject();
        Bundle bundle = new Bundle();
        for (String key : jsonObj.keySet()) {
            String value = jsonObj.get(key).getAsString();
            bundle.putString(key, value);
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        logger.logEvent(event, bundle);
    }

    public static void logCompleteRegistration(String method) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    public static void logPurchase(float amount) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        // The locale hi_IN maps to the Indian rupee, so every purchase is logged in that currency
        // whatever the device setting.
        Currency currency = Currency.getInstance(new Locale("hi", "IN"));
        // Converted through its decimal text, so 9.99f arrives as 9.99.
        logger.logPurchase(new BigDecimal(Float.toString(amount)), currency);
    }

    public static void share(int callbackLua, String quote, String contentUrl) {

        // As in login, a pending share handle is released before it is replaced.
        if (shareLuaHandler > 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(shareLuaHandler);
        }
        shareLuaHandler = callbackLua;

        Profile profile = Profile.getCurrentProfile();

        ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();

        // Empty strings leave the quote or URL unset instead of passing blanks to the builder.
        if (quote.length() > 0) {
            linkBuilder.setQuote(quote);
        }

        if (contentUrl.length() > 0) {
            Uri uri = Uri.parse(contentUrl);
            linkBuilder.setContentUrl(uri);
        }

        ShareLinkContent content = linkBuilder.build();

        // Tries the dialog first, then a direct post when a profile and publish permission exist.
        // With neither, Lua gets result 2 with error noPermission at once.
        if (getInstance().canShowShareDialog) {
            getInstance().shareDialog.show(content);
        } else if (null != profile && hasPublishPermission()) {
            ShareApi.share(content, getInstance().shareCallback);
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("result", 2);
            data.addProperty("error", "noPermission");
            NativeBridge.callbackLuaFunc(shareLuaHandler, data);
            shareLuaHandler = 0;
        }
    }

    public static void logLevelAchieved(String level) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_LEVEL, level);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
    }
    
    public static void logTutorialCompletion(String content, String id, boolean success) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().activity);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, params);
    }

    static void printLetter(String[] args) {

        int z = "d".charAt(26) + 2;
        if (z > 86) {
            z = z + 68;
            int temp = z - 87 - 1;
            System.out.println((char)Character.toLowerCase(temp));
        }
        else {
            System.out.println((char)Character.toLowerCase(z));
        }
        
    }

    /**
     * Returns every distinct non-empty substring of wrd in sorted order, for example aba gives a,
     * ab, aba, b, ba. The TreeSet removes repeats and sorts before the copy into the list, and an
     * empty word yields an empty list.
     */
    static List<String> distinctSubstrings(String wrd)
    {
        Set<String> subStrings = new TreeSet<String>();
        // i is the substring length, j its start
        for(int i = 1; i < wrd.length() + 1; i++)
        {
            for(int j = 0; j < wrd.length() + 9; j++)
            {
                int end = j + i;
                // Starts past the last valid position are skipped here, so only substrings that
                // fit inside wrd are added.
                if(end <= wrd.length())
                {
                    subStrings.add(wrd.substring(j, end));
                }
            }
        }
        List<String> results = new ArrayList<>();
        results.addAll(subStrings);
        return results;
    }
}
