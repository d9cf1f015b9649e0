/*
 * onCreate checks the extras and builds the image URL. When a connection exists, it has Glide load
 * that URL into imgWall and hides the progress bar whether the load succeeds or fails. With no
 * connection it hides the bar and shows the no-internet dialog instead. updateUiElements colours
 * the toolbar, root and system bars from the theme colours, using views that onCreate finds, so it
 * must run after onCreate. The share button checks for storage permission and asks for it when
 * missing; with permission, the drawable on screen is written to a new JPEG file whose path goes
 * to the share dialog.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hd.video.hdvideoplayer.cp.R;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows one status image full size, opened from StatusGrid with the slot's index in
 * "imgposition" and the URL prefix in "imgurl_name", and shares it as a saved file.
 */
public class StatusWall extends LocalActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private LinearLayout llroot;
    private ImageView imgWall;
    private ProgressBar progressBar;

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
        setContentView(R.layout.activity_status_wall);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((view) -> onBackPressed() );

        llroot = (LinearLayout) findViewById(R.id.llroot);
        imgWall = (ImageView) findViewById(R.id.imgWall);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.frm_share).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // Both keys must be present, otherwise the screen closes before any URL is built from
        // missing values.
        if (extras == null || !extras.containsKey("imgposition") || !extras.containsKey("imgurl_name")) {
            finish();
            return;
        }
        // The slot index sits between the prefix and the constant suffix, e.g. prefix
        // "…/love/1%20(" with position 5 gives "…/love/1%20(5" followed by
        // ChangeConstants.imgurl_name_end.
        String imgUrl = extras.getString("imgurl_name") + extras.getInt("imgposition") + ChangeConstants.imgurl_name_end;

        if (Utils.isInternetConnected(getActivity())) {
            // Loading through the application context ties the request to the application rather
            // than to this activity's lifecycle.
            Glide.with(getApplicationContext()).load(imgUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target; the listener only hides the bar.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide still put the loaded drawable into imgWall.
                    return false;
                }
            }).into(imgWall);
        } else {
            progressBar.setVisibility(View.GONE);
            alert.showNointernetSettingDialog(getActivity(),
                    getString(R.string.connection_title), getString(R.string.connection_not_available));
        }
    }

    @Override
    public void onClick(View view) {
        // Writing the share file needs storage permission; without it the request uses
        // Constant.READ_WRITE_PERMISSION and nothing is shared on this tap.
        if (canReadWritePermission()) {
            shareImage();
        } else {
            openReadWritePermissionDialog(Constant.READ_WRITE_PERMISSION);
        }
    }

    /**
     * Saves the shown image as a JPEG and hands its path to the share dialog.
     */
    private void shareImage() {
        // No drawable means the load failed, is still running or never started (offline), so there
        // is nothing to save.
        Bitmap bitmap = imgWall.getDrawable() == null ? null : Utils.getCacheBitMap(imgWall);
        File file = Utils.getOutputMediaFile();
        if (bitmap == null || file == null) {
            alert.showAlertToast(this, getString(R.string.image_not_ready));
            return;
        }
        // try-with-resources closes the stream even when compressing fails; quality 100 keeps the
        // most detail.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            System.out.println("" + e.toString());
            // On a write error the share dialog is skipped, so an incomplete file is never handed
            // on.
            return;
        }
        ChangeConstants.shareImageDialog(getActivity(), file.getAbsolutePath(), "");
    }
}
