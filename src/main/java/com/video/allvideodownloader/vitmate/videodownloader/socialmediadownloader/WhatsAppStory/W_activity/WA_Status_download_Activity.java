/*
 * Hosts two pages in a ViewPager under a bottom navigation bar: StatusTabsFragment at index 0 and
 * StatusFilesFragment at index 1. onCreate records which of the two chat packages checked by
 * WhatsAppPrefs are installed, as a code stored under prefKey. A navigation tap shows an
 * interstitial and switches the page only in its callback, while scrolling the pager moves the
 * checked navigation item to match. Back goes through an interstitial before finish.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import adapter.FragmentListAdapter;
import ads.AdCallback;
import ads.AdManager;
import app.binding.WaStatusDownloadBinding;
import app.status.StatusFilesFragment;
import app.status.StatusTabsFragment;
import app.status2.WhatsAppPrefs;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class WA_Status_download_Activity extends AppCompatActivity  {
    public WhatsAppPrefs prefsHelper;
    public WaStatusDownloadBinding binding;
    /**
     * Holds the page-1 fragment; setupPager assigns it.
     */
    public StatusFilesFragment statusFragment;
    /**
     * The navigation item checked last, null until the first scroll callback, so the next callback
     * can uncheck it.
     */
    public MenuItem selectedMenuItem;


    /**
     * The order of addFragment calls fixes the page indices, and the navigation handler's
     * setCurrentItem(0) and setCurrentItem(1) rely on that order.
     */
    public final void setupPager(ViewPager viewPager) {
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        statusFragment= new StatusFilesFragment();
      adapter.addFragment(new StatusTabsFragment());
        adapter.addFragment(statusFragment);
      viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backPressPlacement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = WaStatusDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        prefsHelper = new WhatsAppPrefs(this);
        // Both installed stores "wball", only isWhatsAppInstalled stores "w", and only
        // isWhatsAppBusinessInstalled stores "wb". When neither is installed nothing is written
        // and any earlier value stays. commit writes synchronously.
        if (prefsHelper.isWhatsAppInstalled() && prefsHelper.isWhatsAppBusinessInstalled())

        {
            prefsHelper.editor.putString(prefsHelper.prefKey,"wball");
            prefsHelper.editor.commit();
        }
        else if (prefsHelper.isWhatsAppInstalled()) {
            prefsHelper.editor.putString(prefsHelper.prefKey,"w");
            prefsHelper.editor.commit();

        }
        else if (prefsHelper.isWhatsAppBusinessInstalled()) {
            prefsHelper.editor.putString(prefsHelper.prefKey,"wb");
            prefsHelper.editor.commit();
        }
        binding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.it_status:
                        // The page changes only when the ad callback runs, while returning true
                        // marks the item selected right away.
                        AdManager.getInstance(WA_Status_download_Activity.this).showInterstitial(R.mipmap.ad_ic_launcher, WA_Status_download_Activity.this,new AdCallback() {
                            @Override
                            public void callbackCall() {
                                binding.mainViewPager.setCurrentItem(0);
                            }
                        },"",AdManager.tabSwitchPlacement);

                        return true;

                    case R.id.it_more_download:

                        AdManager.getInstance(WA_Status_download_Activity.this).showInterstitial(R.mipmap.ad_ic_launcher, WA_Status_download_Activity.this,new AdCallback() {
                            @Override
                            public void callbackCall() {
                                binding.mainViewPager.setCurrentItem(1);
                            }
                        },"",AdManager.tabSwitchPlacement);
                        return true;

                }
                // Any other id returns false, so the bar keeps its current selection.
                return false;

            }
        });

        binding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The previous item is unchecked before the item at position is checked, so only
                // one stays checked. For example, settling on page 1 checks item 1 and stores it
                // for the next uncheck. getItem(position) needs a menu item for each page.
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                }
                else {
                    binding.navView.getMenu().getItem(0).setChecked(false);
                }

                Log.d("page", "onPageSelected: " + position);
                binding.navView.getMenu().getItem(position).setChecked(true);
                selectedMenuItem = binding.navView.getMenu().getItem(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is attached last, after the page listener, so the listener is in place
        // before the pager shows its first page.
        setupPager(binding.mainViewPager);

    }


}
