/*
 * Robolectric tests of GoogleSignInHelper. The sign-in screen opens with request code 11086 and is
 * answered through receiveResult. Results reach Lua as "id json" entries with result 0 and the id
 * token, or result 1. refreshIdToken answers the id held in pendingCallbackId from the last
 * signed-in account, until signOut clears it.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import favorite.rummygame.mars.AppMainActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInHelperTest {
    private ShadowActivity shadow;

    @Before
    public void launch() {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Drops the request started during launch, so the next read is the sign-in screen.
        shadow.getNextStartedActivityForResult();
        Cocos2dxLuaJavaBridge.calls.clear();
    }

    private void signInAnswered(int callback, Intent answer) {
        GoogleSignInHelper.signIn(callback);
        ShadowActivity.IntentForResult screen = shadow.getNextStartedActivityForResult();
        // 11086 is the request code the helper uses for its sign-in screen.
        assertEquals(11086, screen.requestCode);
        shadow.receiveResult(screen.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void signInAnswersTokenOrFailure() {
        signInAnswered(61, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-token-1"));
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("61 {\"result\":0,\"token\":\"id-token-1\"}"));

        // An answer with no data counts as failure and gives result 1.
        signInAnswered(62, null);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("62 {\"result\":1}"));
    }

    @Test
    public void refreshIdTokenAfterSignInAndAfterSignOut() {
        signInAnswered(71, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-token-2"));
        // refreshIdToken takes no id, so the test sets the one it answers to directly.
        GoogleSignInHelper.pendingCallbackId = 72;
        GoogleSignInHelper.refreshIdToken();
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("72 {\"result\":0,\"token\":\"id-token-2\"}"));

        // After sign-out no account is left, so the refresh answers 1.
        GoogleSignInHelper.signOut();
        GoogleSignInHelper.pendingCallbackId = 73;
        GoogleSignInHelper.refreshIdToken();
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("73 {\"result\":1}"));
    }
}
