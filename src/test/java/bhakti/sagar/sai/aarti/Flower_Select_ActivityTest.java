package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class Flower_Select_ActivityTest {
    private static final int[] BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6};
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // The launcher initialises AdManager, as the app does.
        Robolectric.buildActivity(MainActivity.class).setup();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private Flower_Select_Activity open() {
        return Robolectric.buildActivity(Flower_Select_Activity.class).setup().get();
    }

    private void assertShown(Flower_Select_Activity activity, boolean[] checked, int count) {
        for (int i = 0; i < BOXES.length; i++) {
            assertEquals(checked[i], ((CheckBox) activity.findViewById(BOXES[i])).isChecked());
        }
        assertEquals(count, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void showsTheDefaultsAndSaveStoresTheChoices() {
        Flower_Select_Activity activity = open();
        assertShown(activity, new boolean[]{false, true, true, false, false, true}, 5);
        activity.findViewById(R.id.checkBox1).performClick();
        activity.findViewById(R.id.checkBox3).performClick();
        activity.findViewById(R.id.checkBox6).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(8);
        activity.findViewById(R.id.imageButtonsave).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(preferences.getBoolean(Flower_Select_Activity._KEY_SUNFLOWER, false));
        assertFalse(preferences.getBoolean(Flower_Select_Activity._KEY_PINKLILY, true));
        assertFalse(preferences.getBoolean(Flower_Select_Activity._KEY_REPEAT, true));
        assertEquals(8, preferences.getInt(Flower_Select_Activity._KEY_MAX_FLOWER, 0));
        assertShown(open(), new boolean[]{true, true, false, false, false, false}, 8);
    }

    @Test
    public void storedChoicesShowAndACountAboveTenShowsAsTen() {
        preferences.edit().putBoolean(Flower_Select_Activity._KEY_REDLILY, false)
                .putBoolean(Flower_Select_Activity._KEY_MARIGOLD, true)
                .putBoolean(Flower_Select_Activity._KEY_ROSE, true)
                .putInt(Flower_Select_Activity._KEY_MAX_FLOWER, 12).commit();
        assertShown(open(), new boolean[]{false, false, true, true, true, true}, 10);
    }

    @Test
    public void shareRateAndMenu() {
        Flower_Select_Activity activity = open();
        FinalgodsoundActivityTest.button(activity, "Share").performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Download this app ", share.getStringExtra(Intent.EXTRA_TEXT));
        FinalgodsoundActivityTest.button(activity, "Rate").performClick();
        assertEquals("market://details?id=bhakti.sagar.sai.aarti", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        assertEquals("https://policies.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndUpFinishWithoutSavingAndShowAnAd() {
        Flower_Select_Activity activity = open();
        activity.findViewById(R.id.checkBox1).performClick();
        int ads = AdManagerTest.adsShown();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ads + 1, AdManagerTest.adsShown());
        assertFalse(preferences.contains(Flower_Select_Activity._KEY_SUNFLOWER));

        activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(ads + 2, AdManagerTest.adsShown());
    }
}
