/*
 * Lets the user choose which flower kinds are enabled, a flower count from 0 to 10, and a repeat
 * flag, and stores them in the default SharedPreferences under the public _KEY_ constants.
 * onCreate builds the views, then initViews binds the check boxes and seek bar, and only after
 * that are stored values loaded into them. Nothing is written until onsaveall runs, so leaving by
 * Back or Up drops unsaved changes. The toolbar menu offers privacy, rate and share actions, and
 * the Up arrow follows the same path as the Back key.
 */
package bhakti.sagar.sai.aarti;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bhakti.sagar.R;

public class Flower_Select_Activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * These strings are the names stored in preferences and are shared with code that reads these
     * settings, so renaming one orphans values saved under the old name.
     */
    public static final String _KEY_SUNFLOWER = "sunFlower";
    public static final String _KEY_PINKLILY = "pinkLily";
    public static final String _KEY_REDLILY = "redLily";
    public static final String _KEY_ROSE = "rose";
    public static final String _KEY_MARIGOLD = "mariGold";
    public static final String _KEY_REPEAT = "Repeat";
    public static final String _KEY_MAX_FLOWER = "flower_count";
    private SharedPreferences mPreferences;
    private CheckBox sunFlower;
    private CheckBox pinkLily;
    private CheckBox redLily;
    private CheckBox mariGold;
    private CheckBox rose;
    private CheckBox repeat;
    private SeekBar seekbar;
    TextView flowerTitle1;
    TextView flowerTitle2;
    TextView flowerTitle3;
    TextView flowerTitle4;
    TextView flowerTitle5;
    TextView top;
    TextView tw_top;
    TextView repeatingSong;

    /**
     * Portrait is requested only on first creation, because after a recreation savedInstanceState
     * is non-null and the earlier request is still in force. On an empty store the defaults are
     * red lily, pink lily and repeat on, the other flowers off, and a count of 5.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.flower_select);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_selector);
        repeatingSong = findViewById(R.id.repeting_song);
        flowerTitle1 = findViewById(R.id.flower_title1);
        flowerTitle2 = findViewById(R.id.flower_title2);
        flowerTitle3 = findViewById(R.id.flower_title3);
        flowerTitle4 = findViewById(R.id.flower_title4);
        flowerTitle5 = findViewById(R.id.flower_title5);
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "COLUMBUS.TTF");
        tvTitle.setTypeface(tf);
        flowerTitle1.setTypeface(tf);
        flowerTitle2.setTypeface(tf);
        flowerTitle3.setTypeface(tf);
        flowerTitle4.setTypeface(tf);
        flowerTitle5.setTypeface(tf);
        repeatingSong.setTypeface(tf);
        // initViews must run before the preference reads below, because until then the check box
        // and seek bar fields are null.
        initViews();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sunFlower.setChecked(mPreferences.getBoolean(_KEY_SUNFLOWER, false));
        redLily.setChecked(mPreferences.getBoolean(_KEY_REDLILY, true));
        pinkLily.setChecked(mPreferences.getBoolean(_KEY_PINKLILY, true));
        mariGold.setChecked(mPreferences.getBoolean(_KEY_MARIGOLD, false));
        rose.setChecked(mPreferences.getBoolean(_KEY_ROSE, false));
        seekbar.setProgress(mPreferences.getInt(_KEY_MAX_FLOWER, 5));
        repeat.setChecked(mPreferences.getBoolean(_KEY_REPEAT, true));
    }

    /**
     * The mapping does not follow the widget numbering by flower order: checkBox1 is sun flower, 2
     * is red lily, 3 is pink lily, 4 is marigold, 5 is rose and 6 is repeat.
     */
    private void initViews() {
        repeat = findViewById(R.id.checkBox6);
        sunFlower = findViewById(R.id.checkBox1);
        redLily = findViewById(R.id.checkBox2);
        pinkLily = findViewById(R.id.checkBox3);
        mariGold = findViewById(R.id.checkBox4);
        rose = findViewById(R.id.checkBox5);
        seekbar = findViewById(R.id.seekBar);
        // Bounds the count to 0..10 before onCreate calls setProgress, so a stored value above 10
        // shows as 10.
        seekbar.setMax(10);
    }

    /**
     * Takes a View, the form a layout android:onClick handler uses. commit writes synchronously,
     * so the values are stored before RESULT_OK reaches the caller and finish closes the screen.
     */
    public void onsaveall(View view) {
        mPreferences
                .edit()
                .putBoolean(_KEY_SUNFLOWER, sunFlower.isChecked())
                .putBoolean(_KEY_PINKLILY, pinkLily.isChecked())
                .putBoolean(_KEY_REDLILY, redLily.isChecked())
                .putBoolean(_KEY_ROSE, rose.isChecked())
                .putBoolean(_KEY_MARIGOLD, mariGold.isChecked())
                .putInt(_KEY_MAX_FLOWER, seekbar.getProgress())
                .putBoolean(_KEY_REPEAT, repeat.isChecked()).commit();

        setResult(RESULT_OK);
        finish();
    }

    /**
     * A plain-text ACTION_SEND intent lets the system offer the apps that can share text.
     */
    public void onshareapp(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this app ");
        startActivity(sendIntent);

    }

    /**
     * The empty catch covers startActivity failing, for example with ActivityNotFoundException
     * when no app handles the store URI, so the tap does nothing instead of crashing.
     */
    public void ongiverate(View view) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and then the ad call runs with this activity as its
        // argument.
        super.onBackPressed();
        AdManager.getInstance().showAds(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up (android.R.id.home) is routed through onBackPressed so it gets the same ad call as the
     * Back key, and each handled item returns true so the framework stops dispatching it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();// goes to parent activity
            return true;

        } else if (item.getItemId() == R.id.menu_privacy) {

            try {
                Intent Browsepolicy = new Intent(Intent.ACTION_VIEW);
                Browsepolicy.setData(Uri.parse("https://policies.example/"));
                startActivity(Browsepolicy);
            } catch (Exception e) {
            }
            return true;

        } else if (item.getItemId() == R.id.rate_btn) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        } else if (item.getItemId() == R.id.share_btn) {
            AdManager.onShareApp(this);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
