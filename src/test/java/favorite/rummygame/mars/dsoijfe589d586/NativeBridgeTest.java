/*
 * Robolectric tests of NativeBridge's static calls. Each launch refuses the storage request, code
 * 4, so the queue of started requests holds only the test's own. Album, camera and location ask
 * with codes 1, 2 and 3, and answerPermission replays the system's reply. Answers reach Lua as "id
 * json" entries in Cocos2dxLuaJavaBridge.calls. "release id" entries are counted to check that a
 * callback is let go exactly once.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import favorite.rummygame.mars.AppMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    private AppMainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Refusing the launch request keeps the hidden folder from being made and empties the
        // queue before each test.
        answerPermission(activity, 4, PackageManager.PERMISSION_DENIED);
        Cocos2dxLuaJavaBridge.calls.clear();
    }

    /** Answers the oldest permission request the way the system does, and checks its code. */
    public static void answerPermission(Activity activity, int requestCode, int grant) {
        // The permission request shows up as an activity started for result, whose intent carries
        // the requested names.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One result per name, all set to the same grant value.
        int[] grants = new int[names.length];
        Arrays.fill(grants, grant);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // A grant is also recorded on the application, so later permission checks see the
            // names as held.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // The names and results go back as extras with RESULT_OK, the shape the system uses for a
        // permission reply.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
    }

    private static void writeImage(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void getLocationAsksThenAnswersGrantedOrRefused() {
        NativeBridge.getLocation(21);
        // A refused location request answers 2 with the error "refused".
        answerPermission(activity, 3, PackageManager.PERMISSION_DENIED);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("21 {\"result\":2,\"error\":\"refused\"}"));

        NativeBridge.getLocation(22);
        answerPermission(activity, 3, PackageManager.PERMISSION_GRANTED);
        // A granted request answers 1 here, not 0.
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("22 {\"result\":1}"));
        // Callback 21 is released exactly once, even though a second location call follows.
        assertEquals(1, Collections.frequency(Cocos2dxLuaJavaBridge.calls, "release 21"));
    }

    @Test
    public void captureImageThroughCameraAndCropWritesImage() throws Exception {
        File result = new File(activity.getFilesDir(), "avatar.jpg");
        // The arguments are the output path, a target width of 100, true for a square crop, and
        // callback 30; a refused camera permission answers 1.
        NativeBridge.captureImage(result.getPath(), 100f, true, 30);
        answerPermission(activity, 2, PackageManager.PERMISSION_DENIED);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("30 {\"result\":1}"));

        NativeBridge.captureImage(result.getPath(), 100f, true, 31);
        answerPermission(activity, 2, PackageManager.PERMISSION_GRANTED);

        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to a content Uri from the app's file provider authority.
        assertEquals("com.joy.mars.rummy.fileprovide", photo.getAuthority());
        // The camera answers with no data, because the photo's place is already known from
        // EXTRA_OUTPUT.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        // The true flag asks the crop screen for a fixed 1 to 1 aspect.
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the 400 by 400 image that the crop app would have saved at the crop's
        // output Uri.
        writeImage(new File(cropped.getPath()), 400, 400);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertTrue(Cocos2dxLuaJavaBridge.calls.contains(
                "31 {\"result\":0,\"imgPath\":\"" + result.getPath() + "\"}"));
        Bitmap written = BitmapFactory.decodeFile(result.getPath());
        // The 400-pixel crop is scaled to the 100 given as width before it is written to the
        // result path.
        assertEquals(100, written.getWidth());
    }

    @Test
    public void pickImageThroughAlbumWithCancelledCropAnswersOne() throws Exception {
        // A refused album permission answers 1.
        NativeBridge.pickImage("refused.jpg", 100f, false, 40);
        answerPermission(activity, 1, PackageManager.PERMISSION_DENIED);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("40 {\"result\":1}"));

        NativeBridge.pickImage(new File(activity.getFilesDir(), "pick.jpg").getPath(), 100f, false, 41);
        answerPermission(activity, 1, PackageManager.PERMISSION_GRANTED);

        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        writeImage(picked, 50, 50);
        // The album answers with the picked file's Uri, which becomes the crop's input.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // With false, no aspect extras are set on the crop intent.
        assertTrue(!crop.intent.hasExtra("aspectX"));
        // A cancelled crop answers 1.
        shadow.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("41 {\"result\":1}"));
        NativeBridge.pickImage("next.jpg", 100f, false, 42);
        // By the time the next pick has started, callback 41 has been released exactly once.
        assertEquals(1, Collections.frequency(Cocos2dxLuaJavaBridge.calls, "release 41"));
    }

    @Test
    public void puzzleHelpersTakeInputWithoutParentheses() {
        assertTrue(NativeBridge.isBalanced("ab"));
        // The two helpers disagree on a string without parentheses: isBalanced accepts it and
        // checkParentheses rejects it.
        assertFalse(GoogleSignInHelper.checkParentheses("ab"));
        // "aab" drops its most frequent character 'a' and leaves "[b]".
        assertEquals("[b]", NativeBridge.mostFrequent("aab", new HashMap<>()));
    }

    @Test
    public void shareAndOpenStartTheirIntents() {
        // Text sharing opens a chooser that wraps a send intent carrying the text.
        NativeBridge.shareText("join me");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("join me", shared.getStringExtra(Intent.EXTRA_TEXT));

        // Sharing to a package sends straight to it with no chooser.
        NativeBridge.shareToPackage("com.whatsapp", "hi");
        Intent toPackage = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toPackage.getAction());
        assertEquals("com.whatsapp", toPackage.getPackage());

        // openURL starts a view intent whose data is the given address.
        NativeBridge.openURL("https://app.cardroom.example/help");
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.cardroom.example/help", view.getDataString());
    }

    @Test
    public void deviceIdAndInstalledApps() {
        NativeBridge.getDeviceUUid(51);
        String answer = Cocos2dxLuaJavaBridge.calls.get(0);
        assertTrue(answer.startsWith("51 {\"result\":0,\"uuid\":\""));
        // Adding 7 skips the characters uuid":" and dropping the last two removes "}, so
        // fromString fails unless the rest is a UUID.
        UUID.fromString(answer.substring(answer.indexOf("uuid") + 7, answer.length() - 2));

        // The app's own package is reported as installed and an unknown package as not installed,
        // with the name echoed in the answer.
        NativeBridge.checkAppInstalled("com.joy.mars.rummy", 52);
        NativeBridge.checkAppInstalled("com.not.installed", 53);
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("52 {\"result\":true,\"name\":\"com.joy.mars.rummy\"}"));
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("53 {\"result\":false,\"name\":\"com.not.installed\"}"));
    }
}
