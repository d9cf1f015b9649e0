/*
 * Shows the status categories menu, where each of seven rows opens StatusGrid with a category name
 * in the "url_path" extra. StatusGrid turns that name into an image count and a URL prefix.
 * onCreate wires the rows to onClick, creates the interstitial, calls GoogleInterstital and
 * requests a native ad. The native ad's listener builds and fills the ad layout only once the ad
 * has loaded.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.hd.video.hdvideoplayer.cp.R;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import java.util.ArrayList;
import java.util.List;

public class StatusMain extends LocalActivity implements View.OnClickListener {

    /**
     * Category rows; each is wired to onClick in onCreate, and its view id selects the category
     * sent to StatusGrid.
     */
    LinearLayout ll_love, ll_hug, ll_importent_thing, ll_gu_romance;
    LinearLayout ll_hindi, ll_english, ll_gujrati;
    InterstitialAd interstitialAd;
    /**
     * Created and loaded in onCreate; the listener reads it when filling the layout, and onDestroy
     * releases it.
     */
    NativeAd nativeAd;
    private Toolbar toolbar;
    private LinearLayout llroot;

    /**
     * Opens this menu from any caller's context with no extras.
     */
    public static void startActivity(@NonNull final Context context) {
        context.startActivity(new Intent(context, StatusMain.class));
    }

    /**
     * Registers the toolbar as the action bar; toolbar must already be assigned.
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
        setContentView(R.layout.activity_status_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((view) -> onBackPressed() );

        initUi();

        llroot = (LinearLayout) findViewById(R.id.llroot);

        // Created here and released in onDestroy.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_Interstitial));

        ll_english = (LinearLayout) findViewById(R.id.ll_english);
        ll_hindi = (LinearLayout) findViewById(R.id.ll_hindi);
        ll_gujrati = (LinearLayout) findViewById(R.id.ll_gujrati);

        ll_love = (LinearLayout) findViewById(R.id.ll_love);
        ll_hug = (LinearLayout) findViewById(R.id.ll_hug);
        ll_gu_romance = (LinearLayout) findViewById(R.id.ll_gu_romance);
        ll_importent_thing = (LinearLayout) findViewById(R.id.ll_importent_thing);

        ll_english.setOnClickListener(this);
        ll_hindi.setOnClickListener(this);
        ll_gujrati.setOnClickListener(this);

        ll_love.setOnClickListener(this);
        ll_hug.setOnClickListener(this);
        ll_gu_romance.setOnClickListener(this);
        ll_importent_thing.setOnClickListener(this);

        GoogleInterstital();

        {
            //This code is to load Native Ad

            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            // On error the message is only logged, so the native ad container stays empty.
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Ad error callback
                    String msgError = error.getErrorMessage();
                    Log.e("Fb Error", "fb native Error" + msgError);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    // Unregister last ad
                    if (nativeAd != null) {
                        // Detaches any views registered for an earlier ad before the new one is
                        // bound.
                        nativeAd.unregisterView();
                    }

                    // Add the Ad view into the ad container.
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(StatusMain.this);
                    // Inflate the Ad view.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);

                    // Create native UI using the ad metadata.
                    ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // Downloading and setting the ad icon.
                    NativeAd.Image adIcon = nativeAd.getAdIcon();
                    NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                    // Setting the media view.
                    nativeAdMedia.setNativeAd(nativeAd);

                    // Add adChoices icon
                    LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                    // The AdChoices view goes into its own container, apart from the inflated ad
                    // layout.
                    AdChoicesView adChoicesView = new AdChoicesView(StatusMain.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button respond to clicks; the rest of
                    // the ad layout does not.
                    nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {

                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // Request an ad
            nativeAd.loadAd();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the ads created in onCreate, whose listeners hold this activity.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Each row starts StatusGrid with a fixed category name and the same request code; the
        // names must match the strings StatusGrid compares against, or it falls back to its
        // default count of 90.
        switch (view.getId()) {

            case R.id.ll_english:

                Intent nintEng = new Intent(getActivity(), StatusGrid.class);
                nintEng.putExtra("url_path", "English");
                startActivityForResult(nintEng, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;
            case R.id.ll_hindi:
                Intent intHindi = new Intent(getActivity(), StatusGrid.class);
                intHindi.putExtra("url_path", "Hindi");
                startActivityForResult(intHindi, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;
            case R.id.ll_gujrati:
                Intent intGuj = new Intent(getActivity(), StatusGrid.class);
                // This row sends "whatsup", which StatusGrid maps to 606 images.
                intGuj.putExtra("url_path", "whatsup");
                startActivityForResult(intGuj, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;

                case R.id.ll_love:

                Intent nintLove = new Intent(getActivity(), StatusGrid.class);
                nintLove.putExtra("url_path", "love");
                startActivityForResult(nintLove, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;
            case R.id.ll_hug:
                Intent inthug = new Intent(getActivity(), StatusGrid.class);
                inthug.putExtra("url_path", "hug");
                startActivityForResult(inthug, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;
            case R.id.ll_gu_romance:
                Intent intgurom = new Intent(getActivity(), StatusGrid.class);
                intgurom.putExtra("url_path", "gujrati_romance");
                startActivityForResult(intgurom, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;
            case R.id.ll_importent_thing:
                Intent intimpt = new Intent(getActivity(), StatusGrid.class);
                intimpt.putExtra("url_path", "importent_things");
                startActivityForResult(intimpt, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                break;

        }
    }


}
