/*
 * Static helpers for an ad and promotion layer: a network check, boolean preferences, an
 * installed-package test, a Custom Tab launcher, a confirmation dialog, and setup methods that
 * fill caller-supplied containers. The setup methods read AdManager's static flags, image
 * addresses and URLs, where a flag equal to "1" turns a slot on. Clicks take one of three routes:
 * through the optional confirmation dialog to openCustomTab, to a Play Store intent, or to
 * Sdk_Gift_Data_Activity. State shared across calls lives in static fields: giftAppList here and
 * AdManager.promoAppTurn, which setupPolicyBanner flips on every call.
 */
package com.personal.adsdk;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import ads.AppInfo;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class Globals {


    public static Uri redirectUri;
    /**
     * Refilled from AdManager on every gift-header click before the empty check. Because it is
     * static, the last fetched list stays readable by other classes until the next click.
     */
    public static ArrayList<AppInfo> giftAppList;
    /**
     * METHOD TO CHECK INTERNET CONNECTIVITY
     */
    public static Boolean isOnline(Context mContext) {
        // Only the active network is checked, so this returns false when there is none or it is
        // not yet connected.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The package name is appended as the id query parameter without encoding, giving the Play
     * Store details page for that package.
     */
    public static String playStoreUrl(String str) {
        return "https://play.google.com/store/apps/details?id=" + str;
    }

    /**
     * Reads from the private preferences file named by the app_name string, the same file
     * saveBoolean writes. A missing key or a null context both yield false.
     */
    public static Boolean getSavedBoolean(Context context, String key) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name),
                    Activity.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        } else {
            return false;
        }
    }



    /**
     * Flags 0 asks for no extra metadata. Only NameNotFoundException is taken to mean "not
     * installed"; any other exception propagates.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Both branches build the same green-toolbar tab with slide animations. When Chrome is
     * installed the tab is pinned to Chrome; otherwise the system picks whichever browser handles
     * the URL. Any exception, for example no handler for the URL, is printed and swallowed, so
     * callers never see a failure.
     */
    public static void openCustomTab(Context context, String url) {
        try {

            if (isPackageInstalled(context, "com.android.chrome")) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right);


                CustomTabsIntent customTab = builder.build();
                customTab.intent.setPackage("com.android.chrome");
                // setFlags replaces any flags already on the intent. NEW_TASK lets a non-Activity
                // context such as an application context start the tab.
                customTab.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTab.launchUrl(context, Uri.parse(url));


            } else {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right);

                CustomTabsIntent customTab = builder.build();
                customTab.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTab.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * commit() writes synchronously on the calling thread, and its success result is ignored.
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name),
                Activity.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * YES runs the callback before dismissing the dialog. NO, a back press or an outside tap
     * dismisses it without calling the callback, so the redirect happens only on an explicit YES.
     */
    public static void showRedirectConfirm(final Context context, final RedirectCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the web?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public interface RedirectCallback {
        void onConfirm();
    }


    /**
     * The banner header takes precedence over the gift header; with neither flag set, the
     * container gets the caller's visibility. Each enabled call inflates and appends a new child,
     * so calling twice on the same container leaves two headers.
     */
    public static void setupGiftHeader(Activity activity, RelativeLayout linearLayout, int visibility) {
        if (AdManager.headerBannerFlag.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
            View v = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
            linearLayout.addView(v);
            ImageView imageView = v.findViewById(R.id.iv_anim);
            Glide.with(activity)
                    .load(AdManager.headerBannerImage)

                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation flag is read at click time, not at setup, so a later change
                    // to it applies to headers already shown.
                    if (AdManager.redirectConfirmFlag.equals("1")) {
                        showRedirectConfirm(activity, new RedirectCallback() {
                            @Override
                            public void onConfirm() {
                                openCustomTab(activity, AdManager.headerBannerUrl);
                            }
                        });
                    } else {
                        openCustomTab(activity, AdManager.headerBannerUrl);
                    }
                }
            });
        } else if (AdManager.giftHeaderFlag.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
            View v = activity.getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            linearLayout.addView(v);
            LottieAnimationView animationView = v.findViewById(R.id.iv_anim);
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The list is fetched at click time, so apps loaded after setup are included.
                    giftAppList = AdManager.getInstance(activity).getAppList();


                    // A null or empty list shows a toast instead of opening the gift screen.
                    if (giftAppList != null && giftAppList.size() != 0) {
                        activity.startActivity(new Intent(activity, Sdk_Gift_Data_Activity.class));
                    } else {
                        Toast.makeText(activity, "No more apps found", Toast.LENGTH_LONG).show();
                    }
                }
            });

        } else {
            linearLayout.setVisibility(visibility);
        }
    }

    /**
     * Same precedence as setupGiftHeader, except that an app-install header replaces the web
     * banner. The header image also spins under the ad_circle animator.
     */
    public static void setupLinkHeader(Activity activity, RelativeLayout linearLayout, int visibility) {
        if (AdManager.headerAppFlag.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
            View v = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
            linearLayout.addView(v);
            ImageView imageView = v.findViewById(R.id.iv_anim);
            Glide.with(activity)
                    .load(AdManager.headerAppImage)

                    .into(imageView);
            // The cast requires the ad_circle resource to be an objectAnimator. The duration set
            // here overrides the resource's own, so each cycle lasts 3000 ms and repeats forever.
            ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(activity,
                    R.animator.ad_circle);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setTarget(imageView);
            anim.setDuration(3000);
            anim.start();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // headerAppPackage is used as a package name and opened as its Play Store
                    // page. When no app can handle ACTION_VIEW for that URL, the error is logged
                    // and a toast is shown instead of crashing.
                    if (AdManager.headerAppPackage != null && !AdManager.headerAppPackage.isEmpty()) {
                        Uri uri = Uri.parse(AdManager.headerAppPackage);
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl(AdManager.headerAppPackage))));
                        } catch (ActivityNotFoundException e) {
                            Log.e("TAG", "onClick: " + e.getMessage());
                            Toast.makeText(activity, "Please Check Internet Connection" + uri, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }

                }
            });
        } else if (AdManager.giftHeaderFlag.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
            View v = activity.getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            linearLayout.addView(v);
            LottieAnimationView animationView = v.findViewById(R.id.iv_anim);
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    giftAppList = AdManager.getInstance(activity).getAppList();


                    if (giftAppList != null && giftAppList.size() != 0) {
                        activity.startActivity(new Intent(activity, Sdk_Gift_Data_Activity.class));
                    } else {
                        Toast.makeText(activity, "No more apps found", Toast.LENGTH_LONG).show();
                    }
                }
            });

        } else {
            linearLayout.setVisibility(visibility);
        }
    }

    /**
     * The three slots are checked independently, so any mix can be visible. A disabled slot is
     * always set to GONE rather than to a caller-chosen visibility.
     */
    public static void setupAnimBanners(Activity activity, RelativeLayout linearLayout1, RelativeLayout linearLayout2, RelativeLayout linearLayout3) {
        if (AdManager.banner1Flag.equals("1")) {
            linearLayout1.setVisibility(View.VISIBLE);
            View v1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            linearLayout1.addView(v1);
            ImageView imageView1 = v1.findViewById(R.id.iv_anim);
            Glide.with(activity)
                    .load(AdManager.banner1Image)

                    .into(imageView1);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the headers, the confirmation flag is read per click, and every
                    // confirmed or unconfirmed path ends in openCustomTab with that slot's URL.
                    if (AdManager.redirectConfirmFlag.equals("1")) {
                        showRedirectConfirm(activity, new RedirectCallback() {
                            @Override
                            public void onConfirm() {
                                openCustomTab(activity, AdManager.banner1Url);
                            }
                        });
                    } else {
                        openCustomTab(activity, AdManager.banner1Url);
                    }
                }
            });
        } else {
            linearLayout1.setVisibility(View.GONE);
        }
        if (AdManager.banner2Flag.equals("1")) {
            linearLayout2.setVisibility(View.VISIBLE);
            View v = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            linearLayout2.addView(v);
            ImageView imageView = v.findViewById(R.id.iv_anim);
            Glide.with(activity)
                    .load(AdManager.banner2Image)

                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.redirectConfirmFlag.equals("1")) {
                        showRedirectConfirm(activity, new RedirectCallback() {
                            @Override
                            public void onConfirm() {
                                openCustomTab(activity, AdManager.banner2Url);
                            }
                        });
                    } else {
                        openCustomTab(activity, AdManager.banner2Url);
                    }
                }
            });
        } else {
            linearLayout2.setVisibility(View.GONE);
        }
        if (AdManager.banner3Flag.equals("1")) {
            linearLayout3.setVisibility(View.VISIBLE);
            View v2 = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            linearLayout3.addView(v2);
            ImageView imageView2 = v2.findViewById(R.id.iv_anim);
            Glide.with(activity)
                    .load(AdManager.banner3Image)

                    .into(imageView2);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.redirectConfirmFlag.equals("1")) {
                        showRedirectConfirm(activity, new RedirectCallback() {
                            @Override
                            public void onConfirm() {
                                openCustomTab(activity, AdManager.banner3Url);

                            }
                        });
                    } else {
                        openCustomTab(activity, AdManager.banner3Url);

                    }
                }
            });
        } else {
            linearLayout3.setVisibility(View.GONE);
        }
    }

    /**
     * Each promo Info string has the form "package/title". For example, "com.example.app/Example
     * App" shows "Example App" and opens the Play Store page for com.example.app. Mode 1 shows
     * policyLayout; any other mode hides it and shows ivMore. An app counts as unusable when its
     * flag is off, when its Info or Icon is empty, or when either equals "Enter Value" in any
     * case. An unusable app still flips the turn, so the next call tries the other app.
     */
    public static void setupPolicyBanner(Context context, TextView appTitle, ImageView appIcon, LinearLayout policyLayout, ImageView ivMore, int mode) {
        // alternates between the two promoted apps on each call
        if (AdManager.promoAppTurn == 0) {
            AdManager.promoAppTurn = 1;
            if (AdManager.promoApp1Flag.equals("1")) {
                if (!AdManager.promoApp1Info.isEmpty() && !AdManager.promoApp1Icon.isEmpty() && !AdManager.promoApp1Info.equalsIgnoreCase("Enter Value") && !AdManager.promoApp1Icon.equalsIgnoreCase("Enter Value")) {
                    // Index 1 needs a "/" in the value; index 0 is taken as the package in the
                    // click handler. setSelected(true) lets a marquee title scroll.
                    appTitle.setText(AdManager.promoApp1Info.split("/")[1]);
                    appTitle.setSelected(true);
                    Glide.with(context)
                            .asBitmap()

                            .load(AdManager.promoApp1Icon)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.ad_ic_launcher))

                            .into(appIcon);
                    if (mode == 1) {
                        policyLayout.setVisibility(View.VISIBLE);

                    } else {
                        policyLayout.setVisibility(View.GONE);
                        ivMore.setVisibility(View.VISIBLE);

                    }
                    policyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("pol_ap", "onClick: " + AdManager.promoApp1Info);
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl(AdManager.promoApp1Info.split("/")[0]))));
                        }
                    });
                    // Returning here skips the trailing code that hides policyLayout and shows
                    // ivMore.
                    return;

                }
            }
            // The turn was already set to 1 before the checks, so it flips whether or not app 1
            // was usable.
            AdManager.promoAppTurn = 1;
            // In mode 1 an unusable app only hides the layout; other modes fall through to the
            // common hide-and-show-more at the end.
            if (mode == 1) {
                policyLayout.setVisibility(View.GONE);

                return;

            }
        } else {
            if (AdManager.promoApp2Flag.equals("1")) {
                if (!AdManager.promoApp2Info.isEmpty() && !AdManager.promoApp2Icon.isEmpty() && !AdManager.promoApp2Info.equalsIgnoreCase("Enter Value") && !AdManager.promoApp2Icon.equalsIgnoreCase("Enter Value")) {
                    // App 2 resets the turn to 0 both here and in the fallback below, so calls
                    // keep alternating 1, 2, 1, 2.
                    AdManager.promoAppTurn = 0;


                    appTitle.setText(AdManager.promoApp2Info.split("/")[1]);
                    appTitle.setSelected(true);
                    Glide.with(context)
                            .asBitmap()

                            .load(AdManager.promoApp2Icon)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.ad_ic_launcher))

                            .into(appIcon);
                    if (mode == 1) {
                        policyLayout.setVisibility(View.VISIBLE);

                    } else {
                        policyLayout.setVisibility(View.GONE);
                        ivMore.setVisibility(View.VISIBLE);

                    }

                    policyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("pol_ap", "onClick: " + AdManager.promoApp2Info.split("/")[0]);
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl(AdManager.promoApp2Info.split("/")[0]))));
                        }
                    });
                    return;

                }
            }
            AdManager.promoAppTurn = 0;
            if (mode == 1) {
                policyLayout.setVisibility(View.GONE);

                return;

            }
        }

        // Reached only when mode is not 1 and the chosen app was unusable.
        policyLayout.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);

    }


}
