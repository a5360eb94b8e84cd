package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class FinalgodsoundActivityTest {
    private final List<DataSource> played = new ArrayList<>();
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // The host's part: media info for the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivityTest.PHONE);
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private ActivityController<FinalgodsoundActivity> controller(int start) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalgodsoundActivity.class).putExtra("start", start);
        return Robolectric.buildActivity(FinalgodsoundActivity.class, intent).setup();
    }

    private FinalgodsoundActivity open(int start) {
        return controller(start).get();
    }

    private DataSource sound(int raw) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://bhakti.sagar.sai.aarti/" + raw));
    }

    static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void homeEntryOpensTheSoundScreenPlayingItsSong() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FinalgodsoundActivity activity = Robolectric.buildActivity(FinalgodsoundActivity.class, intent).setup().get();
        assertEquals("sai Aarti", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(sound(R.raw.saiarti), shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void eachEntryPlaysItsSongInTheOrderOfTheList() {
        int[] songs = {R.raw.saichalisa, R.raw.saiarti, R.raw.saimantra, R.raw.saidhyan, R.raw.saimangalam};
        for (int start = 0; start < songs.length; start++) {
            assertEquals(sound(songs[start]), shadowOf(open(start).mediaPlayer).getDataSource());
        }
    }

    @Test
    public void repeatSettingDecidesLoopingAndOnlyASaveChangesIt() {
        preferences.edit().putBoolean(Flower_Select_Activity._KEY_REPEAT, false).commit();
        FinalgodsoundActivity activity = open(0);
        assertFalse(activity.mediaPlayer.isLooping());

        activity.findViewById(R.id.setings).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Flower_Select_Activity.class.getName(), forResult.intent.getComponent().getClassName());
        Flower_Select_Activity settings = Robolectric.buildActivity(Flower_Select_Activity.class, forResult.intent).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkBox6)).setChecked(true);
        settings.onBackPressed();
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(settings).getResultCode(), null);
        assertFalse(activity.mediaPlayer.isLooping());

        settings = Robolectric.buildActivity(Flower_Select_Activity.class, forResult.intent).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkBox6)).setChecked(true);
        settings.findViewById(R.id.imageButtonsave).performClick();
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(settings).getResultCode(), null);
        assertTrue(activity.mediaPlayer.isLooping());
    }

    private int flowerAt(FrameLayout flowers, int i) {
        return shadowOf(((ImageView) flowers.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flowersFallInTurnsAmongTheChosenKinds() {
        FinalgodsoundActivity activity = open(0);
        FrameLayout flowers = activity.findViewById(R.id.flowerview);
        activity.findViewById(R.id.select_flw).performClick();
        assertEquals(5, flowers.getChildCount());
        int[] defaults = {R.drawable.red_lily, R.drawable.pink_lili, R.drawable.red_lily, R.drawable.pink_lili, R.drawable.red_lily};
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(defaults[i], flowerAt(flowers, i));
            assertNotNull(flowers.getChildAt(i).getAnimation());
        }

        preferences.edit().putBoolean(Flower_Select_Activity._KEY_REDLILY, false)
                .putBoolean(Flower_Select_Activity._KEY_PINKLILY, false)
                .putBoolean(Flower_Select_Activity._KEY_SUNFLOWER, true)
                .putBoolean(Flower_Select_Activity._KEY_MARIGOLD, true)
                .putBoolean(Flower_Select_Activity._KEY_ROSE, true)
                .putInt(Flower_Select_Activity._KEY_MAX_FLOWER, 4).commit();
        activity.findViewById(R.id.select_flw).performClick();
        assertEquals(4, flowers.getChildCount());
        int[] chosen = {R.drawable.sun_flower, R.drawable.marigold, R.drawable.rose, R.drawable.sun_flower};
        for (int i = 0; i < chosen.length; i++) {
            assertEquals(chosen[i], flowerAt(flowers, i));
        }
    }

    @Test
    public void noFlowerFallsWithNoneChosenOrACountOfZero() {
        FinalgodsoundActivity activity = open(0);
        FrameLayout flowers = activity.findViewById(R.id.flowerview);
        preferences.edit().putInt(Flower_Select_Activity._KEY_MAX_FLOWER, 0).commit();
        activity.findViewById(R.id.select_flw).performClick();
        assertEquals(0, flowers.getChildCount());

        preferences.edit().putInt(Flower_Select_Activity._KEY_MAX_FLOWER, 5)
                .putBoolean(Flower_Select_Activity._KEY_REDLILY, false)
                .putBoolean(Flower_Select_Activity._KEY_PINKLILY, false).commit();
        activity.findViewById(R.id.select_flw).performClick();
        assertEquals(0, flowers.getChildCount());
    }

    @Test
    public void bellRingsAndSwingsAndConchSounds() {
        FinalgodsoundActivity activity = open(0);
        View bell = activity.findViewById(R.id.bell);
        bell.performClick();
        assertEquals(sound(R.raw.bell), played.get(played.size() - 1));
        assertNotNull(bell.getAnimation());
        activity.findViewById(R.id.conch).performClick();
        assertEquals(sound(R.raw.conch), played.get(played.size() - 1));
    }

    @Test
    public void aCallPausesTheSongAndItsEndPlaysOn() {
        FinalgodsoundActivity activity = open(0);
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(activity.mediaPlayer.isPlaying());
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(activity.mediaPlayer.isPlaying());
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void readOpensTheSameEntry() {
        FinalgodsoundActivity activity = open(3);
        button(activity, "Read").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("start", -1));
    }

    @Test
    public void backStopsTheSongAndFinishesAndDestroyReleasesIt() {
        ActivityController<FinalgodsoundActivity> controller = controller(0);
        FinalgodsoundActivity activity = controller.get();
        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer).getState());
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());

        activity = open(1);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.rate_btn);
        assertEquals("market://details?id=bhakti.sagar.sai.aarti", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void idolAndBellKeepTheirRatiosInTheLayout() {
        FinalgodsoundActivity activity = open(0);
        View idol = activity.findViewById(R.id.god);
        View bell = activity.findViewById(R.id.bell);
        assertTrue(idol.getMeasuredWidth() > 0);
        assertEquals((int) (idol.getMeasuredWidth() * 1.06f), idol.getMeasuredHeight());
        assertEquals((int) (bell.getMeasuredHeight() * 0.32f), bell.getMeasuredWidth());
    }
}
