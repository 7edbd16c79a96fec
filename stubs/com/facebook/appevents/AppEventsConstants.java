// Stand-in for the Facebook SDK's event names (com.facebook.appevents), which are not rebuilt here.
package com.facebook.appevents;

/**
 * Event and parameter names here have plain values, unlike the Facebook SDK, whose names start
 * with fb_.
 */
public class AppEventsConstants {
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "completed_registration";
    public static final String EVENT_NAME_ACHIEVED_LEVEL = "achieved_level";
    public static final String EVENT_NAME_COMPLETED_TUTORIAL = "completed_tutorial";
    public static final String EVENT_NAME_PURCHASED = "purchased";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "registration_method";
    public static final String EVENT_PARAM_LEVEL = "level";
    public static final String EVENT_PARAM_CONTENT = "content";
    public static final String EVENT_PARAM_CONTENT_ID = "content_id";
    public static final String EVENT_PARAM_SUCCESS = "success";
    public static final String EVENT_PARAM_CURRENCY = "currency";
}
