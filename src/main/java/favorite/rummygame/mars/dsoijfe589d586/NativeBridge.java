/*
 * Connects the Cocos2d-x Lua layer and a WebView's JavaScript to Android services: photo capture
 * or gallery pick with cropping and downscaling, location permission checks, sharing, URL opening,
 * app-install checks and a device identifier. Lua passes in a function handle, which is either
 * stored in a static field or used at once, and results go back as JSON strings through
 * callbackLuaFunc. Image work is a chain of activity results: the camera or gallery result starts
 * the system crop, and the crop result is compressed to the Lua-supplied path before the callback
 * fires. Permission requests use codes 1 to 4, which onRequestPermissionsResult maps back to the
 * step that was waiting. The host activity must forward both result methods here, and init must
 * run before the Android-facing static methods because they read the static activity.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import favorite.rummygame.mars.AppMainActivity;
import favorite.rummygame.mars.WebViewManager;
import favorite.rummygame.mars.platform.MarsApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;

public class NativeBridge
{
    /**
     * Created on first call to getInstance; the activity and all flow state live in static fields,
     * so every caller shares one set.
     */
    private static NativeBridge instance = null;
    private static AppMainActivity activity = null;

    /**
     * Set only by init, so createHidePath and permission code 4 depend on init having run first.
     */
    private static String hiddenDir;

    /**
     * Stores the activity before anything else, because the helpers' init and createHidePath both
     * read it.
     */
    public void init(AppMainActivity ac) {
        activity  = ac;

        FacebookHelper.getInstance().init(ac);

        GoogleSignInHelper.getInstance().init(ac);

        // The Base64 form of the package name becomes the folder name, and the leading dot in the
        // next line makes it a dot-directory under external storage.
        String packageName = Base64.encodeToString(activity.getPackageName().getBytes(), Base64.NO_WRAP);
        hiddenDir = Environment.getExternalStorageDirectory() + "/." + packageName + "/";

        createHidePath();

    }

    /**
     * Shifts 'z' forward by five and wraps past 0x7A back to 0x61: 'z'+5 is 0x7F, and
     * 0x61+(0x7F-0x7A)-1 is 0x65, so it prints 'e'. The args parameter is ignored.
     */
    static void printLetter(String[] args) {
        char letter = 'z';
        char start = 0x61;
        char end = 0x7A;
        letter += 5;

        if (letter > end) {
            System.out.println((char)Character.toLowerCase(start + (letter-end) - 1));
        }
        else {
            System.out.println((char)Character.toLowerCase(letter));
        }

    }

    /**
     * Collects substrings of lengths 1 through length-1, so the whole string itself is excluded.
     * The TreeSet removes duplicates and sorts them, so "abc" gives [a, ab, b, bc, c].
     */
    static List<String> substrings(String str) {

        Set<String> distinct = new TreeSet<>();


        for (int i = 1; i < str.length(); i++) {


            for (int j = 0; j < str.length(); j++) {

                // Skips start positions where a substring of length i would run past the end.
                if (j + i <= str.length()) {

                    distinct.add(str.substring(j, j + i));

                }


            }

        }

        List<String> list = new ArrayList<String>();

        list.addAll(distinct);

	    return list;

    }

    /**
     * Splits the string into one-character strings and drops everything except "(" and ")". It
     * returns true only when the pairing loop below leaves the list empty.
     */
    static Boolean isBalanced(String str) {

        String[] parts = str.split("");
        List<String> chars = new ArrayList<>();

        for (int w = 0; w < parts.length; w++) {

            chars.add(parts[w]);

        }

        // keep only the parentheses
        for (int k = 0; k < chars.size(); k++) {

            if (!chars.get(k).equals("(") && !chars.get(k).equals(")")) {
                chars.remove(k);
                // Steps back after a removal so that the element shifted into position k is still
                // checked.
                k--;
            }
        }

        // temp is read once, from the first parenthesis left after filtering, and does not change.
        // For "()", b=1 matches ")", both entries are removed, and the result is true.
        String temp = chars.isEmpty() ? "" : chars.get(0);

        for (int b = 0; b < chars.size(); b++) {
            if (temp.equals("(") && chars.get(b).equals(")")) {
                chars.remove(b);
                chars.remove(0);
                b = 0;
            }
        }


        if (chars.size() == 0) {
            return true;
        } else {
            return false;
        }




    }


    /**
     * Adds a count for each character to the caller's map, which is changed in place, so counts
     * already in the map take part in the maximum. It then removes every character with the top
     * count. For "aab" with an empty map, a=2 is the top count, the list becomes [b], and "[b]" is
     * returned.
     */
    static String mostFrequent(String str, Map<String, Integer> counts){

        String [] parts = str.split("");
        List<String> chars = new ArrayList<>();
        Integer highVal = Integer.MIN_VALUE;

        StringBuilder stb = new StringBuilder();

        for (int i=0; i< parts.length; i++){
            chars.add(parts[i]);
            // A key is first set to 0, so the increment that follows makes a new character's count
            // 1.
            if (counts.get(parts[i])==null){
              counts.put(parts[i], 0);
            }
            if (counts.get(parts[i])!=null){
                counts.put(parts[i], counts.get(parts[i])+1);
            }

        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue()>highVal){
                highVal = e.getValue();
            }
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue().equals(highVal)){
                stb.append(e.getKey());
            }

        }
        String [] parts2 = stb.toString().split("");
        for (int j = 0; j < parts2.length; j++){
           System.out.println(parts2[j]);
           for (int c = chars.size()-1; c >= 0; c--){
               if (parts2[j].equals(chars.get(c))){
                 chars.remove(c);
               }
           }
        }
        System.out.println(chars);
        return chars.toString();
    }

	
	/**
	 * Lazy creation on first call, so the same instance that received init is returned afterwards.
	 */
	public static NativeBridge getInstance() {
        if (instance == null) {
            instance = new NativeBridge();
        }
		return instance;
	}

	// 1. 相册相关
	public static final int PICK_REQUEST_CODE = 10087;
    /**
     * The Lua handle for the photo flow, shared by captureImage and pickImage. A value of 0 means
     * none is waiting, and it is reset to 0 after each callback.
     */
    private static int pickCallback = 0;
    private static String imagePath;
	private static float maxWidth;
	private static boolean squareCrop;

	/**
	 * When both location permissions are held, it reports result 1 to the waiting Lua function and
	 * clears the handle. Otherwise it requests the missing ones with code 3, and that result comes
	 * back through onRequestPermissionsResult.
	 */
	private static void queryLocation() {
		List<String> reqPermissions = new ArrayList<>();
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED) {
			reqPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED) {
			reqPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}

		if (reqPermissions.size() == 0) {
			// 获取地理位置管理器
			LocationManager mLocationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
			List<String> providers = mLocationManager.getProviders(true);
			String locationProvider = null;
			for (String elem : providers) {
			}

			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_COARSE); //低精度
			criteria.setAltitudeRequired(false);
			criteria.setBearingRequired(false);
			criteria.setCostAllowed(true);
			criteria.setPowerRequirement(Criteria.POWER_LOW); //低功耗
			locationProvider = mLocationManager.getBestProvider(criteria, true);
			if (TextUtils.isEmpty(locationProvider)) {
			}

			JsonObject param = new JsonObject();
			param.addProperty("result", 1);
			// The provider chosen above is not put in the payload; Lua receives only the result
			// code.
			callbackLuaFunc(locationCallback, param);
			locationCallback = 0;
		} else {  // 申请定位权限
			String arr[] = new String[reqPermissions.size()];
			ActivityCompat.requestPermissions(activity, reqPermissions.toArray(arr), 3);
		}
	}

	// 2. 定位相关
	private static int locationCallback = 0;
	/**
	 * Releases a handle still waiting from an earlier call before replacing it, so only one
	 * location request holds a Lua function at a time.
	 */
	public static void getLocation(int luaCallback) {
		if (locationCallback > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(locationCallback);
		}
		locationCallback = luaCallback;
		queryLocation();
	}

	// 调起系统相机拍照
    public static final int CAMERA_REQUEST_CODE = 10086;
	/**
	 * Kept between startCamera and onActivityResult so the crop step can read the photo the camera
	 * wrote.
	 */
	private static Uri cameraUri;
	private static String cameraFileName = "_a2671bacedeca.jpg";

    /**
     * Recreates an empty file in the app's external cache for the camera to write into. Before
     * Android N a file Uri is passed; from N on, a FileProvider content Uri under the given
     * authority is used.
     */
    private static void startCamera() {
        File out = new File(activity.getExternalCacheDir(), cameraFileName);
        try {
            if (out.exists()) {
                out.delete();
            }
            out.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraUri = Uri.fromFile(out);
        } else {
            cameraUri = FileProvider.getUriForFile(activity, "com.joy.mars.rummy.fileprovide", out);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    // 调起系统截图
    public static final int CROP_REQUEST_CODE = 10088;
	/**
	 * Fixed cache file name, so each crop overwrites the previous one.
	 */
	private static String cropFileName = "_a2671bacefeca_cr.jpg";
    private static Uri cropOutputUri;
    /**
     * Launches the system crop activity on the given image and forces a 1:1 aspect when squareCrop
     * is set. The result arrives with CROP_REQUEST_CODE, and compressImage then reads the output
     * through cropOutputUri.
     */
    void startCrop(Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        if (squareCrop) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.setDataAndType(imageUri, "image/*");

        File outPut = new File(activity.getExternalCacheDir(), cropFileName);
        try {
            if (outPut.exists()) {
                outPut.delete();
            }
            outPut.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropOutputUri = Uri.fromFile(outPut);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    // 将截图的图片压缩后输出至本地
    boolean compressImage(Uri cropUri, String outPath) {
        // Decodes the cropped image, scales it so its width is at most maxWidth without enlarging
        // it, and writes a JPEG to outPath. It returns true only when every step succeeds, and
        // false on a null Uri or an I/O error.
        if (cropUri == null) {
            return false;
        }
        File file = new File(outPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), cropUri);

                int oriWidth = bitmap.getWidth();
                int oriHeight = bitmap.getHeight();
                // tempScale is the height after scaling. For 800x600 with maxWidth 200, the scale
                // is 0.25 and tempScale is 150; because 600 > 150 the scale stays 0.25, giving
                // 200x150. With maxWidth 1000, tempScale is 750, which is not below 600, so the
                // scale becomes 1.0.
                float curScale = maxWidth / oriWidth;
                float tempScale = curScale * oriHeight;
                if (oriHeight > tempScale) {
                    curScale = tempScale / oriHeight;
                } else {
                    curScale = 1.0f;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(curScale, curScale);
                Bitmap finBmp = Bitmap.createBitmap(bitmap, 0, 0, oriWidth, oriHeight, matrix, true);
                // JPEG at quality 80.
                finBmp.compress(Bitmap.CompressFormat.JPEG, 80, out);

                out.flush();
                out.close();

                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Camera and gallery results both lead into startCrop. Only the crop result answers Lua, with
     * result 0 and imgPath or with result 1, and then clears pickCallback. Request codes that are
     * not matched here are passed to the Facebook callback manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // If the user cancels, no callback is sent until a crop result arrives.
            if (resultCode == Activity.RESULT_OK) {
                // 对捕获到的图片裁切
                startCrop(cameraUri);
            }
        } else if (requestCode == PICK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // For a gallery pick, the image Uri comes from the returned Intent rather than a
                // stored field.
                Uri uri = data.getData();
                // 对捕获到的图片裁切
                startCrop(uri);
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            // 裁切后的图片，判断是否需要等比例压缩
            JsonObject param = new JsonObject();
            if (resultCode == Activity.RESULT_OK && compressImage(cropOutputUri, imagePath)) {
                param.addProperty("result", 0);
                param.addProperty("imgPath", imagePath);
                callbackLuaFunc(pickCallback, param);
            } else {
                param.addProperty("result", 1);
                callbackLuaFunc(pickCallback, param);
            }
            pickCallback = 0;
        } else if (requestCode == GoogleSignInHelper.REQUEST_CODE_SIGN_IN) {
            GoogleSignInHelper.getInstance().onGetToken(data) ;
        } else {
            // 脸书回调
            FacebookHelper.getInstance().callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Codes 1 and 2 resume the gallery or camera flow, or send result 1 to the photo callback.
     * Code 3 resumes location, or sends result 2 with error "refused". Only grantResults[0] is
     * checked; queryLocation then checks both location permissions again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  // 同意权限
                    openAlbum();
                } else {
                    JsonObject param = new JsonObject();
                    param.addProperty("result", 1);
                    callbackLuaFunc(pickCallback, param);
                    pickCallback = 0;
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  // 同意权限
                    startCamera();
                } else {
                    JsonObject param = new JsonObject();
                    param.addProperty("result", 1);
                    callbackLuaFunc(pickCallback, param);
                    pickCallback = 0;
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    queryLocation();
                } else {
                    JsonObject retVal = new JsonObject();
                    retVal.addProperty("result", 2);
                    retVal.addProperty("error", "refused");
                    callbackLuaFunc(locationCallback, retVal);
                    locationCallback = 0;
                }
                break;
            case 4: {
                // Code 4 tries to create the hidden directory whatever the grant result.
                File dir = new File(hiddenDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } break;
            default:
                break;
        }
    }

	// 调用系统相册
	private static void openAlbum()
	{
        // Gallery pick restricted to images; the result returns with PICK_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK,null);  
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
	}

	// 调用拍照
	public static void captureImage(String file, float width, boolean square, int luaCallback)
	{
		// Replaces and releases any waiting photo handle. It stores the output path, width limit
		// and square flag that compressImage and startCrop read later in the flow.
		if (pickCallback > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(pickCallback);
		}
		pickCallback = luaCallback;
		maxWidth = width;
		squareCrop = square;
        imagePath = file;
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
							    == PackageManager.PERMISSION_GRANTED) {
        	// 权限申请成功
			startCamera();
		} else {
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA }, 2);
		}
	}

	// 调起系统相册
	public static void pickImage(String file, float width, boolean square, int luaCallback)
	{
		// Same setup as captureImage; it then opens the gallery directly if storage write
		// permission is held, or requests it with code 1.
		if (pickCallback > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(pickCallback);
		}
		pickCallback = luaCallback;
        imagePath = file;
		maxWidth = width;
		squareCrop = square;

		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
			PackageManager.PERMISSION_GRANTED) {
			openAlbum();
		} else {
			ActivityCompat.requestPermissions(activity,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}





	/**
	 * Without storage permission it asks with code 4, and the directory is created in
	 * onRequestPermissionsResult instead of here.
	 */
	private static void createHidePath() {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
		} else{
			File dir = new File(hiddenDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
	}

	/**
	 * setPackage limits the share to one app; if that app is not installed, the
	 * ActivityNotFoundException is caught and nothing is shown.
	 */
	public static void shareToPackage(String packName, String message) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		intent.setType("text/plain");
		try {
			intent.setPackage(packName);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds a UUID from the ANDROID_ID hash as the high 64 bits, with the int sign-extended, and
	 * the serial hash shifted into the upper half of the low 64 bits, so its bottom 32 bits are
	 * always zero. It always reports result 0.
	 */
	public static void getDeviceUUid(int luaFuncHandler) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        String serial = Build.SERIAL;
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)serial.hashCode() << 32));

		JsonObject param = new JsonObject();
		param.addProperty("result", 0);
		param.addProperty("uuid", deviceUuid.toString());
		callbackLuaFunc(luaFuncHandler, param);
	}

    /**
     * Handles of 0 or less are ignored. The call runs on the GL thread, and the handle is released
     * right after use, so each handle can be called only once; that is why callers reset their
     * stored handle to 0.
     */
    public static void callbackLuaFunc(int luaFuncHandler, JsonObject jsonObj) {
        if (luaFuncHandler > 0) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFuncHandler, jsonObj.toString());
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFuncHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same as the JsonObject overload but sends an already-serialised string.
     */
    public static void callbackLuaFunc(int luaFuncHandler, String jsonStr) {
        if (luaFuncHandler > 0) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFuncHandler, jsonStr);
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFuncHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void shareText(String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        // Always goes through a chooser titled "Share With" rather than a single target app.
        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }

	/**
	 * Any failure, such as no app able to handle the URL, is swallowed and nothing reaches the
	 * caller.
	 */
	public static void openURL(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			activity.startActivity(intent);
		}
		catch (Exception e) {}
	}

    /**
     * getPackageInfo throws when the package is absent, so the empty catch leaves bInstalled
     * false, and Lua always gets a boolean result together with the queried name.
     */
    public static void checkAppInstalled(String packageName, int luaFuncHandler) {
        boolean bInstalled = false;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, 0);
            if (info == null) {
                Log.i("cocos2d-x", "sina - weibo  not  install!!!");
                bInstalled = false;
            } else {
                Log.i("cocos2d-x", "sina - weibo install!!!");
                bInstalled = true;
            }
        } catch (Exception e) {

        }

        JsonObject param = new JsonObject();
        param.addProperty("result", bInstalled);
        param.addProperty("name", packageName);
        callbackLuaFunc(luaFuncHandler, param);
    }

	public static class JSInterface {

		@JavascriptInterface
		public void facebookShare(String contentTitle, String imgUrl){
			// Passes 0 as the Lua handle.
			FacebookHelper.share(0, contentTitle, imgUrl);
		}

		@JavascriptInterface
		public void whatsappShare(String message){
            // Targets the WhatsApp package through shareToPackage, so nothing opens if it is
            // missing.
            NativeBridge.shareToPackage("com.whatsapp", message);
		}

		@JavascriptInterface
		public void nativeShare(String content){
			NativeBridge.shareText(content);
		}

		@JavascriptInterface
		public void closeWebView(String url){
			WebViewManager.closeWebView(url);
		}

		@JavascriptInterface
		public void appsFlyer_Report(String rname, String strValue) throws JSONException {
			// Forwards the event name and its JSON value string; a JSONException from parsing
			// propagates to the JavaScript bridge.
			MarsApplication.trackEventFromJson(rname, strValue);
		}

		@JavascriptInterface
		public void FBlogEvent(String event, String params) {
			FacebookHelper.logEvent(event, params);
		}
	}
}
