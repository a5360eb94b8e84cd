/*
 * Checks the launcher screen under Robolectric: its title and five entry tiles, what a tile tap
 * does with and without the phone-state permission, how denials are stored in default shared
 * preferences, the options menu, and the exit dialog on back. Each test starts from a fresh
 * activity built in setUp, then reads what it launched through the shadow's queue of started
 * intents, which next() drains one at a time. Dialog button clicks go through click(), which runs
 * the main looper so that the button's handler has run before the test checks its result.
 */
package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The one runtime permission that the tile taps are gated on in these tests.
     */
    static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through create, start and resume, so the views and the
        // options menu exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each call removes one intent from the queue, so a later call sees the next launch; null
     * means nothing else was started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Button clicks are handed to the dialog's handler as a message, so the looper must be idled
     * before the click's effect can be seen.
     */
    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTitleAndTiledEntries() {
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Sai Aarti HD", title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        // Two density-independent pixels as whole pixels, truncated: density 1.5 gives 3, density
        // 1.0 gives 2.
        int p = (int) (2 * activity.getResources().getDisplayMetrics().density);
        // Every tile's background has two layers, with layer 0 inset from the left and top and
        // layer 1 inset from the right and bottom, so the two layers sit offset by p in opposite
        // directions.
        for (int id : new int[]{R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5}) {
            LayerDrawable background = (LayerDrawable) activity.findViewById(id).getBackground();
            assertTrue(background.getDrawable(0) instanceof StateListDrawable);
            assertTrue(background.getDrawable(1) instanceof CurvedAndTiled);
            assertEquals(p, background.getLayerInsetLeft(0));
            assertEquals(p, background.getLayerInsetTop(0));
            assertEquals(p, background.getLayerInsetRight(1));
            assertEquals(p, background.getLayerInsetBottom(1));
        }
    }

    @Test
    public void grantedEntryOpensTheSoundScreen() {
        // The permission is granted before the tap, so no request is made and the tap opens the
        // sound screen directly.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        activity.findViewById(R.id.lin4).performClick();
        Intent intent = next();
        assertEquals(FinalgodsoundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("start", -1));
    }

    @Test
    public void missingPermissionIsRequestedAndAGrantOpensThatEntry() {
        // Without the permission, the tap asks for it with request code 12 and does not open the
        // entry. Robolectric also queues the system permission intent, which next() removes here
        // so that the later next() sees the entry's intent.
        activity.findViewById(R.id.lin3).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());

        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        // The result is delivered by hand. The grant comes first because the handler's own
        // permission check must pass before it opens the entry tapped earlier, start 2.
        activity.onRequestPermissionsResult(12, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, next().getIntExtra("start", -1));
    }

    @Test
    public void denialsAreRecordedAndAPermanentOneShowsTheSettingsAlert() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String[] permissions = {PHONE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // When a rationale should still be shown, the denial is not permanent: only the isLast_
        // key is set.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        activity.onRequestPermissionsResult(10, permissions, denied);
        assertTrue(preferences.getBoolean("isLast_" + PHONE, false));
        assertFalse(preferences.getBoolean("disabled_" + PHONE, false));

        // A second denial with no rationale counts as permanent: the disabled_ key is set, and
        // nothing is launched.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, false);
        activity.onRequestPermissionsResult(10, permissions, denied);
        assertTrue(preferences.getBoolean("disabled_" + PHONE, false));
        assertNull(next());

        // Once the disabled_ key is set, a tap shows an alert instead of a new permission request.
        activity.findViewById(R.id.lin1).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog alert = dialog();
        assertEquals("Requires Permission!!",
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button opens this app's details page in system settings, addressed by a
        // package: URI.
        click(alert, DialogInterface.BUTTON_POSITIVE);
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:bhakti.sagar.sai.aarti", settings.getDataString());
    }

    @Test
    public void menuOpensPolicyStoreAndShareChooser() {
        // The privacy item opens the policy page. The rate item opens the store listing.
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        assertEquals("https://policies.example/", next().getDataString());
        shadowOf(activity).clickMenuItem(R.id.rate_btn);
        assertEquals("market://details?id=bhakti.sagar.sai.aarti", next().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share_btn);
        // Share goes through startActivityForResult with request code 200, so it is read from the
        // for-result queue and not through next(). The plain send intent travels inside the
        // chooser as EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(200, chooser.requestCode);
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try This Sai Aarti", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=bhakti.sagar.sai.aarti"));
    }

    @Test
    public void backAsksBeforeExit() {
        // Each back press shows a new dialog, and dialog() takes the latest one. Positive opens
        // the store listing, neutral dismisses and stays open with nothing launched, and negative
        // finishes the activity.
        activity.onBackPressed();
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=bhakti.sagar.sai.aarti", next().getDataString());
        activity.onBackPressed();
        click(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());
        assertNull(next());
        activity.onBackPressed();
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
