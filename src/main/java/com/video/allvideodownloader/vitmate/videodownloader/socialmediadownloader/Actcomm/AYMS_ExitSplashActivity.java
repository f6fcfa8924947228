/*
 * Exit screen showing a native ad and a three-column app grid. It holds back behind a
 * non-cancellable exit dialog with an animated five-star rating prompt. Back, from the key or the
 * exit text, always opens the dialog instead of leaving. In the dialog, the thanks button clears
 * the task and opens the thank-you screen, while the rate button and every star open the store
 * listing. The dialog's star animation runs once, chaining zoom-in and zoom-out from star 1 to
 * star 5, then resets all stars to unfilled. A connectivity receiver is registered in onResume and
 * unregistered in onPause, so those two calls must stay paired.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.AppInfo;
import utils.AppListAdapter;
import helpers.ConnectivityReceiver;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;

public class AYMS_ExitSplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult; results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE_EXIT = 1001;

    public TextView exitButton, noDataText;
    public RecyclerView appRecyclerView;
    public ImageView homeButton;
    public AppListAdapter appAdapter;
    public ArrayList<AppInfo> apps;
    /**
     * Replaced by a new instance on every onResume; the same instance is unregistered in onPause.
     */
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public void onBackPressed() {
        // A fresh dialog is built and shown on each back press; the activity itself is never
        // finished from here.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws; the
        // fullscreen flag hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_ad_activity_exit_splash);

        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");

        // Installs a VM policy with no checks enabled, replacing any earlier VM policy for the
        // whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        initViews();
    }

    public final void initViews() {
        exitButton = (TextView) findViewById(R.id.exitBtn);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeButton = (ImageView) findViewById(R.id.btnHome);
        homeButton.setOnClickListener(this);

        appRecyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        noDataText = (TextView) findViewById(R.id.noData);

        setupAppGrid();
    }

    /**
     * Only the grid layout is configured here; no adapter is attached until showApps is given a
     * non-empty list.
     */
    public final void setupAppGrid() {
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout of the parent.
        appRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        appRecyclerView.setLayoutManager(layoutManager);
    }

    public final void showExitDialog() {
        // Theme_Translucent makes the dialog fill the screen over a see-through background.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ayms_ad_dialog_exit);
        // Back and outside touches cannot dismiss the dialog; only the thanks and rate buttons
        // call dismiss().
        dialog.setCancelable(false);

        final ImageView thanksBtn = (ImageView) dialog.findViewById(R.id.thanksBtn);
        final ImageView rateBtn = (ImageView) dialog.findViewById(R.id.rateBtn);
        // Stored in fields rather than locals because updateStarRating and the star listeners read
        // them after this method returns.
        scaleRatingBar = (ViewGroup) dialog.findViewById(R.id.scaleRatingBar);
        ratingStar1 = (ImageView) dialog.findViewById(R.id.star_1);
        ratingStar2 = (ImageView) dialog.findViewById(R.id.star_2);
        ratingStar3 = (ImageView) dialog.findViewById(R.id.star_3);
        ratingStar4 = (ImageView) dialog.findViewById(R.id.star_4);
        ratingStar5 = (ImageView) dialog.findViewById(R.id.star_5);

        // Each star gets its own pair of Animation objects because each instance carries a single
        // listener. Sharing one instance would let one star's listener fire for another star.
        final Animation zoomIn1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
        final Animation zoomOut1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
        final Animation zoomIn2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
        final Animation zoomOut2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
        final Animation zoomIn3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
        final Animation zoomOut3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
        final Animation zoomIn4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
        final Animation zoomOut4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
        final Animation zoomIn5 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
        final Animation zoomOut5 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);

        // Starts the chain. Star 1's zoom-in start fills it, its end starts zoom-out, and the
        // zoom-out end clears star 1 and starts star 2's zoom-in. This repeats up to star 5, so
        // the stars fill left to right one at a time.
        ratingStar1.startAnimation(zoomIn1);
        zoomIn1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ratingStar1.setImageResource(R.drawable.ad_starfill);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ratingStar1.startAnimation(zoomOut1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomOut1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // No action
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation detaches the finished zoom-out before the next star begins, so
                // star 1 is no longer animated.
                ratingStar1.clearAnimation();
                ratingStar2.startAnimation(zoomIn2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomIn2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ratingStar2.setImageResource(R.drawable.ad_starfill);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ratingStar2.startAnimation(zoomOut2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomOut2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ratingStar2.clearAnimation();
                ratingStar3.startAnimation(zoomIn3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        zoomIn3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ratingStar3.setImageResource(R.drawable.ad_starfill);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ratingStar3.startAnimation(zoomOut3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomOut3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ratingStar3.clearAnimation();
                ratingStar4.startAnimation(zoomIn4);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomIn4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ratingStar4.setImageResource(R.drawable.ad_starfill);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ratingStar4.startAnimation(zoomOut4);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomOut4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ratingStar4.clearAnimation();
                ratingStar5.startAnimation(zoomIn5);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomIn5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ratingStar5.setImageResource(R.drawable.ad_starfill);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ratingStar5.startAnimation(zoomOut5);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomOut5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Last link of the chain: all five stars go back to unfilled, including any star
                // filled by a tap while the chain was still running.
                ratingStar1.setImageResource(R.drawable.ad_starunfill);
                ratingStar2.setImageResource(R.drawable.ad_starunfill);
                ratingStar3.setImageResource(R.drawable.ad_starunfill);
                ratingStar4.setImageResource(R.drawable.ad_starunfill);
                ratingStar5.setImageResource(R.drawable.ad_starunfill);

                ratingStar5.clearAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // Filled after the views are found, because updateStarRating indexes this array. Each new
        // dialog overwrites the previous entries.
        starViews[0] = ratingStar1;
        starViews[1] = ratingStar2;
        starViews[2] = ratingStar3;
        starViews[3] = ratingStar4;
        starViews[4] = ratingStar5;

        ratingStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets the rating, redraws the stars and opens the store; the dialog stays
                // open. Example: tapping star 3 sets selectedRating to 3, which fills indices 0–2
                // and clears indices 3–4.
                selectedRating = 1;
                updateStarRating();
                rateApp();
            }
        });
        ratingStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 2;
                updateStarRating();
                rateApp();
            }
        });
        ratingStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 3;
                updateStarRating();
                rateApp();
            }
        });
        ratingStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 4;
                updateStarRating();
                rateApp();
            }
        });
        ratingStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 5;
                updateStarRating();
                rateApp();
            }
        });


        thanksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity starts the next screen, so it is not
                // left attached to a finishing window.
                dialog.dismiss();

                Intent intent = new Intent(AYMS_ExitSplashActivity.this, AYMS_ThankYouActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving the
                // thank-you screen alone; finish() then ends this one as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();


            }
        });

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the star taps, the rate button closes the dialog first; this activity
                // stays open behind the store.
                dialog.dismiss();
                rateApp();
            }
        });

        // Second native ad, placed in the dialog's own native_container, not the activity's.
        AdManager.getInstance(this).showNativeAd((ViewGroup) dialog.findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");

        dialog.show();
    }

    public ViewGroup scaleRatingBar;
    public ImageView ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public int selectedRating = 0;
    public ImageView[] starViews = new ImageView[5];

    /**
     * Fills the first selectedRating stars and clears the rest. A rating of 0 leaves all five
     * unfilled, and any value of 5 or more fills all five. It needs showExitDialog to have
     * populated starViews; before that the entries are null.
     */
    public final void updateStarRating() {
        for (int i = 0; i < starViews.length; i++) {
            if (i < selectedRating) {
                starViews[i].setImageResource(R.drawable.ad_starfill);
            } else {
                starViews[i].setImageResource(R.drawable.ad_starunfill);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The home button is the only view routed to this listener, and it finishes the screen
        // without the exit dialog.
        int id = view.getId();
        if (id == R.id.btnHome) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a matching request, only RESULT_OK is passed back to the caller and closes this
        // screen; other result codes leave it open.
        if (requestCode != REQUEST_CODE_EXIT) {
            return;
        }
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        // Listens for the connectivity-change action by its string name while the activity is in
        // the foreground.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void loadApps() {
        // Takes the app list from AdManager and hands it straight to showApps, also keeping it in
        // the apps field.
        apps = AdManager.getInstance(this).getAppList();
        showApps(apps);
    }

    public final void showApps(ArrayList<AppInfo> arrayList) {
        // arrayList must be non-null. A non-empty list shows the grid with a new adapter, while an
        // empty one hides the grid and shows the noData text.
        if (arrayList.size() > 0) {
            appRecyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            appAdapter = new AppListAdapter(this, arrayList);
            appRecyclerView.setAdapter(appAdapter);
        } else {
            appRecyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
