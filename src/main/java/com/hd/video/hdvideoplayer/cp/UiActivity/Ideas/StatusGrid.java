/*
 * Pages through a numbered series of remote status images, six at a time. onCreate reads the
 * category name from the "url_path" extra and picks the last image index for that category. It
 * then turns the name into a URL prefix and loads the first page. onClick either shifts all six
 * indices forward or back, wrapping at either end, or opens StatusWall for the tapped tile with
 * that tile's index and the prefix. SetImages builds each URL from the prefix and an index, loads
 * it with Glide, and shows a spinner on each tile until its load ends; every sixth click also
 * requests an interstitial ad when online.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hd.video.hdvideoplayer.cp.R;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

public class StatusGrid extends LocalActivity implements View.OnClickListener {
   /**
    * Six image tiles plus the next and previous buttons, all routed to onClick.
    */
   FrameLayout frmImage01, frmImage02, frmImage03, frmImage04, frmImage05, frmImage06, frm_next, frm_previous;
    ImageView img1, img2, img3, img4, img5, img6;
    /**
     * Highest image index of the chosen category, used as the upper bound for paging forward and
     * as the end of the wrapped last page; 90 stays when the extra names no known category.
     */
    int lastphoto = 90;
    /**
     * Lowest image index; the first page and every forward wrap start here.
     */
    int firstphoto = 1;
    /**
     * Indices shown in the six tiles, kept as six consecutive values starting at im1 because every
     * update shifts all of them by the same step or resets them together.
     */
    int im1, im2, im3, im4, im5, im6;
    /**
     * Holds the bare category name only until onCreate rebuilds it into the URL prefix that
     * SetImages and StatusWall use.
     */
    String imgurl_name;
    /**
     * Paging step, equal to the number of tiles, so a page move replaces every tile.
     */
    int perframe = 6;
    /**
     * Created once in onCreate, reused by each LoadFBinterstital call and released in onDestroy.
     */
    InterstitialAd interstitialAd;

    /**
     * progressBar00 is only hidden at the end of onCreate; the other six each belong to one tile
     * and are driven by SetImages.
     */
    ProgressBar progressBar00, progressBar01, progressBar02, progressBar03, progressBar04, progressBar05, progressBar06;
    private Toolbar toolbar;
    private LinearLayout llroot;private TextView imgNoMedia;

    /**
     * Registers the toolbar as the action bar, so toolbar must already be assigned when this runs.
     */
    private void initUi() {

        setSupportActionBar(toolbar);

    }

    @CallSuper
    @Override
    public void updateUiElements() {
        super.updateUiElements();

        toolbar.setBackgroundColor(getPrimaryColor());
        toolbar.setNavigationIcon( getToolbarIcon(GoogleMaterial.Icon.gmd_arrow_back) );
        toolbar.setNavigationOnClickListener((view) -> onBackPressed() );

        llroot.setBackgroundColor(getBackgroundColor());

        setStatusBarColor();
        setNavBarColor();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statsu_grid);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((view) -> onBackPressed() );

        initUi();

        llroot = (LinearLayout) findViewById(R.id.llroot);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_Interstitial));

        // The banner is requested only when a connection exists; otherwise it is hidden so the
        // empty slot takes no space.
        if (Utils.isInternetConnected(getActivity()))
        {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
        {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }


        // The grid needs the "url_path" extra; without it the activity is finished.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("url_path")) {
            imgurl_name = getIntent().getExtras().getString("url_path");

            // Each known category sets its image count with a case-sensitive match; every count
            // here (60, 90, 144, 180, 300, 606) is a multiple of six, so pages line up and the
            // last page ends exactly at lastphoto.
            if (imgurl_name.equals("English")) {
                lastphoto = 144;
            } else if (imgurl_name.equals("Hindi")) {
                lastphoto = 60;
            } else if (imgurl_name.equals("hug")) {
                lastphoto = 144;
            } else if (imgurl_name.equals("love")) {
                lastphoto = 90;
            } else if (imgurl_name.equals("whatsup")) {
                lastphoto = 606;
            } else if (imgurl_name.equals("gujrati_romance")) {
                lastphoto = 180;
            } else if (imgurl_name.equals("importent_things")) {
                lastphoto = 300;
            }
            // The prefix stops just before the image number; SetImages appends the index and
            // ").jpg", so index 7 completes the URL as prefix + "7).jpg".
            imgurl_name = "http://images.example/idea/" + imgurl_name + "/1%20(";
        } else {
            finish();
        }

        // Starts on the first page, indices 1 through 6.
        im1 = firstphoto;
        im2 = firstphoto + 1;
        im3 = firstphoto + 2;
        im4 = firstphoto + 3;
        im5 = firstphoto + 4;
        im6 = firstphoto + 5;

        imgNoMedia = (TextView) findViewById(R.id.imgNoMedia);

        frm_next = (FrameLayout) findViewById(R.id.frm_next);
        frm_previous = (FrameLayout) findViewById(R.id.frm_previous);
        frmImage01 = (FrameLayout) findViewById(R.id.frmImage01);
        frmImage02 = (FrameLayout) findViewById(R.id.frmImage02);
        frmImage03 = (FrameLayout) findViewById(R.id.frmImage03);
        frmImage04 = (FrameLayout) findViewById(R.id.frmImage04);
        frmImage05 = (FrameLayout) findViewById(R.id.frmImage05);
        frmImage06 = (FrameLayout) findViewById(R.id.frmImage06);

        progressBar00 = (ProgressBar) findViewById(R.id.progressBar00);
        progressBar01 = (ProgressBar) findViewById(R.id.progressBar01);
        progressBar02 = (ProgressBar) findViewById(R.id.progressBar02);
        progressBar03 = (ProgressBar) findViewById(R.id.progressBar03);
        progressBar04 = (ProgressBar) findViewById(R.id.progressBar04);
        progressBar05 = (ProgressBar) findViewById(R.id.progressBar05);
        progressBar06 = (ProgressBar) findViewById(R.id.progressBar06);

        img1 = (ImageView) findViewById(R.id.image01);
        img2 = (ImageView) findViewById(R.id.image02);
        img3 = (ImageView) findViewById(R.id.image03);
        img4 = (ImageView) findViewById(R.id.image04);
        img5 = (ImageView) findViewById(R.id.image05);
        img6 = (ImageView) findViewById(R.id.image06);

        frm_next.setOnClickListener(this);
        frm_previous.setOnClickListener(this);
        frmImage01.setOnClickListener(this);
        frmImage02.setOnClickListener(this);
        frmImage03.setOnClickListener(this);
        frmImage04.setOnClickListener(this);
        frmImage05.setOnClickListener(this);
        frmImage06.setOnClickListener(this);

        // The first page is loaded only when online; otherwise the no-connection dialog is shown
        // and the tiles stay empty until a page button is pressed.
        if (Utils.isInternetConnected(getActivity())) {
            SetImages(im1, im2, im3, im4, im5, im6);
        } else {
            alert.showNointernetSettingDialog(getActivity(),
                    getString(R.string.connection_title), getString(R.string.connection_not_available));
        }

         progressBar00.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Guarded so a missing ad object does not stop the base teardown.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a progress dialog, attaches a listener and starts the load; the dialog stays up until
     * onError or onAdLoaded dismisses it, and each call replaces the listener on the shared ad
     * object.
     */
    private void LoadFBinterstital() {
        progressDialog(getActivity());

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                progressDialogDismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad only when the object reports a loaded ad, and dismisses the dialog
                // in either case.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                progressDialogDismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    int fbadcount = 0;

    @Override
    public void onClick(View view) {
        // Show an interstitial on every sixth click
        fbadcount++;
        // The counter resets even when offline, so a sixth click without a connection skips the ad
        // and the next chance comes on the twelfth click.
        if (fbadcount == 6) {
            if (Utils.isInternetConnected(getActivity())) {
                LoadFBinterstital();
            }
            fbadcount = 0;
        }

        switch (view.getId()) {
            case R.id.frmImage01:
                // Sends the tile's current index and the URL prefix; on the page 13 to 18, tapping
                // the second tile sends imgposition 14.
                Intent intent = new Intent(getBaseContext(), StatusWall.class);
                intent.putExtra("imgposition", im1);
                intent.putExtra("imgurl_name", imgurl_name);
                startActivity(intent);

                break;
            case R.id.frmImage02:

                Intent intent2 = new Intent(getBaseContext(), StatusWall.class);
                intent2.putExtra("imgposition", im2);
                intent2.putExtra("imgurl_name",imgurl_name);
                startActivity(intent2);

                break;
            case R.id.frmImage03:

                Intent intent3 = new Intent(getBaseContext(), StatusWall.class);
                intent3.putExtra("imgposition", im3);
                intent3.putExtra("imgurl_name",imgurl_name);
                startActivity(intent3);

                break;
            case R.id.frmImage04:

                Intent intent4 = new Intent(getBaseContext(), StatusWall.class);
                intent4.putExtra("imgposition", im4);
                intent4.putExtra("imgurl_name", imgurl_name);
                startActivity(intent4);

                break;
            case R.id.frmImage05:

                Intent intent5 = new Intent(getBaseContext(), StatusWall.class);
                intent5.putExtra("imgposition", im5);
                intent5.putExtra("imgurl_name", imgurl_name);
                startActivity(intent5);

                break;
            case R.id.frmImage06:

                Intent intent6 = new Intent(getBaseContext(), StatusWall.class);
                intent6.putExtra("imgposition", im6);
                intent6.putExtra("imgurl_name", imgurl_name);
                startActivity(intent6);

                break;
            case R.id.frm_next:

                // Advances while the last tile is below lastphoto; with lastphoto 60, the page 49
                // to 54 moves to 55 to 60, and from there im6 equals 60, so the next press wraps.
                if (im6 < lastphoto) {
                    im1 = im1 + perframe;
                    im2 = im2 + perframe;
                    im3 = im3 + perframe;
                    im4 = im4 + perframe;
                    im5 = im5 + perframe;
                    im6 = im6 + perframe;

                    SetImages(im1, im2, im3, im4, im5, im6);

                } else {
                    // Wraps to the first page, indices 1 through 6, and loads it.
                    im1 = firstphoto;
                    im2 = firstphoto + 1;
                    im3 = firstphoto + 2;
                    im4 = firstphoto + 3;
                    im5 = firstphoto + 4;
                    im6 = firstphoto + 5;

                    SetImages(im1, im2, im3, im4, im5, im6);
                }
                break;

            case R.id.frm_previous:

                // Steps back a page only while the page before starts at firstphoto or later.
                // Otherwise, the indices wrap to the final six, ending at lastphoto, and load them.
                if ((im1 - perframe >= firstphoto) && (im1 != firstphoto - perframe)) {
                    im1 = im1 - perframe;
                    im2 = im2 - perframe;
                    im3 = im3 - perframe;
                    im4 = im4 - perframe;
                    im5 = im5 - perframe;
                    im6 = im6 - perframe;

                    SetImages(im1, im2, im3, im4, im5, im6);
                } else {
                    // With lastphoto 60 this gives 55 through 60; pressing previous from the page
                    // 1 to 6 lands here because 1 - 6 = -5 is below firstphoto.
                    im1 = lastphoto - 5;
                    im2 = lastphoto - 4;
                    im3 = lastphoto - 3;
                    im4 = lastphoto - 2;
                    im5 = lastphoto - 1;
                    im6 = lastphoto;

                    SetImages(im1, im2, im3, im4, im5, im6);
                }
                break;
        }

    }

    /**
     * Loads six images, one per tile, from the prefix and the given indices; each request runs
     * independently, so tiles can finish in any order.
     */
    private void SetImages(int imageIndex1, int imageIndex2, int imageIndex3, int imageIndex4, int imageIndex5, int imageIndex6) {

        // All six spinners are shown first; each one is hidden only by its own tile's listener.
        progressBar01.setVisibility(View.VISIBLE);
        progressBar02.setVisibility(View.VISIBLE);
        progressBar03.setVisibility(View.VISIBLE);
        progressBar04.setVisibility(View.VISIBLE);
        progressBar05.setVisibility(View.VISIBLE);
        progressBar06.setVisibility(View.VISIBLE);

        // Uses the application context, so the request is not tied to this activity's lifecycle;
        // both callbacks hide the spinner and return false, letting Glide handle the result or
        // failure in its default way.
        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex1 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar01.setVisibility(View.GONE);
                return false;            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar01.setVisibility(View.GONE);
                return false;
            }
        }).into(img1);

        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex2 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar02.setVisibility(View.GONE);
                return false;             }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar02.setVisibility(View.GONE);
                return false;
            }
        }).into(img2);

        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex3 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar03.setVisibility(View.GONE);
                return false;             }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar03.setVisibility(View.GONE);
                return false;
            }
        }).into(img3);

        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex4 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar04.setVisibility(View.GONE);
                return false;             }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar04.setVisibility(View.GONE);
                return false;
            }
        }).into(img4);
        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex5 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar05.setVisibility(View.GONE);
                return false;             }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar05.setVisibility(View.GONE);
                return false;
            }
        }).into(img5);

        Glide.with(getApplicationContext()).load(imgurl_name + imageIndex6 + ").jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar06.setVisibility(View.GONE);
                return false;             }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar06.setVisibility(View.GONE);
                return false;
            }
        }).into(img6);
    }
    @Override
        public void onBackPressed() {
            super.onBackPressed();
        Glide.get(getApplicationContext()).clearMemory();
            finish();

    }


}
