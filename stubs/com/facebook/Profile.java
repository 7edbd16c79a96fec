// Stand-in for the Facebook SDK's profile (com.facebook), which is not rebuilt here: there is a
// profile while a user's token is current, and none otherwise.
package com.facebook;

public class Profile {
    private Profile() {
    }

    public static Profile getCurrentProfile() {
        return AccessToken.getCurrentAccessToken() == null ? null : new Profile();
    }
}
