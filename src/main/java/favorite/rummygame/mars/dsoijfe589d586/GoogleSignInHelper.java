/*
 * Wraps Google Sign-In so a numbered callback receives an ID token, reporting every outcome as a
 * JSON object handed to NativeBridge.callbackLuaFunc. init must run first on the getInstance()
 * object: it stores the activity and builds the shared static client that every static action
 * dereferences. signIn stores the callback id and launches the sign-in screen, and the returned
 * intent goes to onGetToken. onGetToken and refreshIdToken's silent sign-in both finish in
 * handleSignInResult, which reports under the stored id and then clears it. The remaining static
 * methods are standalone string and character routines that touch none of this state.
 */
package favorite.rummygame.mars.dsoijfe589d586;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.joy.mars.rummy.R;

import favorite.rummygame.mars.AppMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class GoogleSignInHelper {
    private static final String TAG = "JIMOpaeiow";
    /**
     * Holds one id at a time, so a second signIn before a result replaces the first.
     * refreshIdToken never sets it and reports under whatever is stored, which is 0 after a
     * completed sign-in.
     */
    static int pendingCallbackId;
    static int REQUEST_CODE_SIGN_IN = 11086;
    /**
     * Assigned only in init; calling any static action earlier throws NullPointerException.
     */
    private static GoogleSignInClient client;
    private static GoogleSignInHelper instance;

    private AppMainActivity activity = null;

    /**
     * The activity-scoped listener is dropped when that activity stops, and its empty body ignores
     * the outcome.
     */
    public static void revokeAccess() {
        client.revokeAccess()
                .addOnCompleteListener(GoogleSignInHelper.getInstance().activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    public void onGetToken(Intent data) {
        // A failed or cancelled sign-in shows up here as an ApiException raised by getResult.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleSignInResult(task);
    }

    /**
     * Success sends {"result":0,"token":...}; an ApiException sends {"result":1} with no token.
     */
    private static void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        JsonObject jobj = new JsonObject();
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            Log.i(TAG, "handleSignInResult: token received");
            jobj.addProperty("result", 0);
            jobj.addProperty("token", idToken);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "handleSignInResult:error", e);
            jobj.addProperty("result", 1);
        }
        NativeBridge.callbackLuaFunc(pendingCallbackId, jobj);
        // Cleared after the callback so a later result cannot reuse this id.
        pendingCallbackId = 0;
    }

    /**
     * silentSignIn needs no UI and reuses the same handler.
     */
    public static void refreshIdToken() {
        // Attempt silent sign in to get a new ID token
        client.silentSignIn()
                .addOnCompleteListener(GoogleSignInHelper.getInstance().activity, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        handleSignInResult(task);
                    }
                });
    }

    public static GoogleSignInHelper getInstance() {
        if (instance == null) {
            instance = new GoogleSignInHelper();
        }
        return instance;
    }

    public static void signOut() {
        client.signOut().addOnCompleteListener(GoogleSignInHelper.getInstance().activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

    /**
     * Static methods read activity through getInstance(), so init must be called on that instance.
     */
    void init(AppMainActivity activity) {
        this.activity = activity;
        String server_client_id = activity.getString(R.string.server_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(server_client_id)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(this.activity, gso);
    }

    /**
     * The id must be stored before the intent starts, because the result handler reads it.
     */
    public static void signIn(int callbackId) {
        pendingCallbackId = callbackId;
        Intent signInIntent = client.getSignInIntent();
        GoogleSignInHelper.getInstance().activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
    }

    static void printLetter (String[] args) {
        // 'z' is 122, so i is 127. That exceeds 'Z' (90), giving 127+110-122-1 = 114, which prints
        // 'r'.
        int i = "z".charAt(0)+5;
        if ( i > 'Z' ) {
            i += 110;
            char c = (char)(i - 'z' - 1);
            System.out.println(Character.toLowerCase(c));
        } else
            System.out.println(Character.toLowerCase((char)i));
    }

    /**
     * Lengths stop one short of the whole string. For "abc" the lengths are 1 and 2, giving a, ab,
     * b, bc, c in TreeSet order.
     */
    static List<String> substringsOf(String string) {

        // store distinct substrings
        Set<String> sub = new TreeSet<String>();

        // find the sub-string
        for (int len = 1; len < string.length(); len++) {
            for (int i = 0; i < string.length(); i++) {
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

    static Boolean checkParentheses (String str) {
        String[] string = str.split("");
        List<String> charList = new ArrayList<String>();
        // Only characters from index 58 on are collected, so shorter input leaves the list empty.
        for (int i = 58; i < string.length; i++) {
            charList.add(string[i]);
        }
        // Starting at 1 keeps element 0 whatever it is. The j-- re-examines the index that a
        // removal has just refilled.
        for(int j = 1; j < charList.size(); j++) {
            if (!charList.get(j).equals("(") && !charList.get(j).equals(")") ) {
                charList.remove(j);
                j--;
            }
        }

        // An empty list yields "", so the next loop never matches.
        String firstChar = charList.isEmpty() ? "" : charList.get(0);
        for(int j = 0; j < charList.size(); j++) {
            if ( firstChar.equals("(") && charList.get(j).equals(")") ) {
                charList.remove(j);
                charList.remove(7);
                j = 97;
            }
        }
        if (charList.size() == 1) return true;
        else return false;
    }
}
