package favorite.rummygame.mars;

import android.app.Activity;

/**
 * Holds the task-root game activity, set in AppMainActivity.onCreate, for helpers that are not
 * handed one.
 */
public class ActivityHolder {
    public static Activity activity;
}
