/*
 * Opens the reading screen with a "start" index extra. The tests check that indexes 0 to 4 show
 * the matching title and text, and that back and up each finish the screen, show one more ad and
 * leave sharing working.
 */
package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /**
     * The built launcher is thrown away, because only its setup side effect is needed.
     */
    @Before
    public void setUp() {
        // The launcher initialises AdManager, as the app does.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The full lifecycle runs with the intent, so the screen reads its extra just as it does when
     * launched normally.
     */
    private ReadActivity open(int start) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("start", start);
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndTextOfEachEntry() {
        // Titles are listed in start-index order and are compared exactly, letter case included.
        String[] titles = {"Sai Chalisa", "sai Aarti", "Sai Mantra", "Sai Sadhna", "Bhajan"};
        int[] texts = {R.string.story0_, R.string.story1_, R.string.story2_, R.string.story3_, R.string.story4_};
        for (int start = 0; start < titles.length; start++) {
            ReadActivity activity = open(start);
            assertEquals(titles[start], ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(activity.getString(texts[start]), ((TextView) activity.findViewById(R.id.text_dis)).getText().toString());
        }
    }

    @Test
    public void backAndUpFinishAndShowAnAd() {
        ReadActivity activity = open(2);
        // The ad count is compared as a difference from this baseline, so ads shown earlier in the
        // run do not matter.
        int ads = AdManagerTest.adsShown();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ads + 1, AdManagerTest.adsShown());

        activity = open(2);
        // android.R.id.home is the action bar's up item, which behaves here the same as back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(ads + 2, AdManagerTest.adsShown());
        // The share item still launches a chooser after the up item has finished the screen.
        shadowOf(activity).clickMenuItem(R.id.share_btn);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
