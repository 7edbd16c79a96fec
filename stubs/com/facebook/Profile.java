// Stand-in for the Facebook SDK's profile (com.facebook), which is not rebuilt here: the profile
// of the user whose token is current, or none.
package com.facebook;

public class Profile {
    private final String id;

    private Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null ? null : new Profile(token.getUserId());
    }
}
