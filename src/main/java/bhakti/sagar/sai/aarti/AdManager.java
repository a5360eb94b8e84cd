/*
 * Keeps one shared helper that shows full-screen ads from two networks and builds a share message
 * for the app. init must run before showAds for the AppBrain interstitial to exist; without it,
 * showAds only creates and loads a StartApp ad. maybeShowAd gates showAds on a random draw, and
 * showAds uses a rotating counter to pick which network to try first.
 */
package bhakti.sagar.sai.aarti;

import android.app.Activity;
import android.content.Intent;

import bhakti.sagar.R;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Random;

public class AdManager {

    private static final AdManager _instance = new AdManager();
    private int counter = 1;
    private StartAppAd startAppAd;
    private InterstitialBuilder interstitialBuilder;

    public static AdManager getInstance() {
        return _instance;
    }

    private AdManager() {
    }

    public void init(final Activity activity) {
        AppBrain.init(activity);
        startAppAd = new StartAppAd(activity);
        // After each interstitial finishes, this callback preloads the next one so a later show
        // call has an ad ready.
        interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.DEFAULT).setOnDoneCallback(new Runnable() {
            @Override
            public void run() {
                interstitialBuilder.preload(activity);
            }
        }).preload(activity);
        startAppAd.loadAd();
    }

    public static void onShareApp(Activity activity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "Try This " + activity.getString(R.string.app_name));
            String message = "Hey Check out this awesome  "
                    + activity.getString(R.string.app_name)
                    + " app \nNow available on Google play store,You can also download it from \"https://play.google.com/store/apps/details?id="
                    + activity.getPackageName() + "\"";
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivityForResult(
                    Intent.createChooser(shareIntent, "Share via"), 200);
        } catch (Exception e) {
        }
    }

    public static void maybeShowAd(Activity activity) {
        // nextInt(4) yields 0 to 3, so the ad path runs on about a quarter of calls.
        if (new Random().nextInt(4) == 2) {
            _instance.showAds(activity);
        }
    }

    public void showAds(final Activity activity) {
        // Starting from 1, successive calls see 2, 3, 4, 5, 6, then reset to 0 and step to 1, so
        // every sixth call tries StartApp before the interstitial.
        if (counter >= 6) {
            counter = 0;
        }
        counter++;
        if (counter == 1) {
            if (startAppAd == null) {
                startAppAd = new StartAppAd(activity);
                startAppAd.loadAd();
            }
            if (showStartApp()) {
                return;
            }
        }
        if (interstitialBuilder != null && interstitialBuilder.show(activity)) {
            return;
        } else {
            // With no StartApp ad yet, one is created and loaded but nothing is shown on this
            // call.
            if (startAppAd == null) {
                startAppAd = new StartAppAd(activity);
                startAppAd.loadAd();
                return;
            } else {
                showStartApp();
            }
        }
    }

    private boolean showStartApp() {
        if (startAppAd != null && startAppAd.showAd()) {
            // A fresh ad is loaded after each successful show so the next call has one.
            startAppAd.loadAd();
            return true;
        }
        return false;
    }
}
