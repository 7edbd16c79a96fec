/*
 * Robolectric tests of AppMainActivity. Launch links and the "backinfo" extra end up in the static
 * pendingInfo. Links that arrive while the activity is running are passed on through
 * Cocos2dxLuaJavaBridge as onLaunchSchemeParam with a JSON object. The file also covers the static
 * orientation and clipboard calls, image shrinking with compressPixelStr, and two string helpers.
 */
package favorite.rummygame.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {
    /**
     * pendingInfo is static and outlives each launch, so it is seeded with "before"; a link the
     * activity ignores then shows up as that unchanged value.
     */
    private static String pendingInfoAfterLaunch(String link) {
        AppMainActivity.pendingInfo = "before";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        return AppMainActivity.pendingInfo;
    }

    @Test
    public void launchLinkSetsPendingInfo() {
        // A joinRoom path copies its query string as it is.
        assertEquals("roomid=5&clubID=7",
                pendingInfoAfterLaunch("cardroomapp://app.cardroom.example/joinRoom?roomid=5&clubID=7"));
        // On the open path with type=1, the type pair is dropped and roomid and clubID are kept in
        // order.
        assertEquals("roomid=42&clubID=7",
                pendingInfoAfterLaunch("cardroomapp://app.cardroom.example/open?type=1&roomid=42&clubID=7"));
        // An empty clubID value is dropped with its key, which leaves only "roomid=42".
        assertEquals("roomid=42",
                pendingInfoAfterLaunch("cardroomapp://app.cardroom.example/open?type=1&roomid=42&clubID="));
        // With type=2, and below with another scheme, nothing is written to pendingInfo.
        assertEquals("before",
                pendingInfoAfterLaunch("cardroomapp://app.cardroom.example/open?type=2&roomid=42"));
        assertEquals("before", pendingInfoAfterLaunch("otherapp://app.cardroom.example/joinRoom?roomid=5"));
    }

    @Test
    public void backinfoExtraIsCopiedAndRemoved() {
        // A plain launch with a "backinfo" extra is used instead of a link.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("backinfo", "roomid=9");
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class, intent).setup().get();
        assertEquals("roomid=9", AppMainActivity.pendingInfo);
        // The extra is taken off the activity's intent once it has been copied into pendingInfo.
        assertNull(activity.getIntent().getStringExtra("backinfo"));
    }

    @Test
    public void linkWhileRunningGoesToLuaGlobal() {
        ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        // Calls made during setup are cleared, so only the two new intents below are judged.
        Cocos2dxLuaJavaBridge.calls.clear();
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        // An intent with no data forwards nothing.
        assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());

        String link = "cardroomapp://app.cardroom.example/joinRoom?roomid=5&_path=x";
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // The JSON holds the whole link under _orgString, each query pair as a string, the path
        // with its leading slash under _path and the host under _auth.
        assertEquals("onLaunchSchemeParam {\"_orgString\":\"" + link + "\",\"roomid\":\"5\",\"_path\":\"/joinRoom\","
                + "\"_auth\":\"app.cardroom.example\"}", Cocos2dxLuaJavaBridge.calls.get(0));
    }

    @Test
    public void orientationAndClipboard() {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // setPortrait and setLandscape are static and take no activity, so they act on the
        // activity launched just above.
        AppMainActivity.setPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        AppMainActivity.setLandscape();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // An empty clipboard reads as "" and not null.
        assertEquals("", activity.getClipboardText());
        assertTrue(AppMainActivity.setClipboardText("room 42"));
        assertEquals("room 42", activity.getClipboardText());
    }

    @Test
    public void compressPixelStrWritesJpegInFilesDir() throws Exception {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        File source = new File(activity.getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // The source is a 40 by 20 PNG.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // With 2 as the second argument, the 40-pixel width becomes 20, as checked below, and the
        // JPEG is written under the files directory with the given name.
        String path = AppMainActivity.compressPixelStr(source.getPath(), 2, "small.jpg");

        assertEquals(activity.getFilesDir() + "/small.jpg", path);
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        // The first two bytes FF D8 are the JPEG start-of-image marker.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        assertEquals(20, BitmapFactory.decodeFile(path).getWidth());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
        // A source that cannot be decoded gives an empty path rather than an exception.
        assertEquals("", AppMainActivity.compressPixelStr(new File(activity.getCacheDir(), "none.png").getPath(), 2, "x.jpg"));
    }

    @Test
    public void puzzleHelpersTakeInputWithoutParentheses() {
        // A string with no parentheses counts as balanced.
        assertTrue(AppMainActivity.isBalanced("ab"));
        // In "aab" the most frequent character 'a' is removed, which leaves the list "[b]".
        assertEquals("[b]", AppMainActivity.removeMostFrequentChars("aab", new HashMap<>()));
    }
}
