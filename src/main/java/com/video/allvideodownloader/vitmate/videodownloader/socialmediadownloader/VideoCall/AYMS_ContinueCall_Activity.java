/*
 * Opens the video-calling screen using one clip picked from a remotely fetched list. onCreate
 * shows a native ad, queues the Volley fetch and wires the buttons. The response handler fills
 * videoPaths and stores a random entry in the static selectedPath. A call-button tap, when a
 * network is up, sets the label to "Loading..." and posts openVideoCall 5000 ms later on
 * callHandler. openVideoCall re-posts itself each second until selectedPath is set. The button
 * label doubles as state: onResume resets it, and onBackPressed reads it to choose between leaving
 * behind an interstitial and pausing the animation.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.airbnb.lottie.LottieAnimationView;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import crypto.StringCrypt;

public class AYMS_ContinueCall_Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate before fetchVideoList queues the request, so the response handler can
     * append to it. Entries keep the order of the response array.
     */
    public ArrayList<String> videoPaths;
    /**
     * Index of the chosen clip, set only when the list has at least one entry.
     */
    public int selectedIndex;
    /**
     * Static, so it outlives this activity instance. Each parsed response sets it back to null
     * before making a new pick, and a failed request or a JSONException leaves it unchanged.
     */
    public static String selectedPath;
    /**
     * Its text is also state: "Start Video Call" means idle and "Loading..." means a call open is
     * pending, and onBackPressed branches on it.
     */
    public Button videoCallButton;
    public ImageView backButton;
    public LottieAnimationView loadingAnimation;
    /** Posts the pending call opening, so a new tap or leaving the screen can cancel it. */
    private final Handler callHandler = new Handler(Looper.getMainLooper());
    /**
     * Returns true only when an active network exists and reports connected. A null active
     * network, for example with no connection at all, gives false.
     */
    public static Boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo!=null && activeNetworkInfo.isConnected();
    }
    /**
     * Runs on the main looper because callHandler posts it there. Once selectedPath is set, it
     * starts the calling screen and finishes this one, so back from the call does not return here.
     */
    public void openVideoCall() {
        // Waits for the clip list: the call screen needs the chosen clip.
        if (selectedPath == null) {
            // Retries every 1000 ms. onDestroy's removeCallbacksAndMessages(null) ends the loop.
            callHandler.postDelayed(this::openVideoCall, 1000);
            return;
        }
        Intent intent = new Intent(this, AYMS_VideoCallingActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Queues one GET on a new Volley request queue. Volley delivers both listeners on the main
     * thread, so videoPaths and selectedPath are written there. An error is only logged.
     */
    public void fetchVideoList(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                StringCrypt.decrypt("FA508212FBB601A4E49D51327846BED5A72E3981CDEEE5F7DE2EE9E6D66F96C3D717CEE7E232D7B73B851040170FCFEFEB2D4879D5E6115985DD6C936E149143EBFCFDE55F6FAE4A9E88351CD4900838"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray data;
                        try {
                                // Expects a top-level object whose "data" key holds an array. Any
                                // other shape throws JSONException before the loop, so the list
                                // stays unchanged.
                                JSONObject resp = new JSONObject(response);
                                data = resp.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // String.valueOf also accepts non-string entries; a number 7 is
                                // stored as "7".
                                String value = String.valueOf(data.get(i));
                                Log.e("value: ",String.valueOf(data.get(i)));
                                videoPaths.add(value);
                            }
                            Log.e("aks", "value: " + videoPaths.size());
                            // Pick a random entry from the fetched list
                            if (videoPaths.size() > 0) {
                                // nextInt(n) returns 0..n-1, so with 4 entries the index is 0 to
                                // 3. The "- 0" and "+ 0" leave the value unchanged.
                                selectedIndex = new Random().nextInt(videoPaths.size() - 0) + 0;
                            }
                            selectedPath = null;
                            // An empty "data" array leaves selectedPath null, so a posted
                            // openVideoCall keeps waiting.
                            if (videoPaths.size() > 0) {
                                selectedPath = videoPaths.get(selectedIndex);
                            }
                            Log.e("aks", "path: " + selectedPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("aks", String.valueOf(error.getMessage()));
            }
        });

        Volley.newRequestQueue(this).add(stringRequest);
    }


    @Override
    public void onBackPressed() {
        // In the idle state, back shows the back interstitial and finishes only in its callback.
        // While "Loading...", it only pauses the animation, and the open already posted on
        // callHandler still runs.
        if(videoCallButton.getText().toString().equals("Start Video Call"))
        {
             InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_ContinueCall_Activity.this, new AdCallback() {
                @Override
                public void callbackCall() {
                        finish();
                }
            }, "", AdManager.backInterstitialType);

        }
        else
        {
            loadingAnimation.pauseAnimation();

        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();

        // Restores the idle label and stops the animation each time the screen returns to the
        // foreground. An open already posted on callHandler is not cancelled here.
        videoCallButton.setText("Start Video Call");
        loadingAnimation.pauseAnimation();
        InterstitialAdManager.getInstance(this)
                .loadInterstitialAds(this, AdManager.adUnitIds[2], "");

    }
    @Override
    protected void onDestroy() {
        // Drops the pending open and any one-second retry, so neither starts an activity from a
        // destroyed one.
        callHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_activity_continue_call_);



        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);
        AdManager.getInstance(this).showNativeAd(

                (ViewGroup) findViewById(R.id.native_container),

                "EFEBEB",

                "1",

                AdManager.nativeAdIds[1],

                ""

        );


        videoPaths = new ArrayList<>();
        fetchVideoList();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        loadingAnimation = findViewById(R.id.loti);
        videoCallButton = findViewById(R.id.video_call);

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Checks connectivity only. A fetch that is still running or has failed is covered
                // by openVideoCall waiting for selectedPath.
                if (isNetworkAvailable(AYMS_ContinueCall_Activity.this).booleanValue()){
                    videoCallButton.setText("Loading...");
                    loadingAnimation.playAnimation();

                    // The call screen opens 5000 ms after the last tap. Until then, or until
                    // onResume resets it, the label stays "Loading...".
                    callHandler.removeCallbacksAndMessages(null);
                    callHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           openVideoCall();
                            }
                    }, 5000);
                }else {
                    Toast.makeText(AYMS_ContinueCall_Activity.this, "Please Check Your Internet Connections !", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
