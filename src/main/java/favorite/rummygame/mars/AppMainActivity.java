/*
 * Main Cocos2d-x activity, linking Android callbacks to NativeBridge and to Lua. On the task-root
 * instance only, onCreate initializes NativeBridge, publishes itself through static holders,
 * caches the clipboard service and reads the launching intent into the static pendingInfo.
 * Activity and permission results are passed on to NativeBridge, and later intents with a data URI
 * reach the Lua function onLaunchSchemeParam as JSON. The orientation and clipboard helpers rely
 * on the statics onCreate sets; the string and number routines stand alone.
 */
package favorite.rummygame.mars;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import favorite.rummygame.mars.dsoijfe589d586.NativeBridge;
import favorite.rummygame.mars.platform.MarsApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppMainActivity extends Cocos2dxActivity{
    /**
     * Assigned only in onCreate; setPortrait and setLandscape dereference it, so calling them
     * earlier throws NullPointerException.
     */
    static AppMainActivity instance;
    /**
     * Both clipboard methods use this and catch Exception, so while it is still null they return
     * "" or false instead of throwing.
     */
    private static ClipboardManager clipboardManager;
    /**
     * Set by handleDeepLinkIntent and never cleared in this class, so an intent without usable
     * data keeps the previous value.
     */
    public static String pendingInfo = "";
    private String logTag = "GPS";

    public static void setPortrait()
    {
        instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public static void setLandscape()
    {
        instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public String getClipboardText()
    {
        try{
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null) return "";
            ClipData.Item item = clip.getItemAt(0);
            return item.getText().toString();
        }
        catch (Exception e) {
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        NativeBridge.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A second copy launched into an existing task stops here: the static holders are not
        // updated and its intent is not parsed.
        if (!isTaskRoot()) {
            return;
        }

        NativeBridge.getInstance().init(this);
        ActivityHolder.activity=this;
        MarsApplication.pageView=this;
        instance = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        handleDeepLinkIntent(getIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NativeBridge.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Counts every one-character piece of s into hashMap, adding to any counts the caller put
     * there, then removes from s each character whose count equals the highest, ties included, and
     * returns the rest in List.toString form. Example: s="aab" counts a=2, b=1; the top is 2, both
     * a are removed and the result is "[b]".
     */
    static String removeMostFrequentChars(String s, Map<String,Integer> hashMap){
        String[] charArray=s.split("");
        List<String> sArrayAsList=new ArrayList<String>();
        for(int n=0; n<charArray.length; n++){
            sArrayAsList.add(charArray[n]);
            if(hashMap.get(charArray[n]) == null){
                hashMap.put(charArray[n], 0);
            }
            if(hashMap.get(charArray[n]) != null){
                hashMap.put(charArray[n], hashMap.get(charArray[n])+1);
            }
        }
        Integer maxCur= Integer.MIN_VALUE;
        StringBuilder maxStr=new StringBuilder();
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()){
            if(entry.getValue() > maxCur){
                maxCur=entry.getValue();
            }
        }
        for (Map.Entry<String,Integer> entry: hashMap.entrySet()){
            if(entry.getValue().equals(maxCur)){
                maxStr.append(entry.getKey());
            }
        }
        String[] maxStrArray=maxStr.toString().split("");
        for(int n=0; n<maxStrArray.length; n++){
            System.out.println(maxStrArray[n]);
            for(int count=sArrayAsList.size()-1; count>=0; count--){
                if(maxStrArray[n].equals(sArrayAsList.get(count))){
                    sArrayAsList.remove(count);
                }
            }
        }
        System.out.println(sArrayAsList);
        return sArrayAsList.toString();
    }
    private static ClipData lastClip;
    /**
     * Returns false when setting the clip throws.
     */
    public static boolean setClipboardText(String text)
    {
        try{
            lastClip = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(lastClip);
        }
        catch(Exception e){
            return false;
        }
        return true;
    }

    /**
     * Calls super.onNewIntent and setIntent so getIntent returns this intent. A non-empty backinfo
     * extra goes into pendingInfo and is removed from the intent; a matching URI then overrides
     * it. The host and scheme must end with the expected suffixes: a path ending in joinRoom
     * stores the raw query, otherwise only type=1 stores roomid=<value>, plus &clubID=<value> when
     * present. Example: ?type=1&roomid=42&clubID=7 gives roomid=42&clubID=7.
     */
    public void handleDeepLinkIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String pinfo = getIntent().getStringExtra("backinfo");
        if (!TextUtils.isEmpty(pinfo)) {
            pendingInfo = pinfo;
            getIntent().removeExtra("backinfo");
        }
        Uri appLinkData = getIntent().getData();
        if (appLinkData != null) {
            String authority = appLinkData.getHost();
            String path = appLinkData.getPath();
            String scheme = appLinkData.getScheme();
            if (!TextUtils.isEmpty(authority) && authority.endsWith("app.cardroom.example")) {
                if (!TextUtils.isEmpty(scheme) && scheme.endsWith("cardroomapp")) {
                    if (!TextUtils.isEmpty(path) && path.endsWith("joinRoom")) {
                        String query = appLinkData.getQuery();
                        Log.d(logTag, "mRoomId--query" + query);
                        pendingInfo = query;
                    } else {
                        String info;
                        String roomId = appLinkData.getQueryParameter("roomid");
                        String clubId = appLinkData.getQueryParameter("clubID");
                        String type = appLinkData.getQueryParameter("type");
                        if("1".equals(type)){
                            info = "roomid"+"="+roomId;
                            if(!TextUtils.isEmpty(clubId)){
                                info = info + "&clubID="+clubId;
                            }
                            pendingInfo = info;
                            Log.d(logTag, "aSTRINGEOLD1:" + pendingInfo);
                        }
                        Log.d(logTag, "aSTRINGEOLD2:" + pendingInfo);
                    }
                }
            }
        }
    }

    /**
     * Drops every character except parentheses, then fixes startStr as the first remaining one.
     * While that is "(", each ")" found is removed together with the element at index 0 and the
     * scan restarts. The result is true when nothing remains, including input with no parentheses.
     * Example: "(())" removes two pairs and returns true; "(()" leaves one "(" and returns false.
     */
    static Boolean isBalanced(String s){
        String[] string=s.split("");
        List<String> strings=new ArrayList<String>();
        for(int n=0; n<string.length; n++){
            strings.add(string[n]);
        }
        for(int n=0; n<strings.size(); n++){
            if(!strings.get(n).equals("(") && !strings.get(n).equals(")")){
                strings.remove(n);
                n--;
            }
        }
        String startStr=strings.isEmpty() ? "" : strings.get(0);
        for(int n=0; n<strings.size(); n++){
            if(startStr.equals("(") && strings.get(n).equals(")")){
                strings.remove(n);
                strings.remove(0);
                n=0;
            }
        }
        if(strings.size()==0){
            return true;
        }
        else{
            return false;
        }
    }
    public static int getOpenValue(){
        return Integer.parseInt(handlecStr());
    }
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        String uriString = intent.getDataString();
        Uri uri = intent.getData();
        // Intents without a data URI are ignored here; this method does not call
        // handleDeepLinkIntent, so pendingInfo is not updated for later intents.
        if(uri==null){
            return;
        }
        final JsonObject json = new JsonObject();
        // addProperty replaces an existing name, so a query parameter called _orgString overrides
        // this value, while _auth and _path, set after the loop, override parameters of those
        // names.
        json.addProperty("_orgString",uriString);
        Set<String> keys = uri.getQueryParameterNames();
        for(String k : keys){
            json.addProperty(k,uri.getQueryParameter(k));
        }
        json.addProperty("_auth",uri.getAuthority());
        json.addProperty("_path",uri.getPath());
	    runOnGLThread(new Runnable() {
		    @Override
		    public void run() {
			    try {
				    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onLaunchSchemeParam",json.toString());
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
	    });
    }
    /**
     * The argument is ignored and c is fixed at 'z' (122), so newC is 127; that exceeds 90 and
     * becomes 224, and 224-122-1=101 is lowered and printed as 'e'.
     */
    static void printShiftedChar(String[] a){
        char c='z';
        int newC=c+5;
        if(newC>90){
            newC+=97;
            System.out.println((char)Character.toLowerCase(newC-122-1));
        }
        else{
            System.out.println((char)Character.toLowerCase(newC));
        }
    }
    /**
     * Gathers distinct substrings of lengths 1 to s.length()-1 in a TreeSet, so the result is
     * sorted and the whole string is left out. Example: "aba" gives [a, ab, b, ba]; a string of
     * length 0 or 1 gives an empty list.
     */
    static List<String> allSubstrings(String s) {
        Set<String> set = new TreeSet<String>();
        for(int l = 1; l < s.length(); l++) // lengths from 1 up to one less than the word length
            for(int i = 0; i < s.length(); i++)
            {
                if(i+l<=s.length()){
                    set.add(s.substring(i, i+l));
                }
            }
        List<String> list = new ArrayList<String>();
        list.addAll(set);
        return list;
    }
    // True for 1 and for any number with a divisor between 2 and n/2.
    static boolean isNotPrime(int n) {
        if(n == 1) return true;
        // A divisor other than n itself is at most n/2. n=9 tests 2 and 3 and returns true at 3;
        // for 2, 3, 0 and negative n the loop never runs and the result is false.
        for(int i = 2; i <= n/2; i++){
            if(n % i == 0){
                return true;
            }
        }
        return false;
    }
    /**
     * Decodes the file with inSampleSize, re-encodes it as JPEG at quality 100 in memory and
     * writes it as newname in the app's files directory, returning that path, or "" when decoding
     * fails. The first decode only fills in the size fields of bmOptions. A sampleSize of 4 yields
     * about a quarter of the width and height.
     */
    public static String compressPixelStr(String path, int sampleSize, String newname){
        String outPath="";
        Environment.getExternalStorageDirectory();
        File image = new File(path);
        BitmapFactory.Options bmOptions=new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(),bmOptions);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize=sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(),bmOptions);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream fo = null;
        try {
            // outPath is assigned before the file is opened, so this path is returned even if the
            // write fails.
            outPath=getContext().getFilesDir()+"/"+newname;
            fo = new FileOutputStream(new File(outPath));
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This second close covers a write that threw before the close in the try; closing an
            // already closed FileOutputStream has no effect.
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outPath;
    }
    public static String handlecStr()
    {
        return "ekeod,d";
    }
}
