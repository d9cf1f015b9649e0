/*
 * Base activity that gives its subclasses a storage-permission check and request flow, a themed
 * loading indicator, a shared "Please Wait" spinner and two interstitial ad loaders that show an
 * ad as soon as it loads. canReadWritePermission tests the current grant, and
 * openReadWritePermissionDialog then either asks the system again or, after a permanent denial,
 * opens the settings dialog through AlertDialogManager. The spinner lives in a static field, so
 * all instances share it, and each interstitial loader shows the spinner until its ad loads or
 * fails. onDestroy dismisses and clears that spinner and releases the com.facebook.ads
 * interstitial.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.hd.video.hdvideoplayer.cp.DataUtils.AlarmService.progressview.MaterialProgressDialog;
import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.ThemeData.ThemedActivity;

public class LocalActivity extends ThemedActivity {
    /**
     * Each activity has its own dialog manager, so a new permission-settings dialog replaces the
     * one this manager is still holding.
     */
    public AlertDialogManager alert = new AlertDialogManager();

    /**
     * Static, so every LocalActivity shares one spinner; onDestroy of any instance dismisses and
     * clears it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Created fresh on every LoadAdFbInterstitial call, after the previous instance is destroyed.
     */
    InterstitialAd interstitialFacebookAd;
    /**
     * Set only by GoogleInterstital, which replaces it on each call.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    /**
     * Created on the first setProgress(true) and reused on later calls.
     */
    MaterialProgressDialog materialProgressDialog;


    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread for
     * activities the system creates, so posted tasks run on the UI thread.
     */
    public Handler handler = new Handler();


    /**
     * The ad is shown once it has loaded. The progress dialog is dismissed on success and on error.
     */
    public void LoadAdFbInterstitial() {
        progressDialog(getActivity());
        // Releases the previous ad before the field is overwritten, so repeated calls keep only
        // one ad alive.
        if (interstitialFacebookAd != null) {
            interstitialFacebookAd.destroy();
        }
        interstitialFacebookAd = new InterstitialAd(LocalActivity.this, getString(R.string.fb_Interstitial));
        interstitialFacebookAd.loadAd();
        // Only onError and onAdLoaded act; the other callbacks are empty, so clicks and closing
        // the ad change nothing here.
        interstitialFacebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                progressDialogDismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressDialogDismiss();
                interstitialFacebookAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
    }


    /**
     * Loads a Google Mobile Ads interstitial and shows it as soon as it loads; unlike
     * LoadAdFbInterstitial it shows no progress dialog, and a failed load shows nothing.
     */
    public void GoogleInterstital() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(LocalActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.Admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * Requires GoogleInterstital to have run first, because mInterstitialAd is null until then;
     * the isLoaded check skips an ad that has not finished loading.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    public LocalActivity() {

    }


    /**
     * Shows the themed loader when show is true and closes it when false; closing before any show
     * does nothing. A saved theme color such as "#3F51B5" tints the loader, and white is used when
     * none is saved.
     */
    public void setProgress(boolean show) {
        try {
            if (show) {
                try {
                    if (materialProgressDialog == null) {
                        materialProgressDialog = new MaterialProgressDialog(getActivity());
                    }
                    int color = Color.parseColor(Utils.getPref(getActivity(), Constant.APP_COLOR_THEME, "#FFFFFF"));
                    materialProgressDialog.setLoaderColor(color);
                    materialProgressDialog.run();
                } catch (Exception e) {
                    System.out.println("" + e.toString());
                }
            } else {
                if (materialProgressDialog != null) {
                    materialProgressDialog.ClosePD();
                }
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }

    /**
     * shouldShowRequestPermissionRationale returns true only after an earlier plain denial, so the
     * first two branches ask again for that one permission. When neither returns true, the
     * firstTimePermission preference separates a first request from a denial with "don't ask
     * again". A first request clears the flag and asks for both permissions. A later denial leads
     * to the settings dialog. Grant results arrive in onRequestPermissionsResult with requestCode.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void openReadWritePermissionDialog(int requestCode) {
        boolean firstTimePermission = Utils.getPref(getActivity(), Constant.firstTimePermission, true);
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else if (firstTimePermission) {
            Utils.setPref(getActivity(), Constant.firstTimePermission, false);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            // Permission was denied permanently: send the user to the app settings
            alert.showReadWritePermissionDialog(getActivity());
        }
    }

    /**
     * True only when both the read and the write storage permissions are held.
     */
    public boolean canReadWritePermission() {
        // Below API 23, permissions are granted at install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The dialog is static and shared by all instances, so it keeps the activity it was built with
     * alive until it is replaced or an activity is destroyed.
     */
    public static void progressDialog(Activity fashionActivity) {
        // Dismisses a spinner that is still showing before building a new one, so at most one is
        // on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(fashionActivity);
        progressDialog.setTitle(null);
        // Outside taps do not close it, but the back key still can because the dialog stays
        // cancelable by default.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
    }

    /**
     * Does nothing when no spinner exists or it is already hidden.
     */
    public static void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before its reference is cleared, so its window is removed rather
        // than left attached to the destroyed activity.
        progressDialogDismiss();
        progressDialog = null;
        // Releases the interstitial, if one was created, before super.onDestroy tears the activity
        // down.
        if (interstitialFacebookAd != null) {
            interstitialFacebookAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns this activity as a FragmentActivity, so code here can use the same getActivity()
     * call that fragments use.
     */
    public FragmentActivity getActivity() {
        return LocalActivity.this;
    }
}
