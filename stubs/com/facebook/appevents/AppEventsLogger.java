// Stand-in for the Facebook SDK's event logger (com.facebook.appevents), which is not rebuilt here.
// There is no Facebook server here: each event is kept in events, where a run can read it, and
// printed. An event is a Bundle of its parameters, with its name under EVENT_NAME and its value to
// sum, where it has one, under VALUE_TO_SUM.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final String EVENT_NAME = "_eventName";
    public static final String VALUE_TO_SUM = "_valueToSum";
    public static final List<Bundle> events = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        keep(eventName, null, null);
    }

    public void logEvent(String eventName, double valueToSum) {
        keep(eventName, valueToSum, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        keep(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        keep(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
        keep(AppEventsConstants.EVENT_NAME_PURCHASED, purchaseAmount.doubleValue(), parameters);
    }

    private static void keep(String eventName, Double valueToSum, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString(EVENT_NAME, eventName);
        if (valueToSum != null) {
            event.putDouble(VALUE_TO_SUM, valueToSum);
        }
        events.add(event);
        System.out.println("AppEventsLogger: " + event);
    }
}
