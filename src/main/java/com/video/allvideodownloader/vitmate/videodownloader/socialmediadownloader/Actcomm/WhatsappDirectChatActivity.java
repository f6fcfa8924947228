/*
 * Screen where the user picks a country, types a phone number and a message, and the send button
 * opens a WhatsApp send URL through a view intent. Leaving the screen, whether by system back or
 * the back button, first goes through an interstitial ad, and the activity finishes only from the
 * ad callback.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import app.binding.DirectMessageBinding;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class WhatsappDirectChatActivity extends AppCompatActivity {

    public DirectMessageBinding binding;

    @Override
    public void onBackPressed() {
        // The activity is finished only inside callbackCall and super.onBackPressed is not called,
        // so leaving the screen waits until the ad manager invokes the callback.
        InterstitialAdManager.getInstance(WhatsappDirectChatActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, WhatsappDirectChatActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.adPlacement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before the findViewById lookups below,
        // since they search this layout.
        binding = DirectMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setup animated header with this screen's ID
        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);

        // Fills native_container with a native ad using the second ID in nativeAdIds.
        AdManager.getInstance(WhatsappDirectChatActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container),
                "EFEBEB", "1",AdManager.nativeAdIds[1] , "");

        // Setup animated banners
        Globals.setupAnimBanners(this,
            (RelativeLayout) findViewById(R.id.rl_anim1),
            (RelativeLayout) findViewById(R.id.rl_anim2),
            (RelativeLayout) findViewById(R.id.rl_anim3));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so this button gets the same ad-then-finish behaviour
                // as system back.
                onBackPressed();
            }
        });

        binding.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countryCode = binding.countryPicker.getSelectedCountryCodeWithPlus();
                // Only the message is URL-encoded and the number is appended as typed; for
                // example, +91, 9876543210 and "hi there" give
                // phone=+919876543210&text=hi%20there.
                String message = countryCode + binding.sNoEdit.getText().toString() + "&text=" + Uri.encode(binding.sMsggg.getText().toString());
                // Checks run in the order country, number, message, and only the first empty field
                // shows its toast.
                if (!countryCode.isEmpty()) {
                    if (!binding.sNoEdit.getText().toString().isEmpty()) {
                        if (!binding.sMsggg.getText().toString().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+message));
                            startActivity(intent);

                        } else {
                            Toast.makeText(WhatsappDirectChatActivity.this, "Enter Message", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WhatsappDirectChatActivity.this, "Enter Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WhatsappDirectChatActivity.this, "Select Country First", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
