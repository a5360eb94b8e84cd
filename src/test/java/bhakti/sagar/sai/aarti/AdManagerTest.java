package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private MainActivity activity;

    /**
     * Ads shown so far: the stand-ins in stubs/ log each one under their tag.
     */
    static int adsShown() {
        return ShadowLog.getLogsForTag("AppBrain").size() + ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Before
    public void setUp() {
        // The launcher initialises AdManager, as the app does.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void counterGivesStartAppTheFirstTryOnEverySixthCall() {
        List<Boolean> startApp = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int before = ShadowLog.getLogsForTag("StartAppAd").size();
            AdManager.getInstance().showAds(activity);
            startApp.add(ShadowLog.getLogsForTag("StartAppAd").size() > before);
        }
        assertEquals(12, adsShown());
        int first = startApp.indexOf(true);
        assertTrue(first >= 0 && first < 6);
        assertEquals(first + 6, startApp.lastIndexOf(true));
        assertEquals(2, startApp.stream().filter(b -> b).count());
    }

    @Test
    public void maybeShowAdShowsAboutOneCallInFour() {
        for (int i = 0; i < 400; i++) {
            AdManager.maybeShowAd(activity);
        }
        assertTrue(adsShown() > 60 && adsShown() < 140);
    }
}
