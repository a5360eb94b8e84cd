/*
 * Shows one text entry chosen by the "start" intent extra. The index picks a title from list for
 * the toolbar and a string resource, built from the index, for the body. Back and Up finish the
 * screen and then call the ad manager, and the menu offers privacy, rate and share actions.
 */
package bhakti.sagar.sai.aarti;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bhakti.sagar.R;

public class ReadActivity extends AppCompatActivity {

    TextView readtext;
    /**
     * Index from the launching intent, 0 when the extra is absent. It must be 0 to 4 to stay
     * inside list.
     */
    int start;
    TextView tvTitle;
    /**
     * Titles indexed by start, so the array's five entries bound the valid range.
     */
    static String list[] = {"Sai Chalisa", "sai Aarti", "Sai Mantra", "Sai Sadhna", "Bhajan"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_kathas);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        readtext = findViewById(R.id.text_dis);
        tvTitle = findViewById(R.id.tvTitle);
        start = getIntent().getIntExtra("start", 0);
        setText();
        tvTitle.setText(list[start]);
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "COLUMBUS.TTF");
        tvTitle.setTypeface(tf);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_selector);

    }

    /**
     * The resource is looked up by name at runtime, so start 2 yields "story2_". A string resource
     * with that exact name must exist for each index used, because the compiler does not check it.
     */
    private void setText() {
        String text = "story" + start + "_";
        int id = getResources().getIdentifier(text, "string", getPackageName());
        readtext.setText(id);

    }


    @Override
    public void onBackPressed() {
        // super finishes the activity before the ad call runs with it.
        super.onBackPressed();
        AdManager.getInstance().showAds(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {


        // Up shares the Back path, so it also triggers the ad call. Each handled item returns
        // true.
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


}
