/*
 * After a launch, checks the AppsFlyer helpers on MarsApplication. JSON values become event
 * values, invalid JSON still logs the event with no values, trackLogin logs af_login with mid, and
 * the uid stays the same between calls.
 */
package favorite.rummygame.mars.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;

import favorite.rummygame.mars.AppMainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarsApplicationTest {
    @Before
    public void launch() {
        // The launch sets up the application and AppsFlyer before any event is logged.
        Robolectric.buildActivity(AppMainActivity.class).setup();
    }

    private static Map.Entry<String, Map<String, Object>> lastEvent() {
        return AppsFlyerLib.getInstance().events.get(AppsFlyerLib.getInstance().events.size() - 1);
    }

    @Test
    public void eventsCarryTheirValues() throws Exception {
        MarsApplication.trackEventFromJson("af_purchase", "{\"af_revenue\":12.5,\"af_currency\":\"INR\"}");
        assertEquals("af_purchase", lastEvent().getKey());
        // The JSON number 12.5 comes through as a Double.
        assertEquals(12.5, lastEvent().getValue().get("af_revenue"));
        assertEquals("INR", lastEvent().getValue().get("af_currency"));

        // Text that is not JSON still logs the event name, with an empty value map.
        MarsApplication.trackEventFromJson("af_open", "not json");
        assertEquals("af_open", lastEvent().getKey());
        assertTrue(lastEvent().getValue().isEmpty());

        MarsApplication.trackLogin(7f);
        assertEquals("af_login", lastEvent().getKey());
        // The float passed to trackLogin is stored under "mid" as given.
        assertEquals(7f, lastEvent().getValue().get("mid"));
    }

    @Test
    public void appsFlyerUidStaysTheSame() {
        String uid = MarsApplication.getAppsFlyerUid();
        assertTrue(uid.length() > 0);
        // The second read returns the uid already saved in preferences.
        assertEquals(uid, MarsApplication.getAppsFlyerUid());
    }
}
