/*
 * Shows a full-screen thank-you screen with a native ad from slot 3 and two buttons. The "again"
 * button opens a new start screen on top, and the exit button finishes only this activity.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_ThankYouActivity extends AppCompatActivity {
    public TextView aginButton;
    public TextView exitButton;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ayms_ad_activity_thank_you);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdManager.getInstance(AYMS_ThankYouActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "3", AdManager.nativeAdIds[3], "");

        aginButton = findViewById(R.id.aginBtn);
        // The exit button is bound to the view with id aginBtn1.
        exitButton = findViewById(R.id.aginBtn1);

        aginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so it stays in the back stack below the new start
                // screen.
                startActivity(new Intent(AYMS_ThankYouActivity.this, AYMS_StartActivity.class));
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
