/*
 * Runs one Robolectric launch of AppMainActivity and checks the start-up chain. It checks the
 * application class, the AppsFlyer key read from resources and tracking switched on, and the
 * activity stored in both ActivityHolder and MarsApplication.pageView. It also checks that a
 * Facebook callback manager exists and that a hidden folder on external storage appears only after
 * the storage permission is granted.
 */
package favorite.rummygame.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import com.appsflyer.AppsFlyerLib;
import com.joy.mars.rummy.R;

import favorite.rummygame.mars.dsoijfe589d586.FacebookHelper;
import favorite.rummygame.mars.dsoijfe589d586.NativeBridgeTest;
import favorite.rummygame.mars.platform.MarsApplication;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchStartsTrackingInitialisesHelpersAndMakesHiddenFolderOnceGranted() {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof MarsApplication);
        assertEquals(activity.getString(R.string.appsflyer_key), AppsFlyerLib.getInstance().devKey);
        assertTrue(AppsFlyerLib.getInstance().tracking);
        assertSame(activity, ActivityHolder.activity);
        assertSame(activity, MarsApplication.pageView);
        assertTrue(FacebookHelper.getInstance().callbackManager != null);

        // The folder name is a dot followed by the NO_WRAP Base64 form of the package name's
        // bytes, and the leading dot hides it from plain listings.
        File hidden = new File(Environment.getExternalStorageDirectory(),
                "." + Base64.encodeToString("com.joy.mars.rummy".getBytes(), Base64.NO_WRAP));
        // The folder does not exist while the WRITE_EXTERNAL_STORAGE request is still unanswered.
        assertFalse(hidden.exists());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Answering request code 4 as granted, through NativeBridgeTest's helper, is what leads to
        // the folder being made.
        NativeBridgeTest.answerPermission(activity, 4, PackageManager.PERMISSION_GRANTED);
        assertTrue(hidden.isDirectory());
    }
}
