/*
 * Home screen with five tappable rows, lin1 to lin5, each of which opens FinalgodsoundActivity
 * with a "start" index from 0 to 4. Before opening, onclick runs check, which rebuilds the two
 * shared permission lists through askablePermission and then either shows a settings dialog or
 * requests the missing permissions with request code 10 plus the index. onRequestPermissionsResult
 * records per-permission flags in the default SharedPreferences, rebuilds the lists, and opens the
 * chosen row only when both lists are empty. onCreate also starts ad setup and draws shadowed
 * tiled row backgrounds, and Back asks before exiting.
 */
package bhakti.sagar.sai.aarti;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import bhakti.sagar.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Status codes returned by checkPermission. Only their distinctness matters, since
     * askablePermission switches on them.
     */
    private static final int DENY = 113;
    private static final int DISABLE = 114;
    private static final int ASK = 112;
    private static final int PERMITTED = 111;

    /**
     * Runtime permission prompts exist from API 23 (M). Below that, every permission is reported
     * as PERMITTED.
     */
    public static boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }


    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    /**
     * Classifies one permission as PERMITTED when it is granted or the device is below M, DENY
     * when the system would show a rationale, DISABLE when an earlier result stored
     * "disabled_"+permission as true, and ASK otherwise. context must be an Activity, because it
     * is cast for the rationale check.
     */
    public static int checkPermission(Context context, String permission) {
        if (shouldAskPermission(context, permission)) {
            Activity activity = (Activity) context;
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return DENY;
            } else {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                if (sharedPreferences.getBoolean("disabled_" + permission, false)) {
                    return DISABLE;
                } else {
                    return ASK;
                }
            }
        }
        return PERMITTED;
    }

    /**
     * askablePermission rebuilds both lists, and askPermission, check and
     * onRequestPermissionsResult read them right after, so they hold only the latest
     * classification.
     */
    private final List<String> needPermission = new ArrayList<>();
    private final List<String> permissionDeniedAlways = new ArrayList<>();

    /**
     * The lists are cleared first so that repeated calls do not pile up duplicates. ASK and DENY
     * both go to needPermission, since the system dialog can still be shown for them. DISABLE goes
     * to permissionDeniedAlways, and PERMITTED is left out.
     */
    private void askablePermission() {
        needPermission.clear();
        permissionDeniedAlways.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };
            // From API 33 the storage permission is dropped and only phone state is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                };
            }
            for (String permission : permissions) {
                int result = checkPermission(this, permission);
                switch (result) {
                    case ASK:
                    case DENY:
                        needPermission.add(permission);
                        break;
                    case DISABLE:
                        permissionDeniedAlways.add(permission);
                        break;
                }
            }
        }
    }


    /**
     * Flags each denied permission. While the system still offers a rationale, "isLast_" is set.
     * When a later denial comes with no rationale after isLast_ was set, the permission is marked
     * "disabled_", which checkPermission then reports as DISABLE. A first denial with no rationale
     * and no prior flag sets nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults runs parallel to permissions. If the request is interrupted, both arrays
        // are empty and the loop is skipped.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                if (PermissionRationale.shouldShowRationale(this, permission)) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean("isLast_" + permission, true).apply();
                } else {
                    boolean isLast = PreferenceManager.getDefaultSharedPreferences(this)
                            .getBoolean("isLast_" + permission, false);
                    if (isLast) {
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putBoolean("disabled_" + permission, true).apply();
                    }
                }
            }
        }
        // Re-checks every permission, not only the ones returned, so the row opens only when
        // nothing is still missing or disabled.
        askablePermission();
        if (needPermission.isEmpty() && permissionDeniedAlways.isEmpty()) {
            Intent intent = new Intent(MainActivity.this, FinalgodsoundActivity.class);
            // Undoes the offset added in check: request code 13 gives start 3, the row tapped
            // before the request.
            int start = requestCode - 10;
            intent.putExtra("start", start);
            startActivity(intent);
        }

    }


    /**
     * Returns true whenever a permission is missing, which tells onclick not to launch; the launch
     * then happens in onRequestPermissionsResult after a successful request. Disabled permissions
     * take priority: the settings dialog is shown and no request is made, even if others are only
     * askable. The request code carries the row index, so lin3 gives 2 and code 12.
     */
    private boolean check(int start) {
        if (askPermission()) {
            if (!permissionDeniedAlways.isEmpty()) {
                showPermissionAlert();
                return true;
            } else if (!needPermission.isEmpty()) {
                ActivityCompat.requestPermissions(this, needPermission.toArray(new String[0]), 10 + start);
            }
            return true;
        } else return false;
    }

    /**
     * Permissions marked disabled are no longer requested from the app, so Allow opens this app's
     * system details screen where the user can grant them. The empty catch keeps a missing
     * settings screen from crashing the app, and Cancel only closes the dialog.
     */
    private void showPermissionAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Requires Permission!!")
                .setMessage("This App requires permissions that is only used for save files & stop music on incoming Phone call,Proceed to allow Permission from Settings.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent1.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent1);
                        } catch (Exception e) {
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alert.create().show();
    }

    /**
     * Refreshes the shared lists as a side effect, then returns true if any permission is either
     * askable or disabled.
     */
    private boolean askPermission() {
        askablePermission();
        return needPermission.size() > 0 || permissionDeniedAlways.size() > 0;
    }

    private float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StartAppSDK.initParams(this, "YOUR_STARTAPP_APP_ID");
        AdManager.getInstance().init(this);
        // The dp values are converted to pixels for the screen density, so on a density of 3, p is
        // 6 px and the radius is 15 px. p is truncated to int because layer insets take whole
        // pixels.
        final int p = (int) dpToPx(2);
        final float roundRadius = dpToPx(5);
        setBackGround(R.id.lin1, roundRadius, p);
        setBackGround(R.id.lin2, roundRadius, p);
        setBackGround(R.id.lin3, roundRadius, p);
        setBackGround(R.id.lin4, roundRadius, p);
        setBackGround(R.id.lin5, roundRadius, p);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Sai Aarti HD");
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "COLUMBUS.TTF");
        tvTitle.setTypeface(tf);
    }

    @SuppressLint("NewApi")
    private void setBackGround(int id, float roundRadius, int p) {
        LinearLayout linearLayout = findViewById(id);
        Drawable tiledDrawable = new CurvedAndTiled(this, R.drawable.list_pattern, roundRadius);

        Drawable layoutShadow = ContextCompat.getDrawable(this, R.drawable.layout_shadow_selector);
        LayerDrawable backgroundTiledDrawable = new LayerDrawable(new Drawable[]{layoutShadow, tiledDrawable});
        backgroundTiledDrawable.setLayerInset(0, p, p, 0, 0);
        backgroundTiledDrawable.setLayerInset(1, 0, 0, p, p);
        linearLayout.setBackground(backgroundTiledDrawable);
    }

    /**
     * Takes a View, the form a layout android:onClick handler uses. lin1 keeps the default 0, so
     * lin1 to lin5 map to 0 to 4.
     */
    public void onclick(View view) {
        // Unknown views fall back to the first entry
        int start = 0;
        int id = view.getId();
        if (id == R.id.lin2) {
            start = 1;
        } else if (id == R.id.lin3) {
            start = 2;
        } else if (id == R.id.lin4) {
            start = 3;
        } else if (id == R.id.lin5) {
            start = 4;
        }

        if (start < 0) return;
        // When check returns true the permission flow has taken over, and the launch happens
        // later, if at all.
        if (check(start)) {
            return;
        }
        Intent intent = new Intent(MainActivity.this, FinalgodsoundActivity.class);
        intent.putExtra("start", start);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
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

    /**
     * Replaces the default Back behaviour: super is not called, so the activity stays open unless
     * Exit calls finish. Rate App opens the store page and leaves the app running, and Cancel,
     * with a null listener, just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Exit?"); // setting the title of alert box
        builder.setMessage("If you love this app so please Rate it. Thanks");

        builder.setPositiveButton("Rate App", new DialogInterface.OnClickListener() { // inform
            // the users for rating the app
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);

                } catch (Exception e) {
                }

            }
        });

        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() { // exit
            // the app
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNeutralButton("Cancel", null);
        builder.create().show();
    }

}
