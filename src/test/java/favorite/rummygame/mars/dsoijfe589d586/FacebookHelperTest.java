/*
 * Robolectric tests of FacebookHelper that answer its login and share screens with
 * ShadowActivity.receiveResult. Results reach Lua as "id json" entries in
 * Cocos2dxLuaJavaBridge.calls. The result field is 0 for success, 1 for a cancel and 2 for an
 * error. Events are read back as the Bundles kept in AppEventsLogger.events.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import favorite.rummygame.mars.AppMainActivity;

import java.util.Collections;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {
    /**
     * This is the shadow of the most recent launch, and launch replaces it.
     */
    private ShadowActivity shadow;

    private void launch() {
        shadow = shadowOf(Robolectric.buildActivity(AppMainActivity.class).setup().get());
        // Drops the request started during launch, so the next read returns what the test itself
        // starts.
        shadow.getNextStartedActivityForResult();
        // The access token is shared across tests, so logging out makes each login begin with no
        // stored token.
        FacebookHelper.logOut2();
        // Clears calls left by launch and logout, so each contains check sees only this test's
        // answers.
        Cocos2dxLuaJavaBridge.calls.clear();
    }

    @Before
    public void setUp() {
        launch();
    }

    /**
     * Starts a login with the given callback id, asserts that the login screen was shown, and
     * feeds it the chosen result code and data.
     */
    private void loginAnswered(int callback, int resultCode, Intent answer) {
        FacebookHelper.login(callback);
        ShadowActivity.IntentForResult screen = shadow.getNextStartedActivityForResult();
        assertEquals(LoginManager.ACTION_LOGIN, screen.intent.getAction());
        shadow.receiveResult(screen.intent, resultCode, answer);
    }

    @Test
    public void loginThroughScreenThenStoredToken() {
        loginAnswered(81, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_TOKEN, "fb-token").putExtra(LoginManager.EXTRA_USER_ID, "u1"));
        // A success answer carries result 0 and the token and user id taken from the screen's
        // extras.
        String answer = "{\"result\":0,\"token\":\"fb-token\",\"userId\":\"u1\"}";
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("81 " + answer));

        // Once a token is stored, login answers at once and starts no screen, as the null check
        // shows.
        FacebookHelper.login(82);
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("82 " + answer));

        // A stored token dated at time zero does not skip the screen, because loginAnswered still
        // finds one.
        AccessToken.setCurrentAccessToken(new AccessToken("old", "u1", Collections.emptySet(), new Date(0)));
        loginAnswered(85, Activity.RESULT_CANCELED, null);
        // A cancelled screen answers 1 even while a token is stored.
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("85 {\"result\":1}"));
    }

    @Test
    public void loginCancelledOrFailed() {
        loginAnswered(83, Activity.RESULT_CANCELED, null);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("83 {\"result\":1}"));

        // An error extra gives result 2 with its text under "error".
        loginAnswered(84, Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "net down"));
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("84 {\"result\":2,\"error\":\"net down\"}"));
    }

    @Test
    public void shareWithoutDialogOrPermission() {
        // No activity here handles ShareDialog.ACTION_SHARE, so share answers 2 with
        // "noPermission" without showing a screen.
        FacebookHelper.share(91, "come play", "");
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("91 {\"result\":2,\"error\":\"noPermission\"}"));
    }

    @Test
    public void shareThroughDialog() throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName dialog = new ComponentName("com.example.sharer", "com.example.sharer.ShareActivity");
        // A fake activity is registered to handle the share action, so a share dialog can be
        // shown.
        packageManager.addActivityIfNotPresent(dialog);
        packageManager.addIntentFilterForActivity(dialog, new IntentFilter(ShareDialog.ACTION_SHARE));
        // Relaunching resets the shadow, token and calls for an activity started with the handler
        // in place.
        launch();

        FacebookHelper.share(92, "come play", "https://app.cardroom.example/invite");
        ShadowActivity.IntentForResult shown = shadow.getNextStartedActivityForResult();
        // The quote and link are passed to the dialog as extras.
        assertEquals("come play", shown.intent.getStringExtra(ShareDialog.EXTRA_QUOTE));
        assertEquals("https://app.cardroom.example/invite", shown.intent.getStringExtra(ShareDialog.EXTRA_URL));
        // An answer that carries a post id gives result 0.
        shadow.receiveResult(shown.intent, Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "p1"));
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("92 {\"result\":0}"));

        FacebookHelper.share(93, "", "");
        // An OK answer without a post id gives result 2 with no error key.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("93 {\"result\":2}"));
    }

    /**
     * Returns the most recently logged event Bundle.
     */
    private static Bundle lastEvent() {
        return AppEventsLogger.events.get(AppEventsLogger.events.size() - 1);
    }

    @Test
    public void eventsCarryTheirParameters() {
        // The 2.5 is stored under VALUE_TO_SUM, and the JSON number 3 is stored as the string "3".
        FacebookHelper.logEvent("level_up", 2.5, "{\"level\":3,\"mode\":\"pro\"}");
        assertEquals("level_up", lastEvent().getString(AppEventsLogger.EVENT_NAME));
        assertEquals(2.5, lastEvent().getDouble(AppEventsLogger.VALUE_TO_SUM), 0);
        assertEquals("3", lastEvent().getString("level"));
        assertEquals("pro", lastEvent().getString("mode"));

        // An empty parameter string still logs the value.
        FacebookHelper.logEvent("spin", 1.5, "");
        assertEquals(1.5, lastEvent().getDouble(AppEventsLogger.VALUE_TO_SUM), 0);

        // The form without a value logs a Bundle holding only the event name, so its size is 1.
        FacebookHelper.logEvent("opened", "");
        assertEquals("opened", lastEvent().getString(AppEventsLogger.EVENT_NAME));
        assertEquals(1, lastEvent().size());

        // A purchase logs its amount as the sum and INR as the currency.
        FacebookHelper.logPurchase(9.5f);
        assertEquals("INR", lastEvent().getString(AppEventsConstants.EVENT_PARAM_CURRENCY));
        assertEquals(9.5, lastEvent().getDouble(AppEventsLogger.VALUE_TO_SUM), 0);

        // The success flag is stored as 1 for true and 0 for false, with the content id and no
        // sum.
        FacebookHelper.logTutorialCompletion("intro", "t1", true);
        assertEquals(1, lastEvent().getInt(AppEventsConstants.EVENT_PARAM_SUCCESS));
        FacebookHelper.logTutorialCompletion("intro", "t1", false);
        assertEquals(0, lastEvent().getInt(AppEventsConstants.EVENT_PARAM_SUCCESS));
        assertEquals("t1", lastEvent().getString(AppEventsConstants.EVENT_PARAM_CONTENT_ID));
        assertFalse(lastEvent().containsKey(AppEventsLogger.VALUE_TO_SUM));
    }
}
