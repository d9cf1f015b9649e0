/*
 * Checks how screens apply the colour stored under Constant.APP_COLOR_THEME. Before any colour is
 * stored, the toolbar, status bar and navigation bar use #3F51B5 on a white root. A newly stored
 * colour reaches an open screen only on its next resume, while a newly created screen picks it up
 * at once. The progress loader is tinted with the stored colour, cannot be cancelled and is
 * dismissed by setProgress(false).
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.hd.video.hdvideoplayer.cp.R;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * Throws ClassCastException unless the background is a plain ColorDrawable, so it only fits
     * views painted with a solid colour.
     */
    private static int color(android.view.View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void themedScreensTakeTheStoredColourOnResume() {
        ActivityController<StatusMain> controller = Robolectric.buildActivity(StatusMain.class).setup();
        StatusMain activity = controller.get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        int primary = Color.parseColor("#3F51B5");
        assertEquals(primary, color(toolbar));
        // The toolbar's back icon is built as an IconicsDrawable.
        assertTrue(toolbar.getNavigationIcon() instanceof IconicsDrawable);
        assertEquals(Color.WHITE, color(activity.findViewById(R.id.llroot)));
        assertEquals(primary, activity.getWindow().getStatusBarColor());
        assertEquals(primary, activity.getWindow().getNavigationBarColor());

        // Storing the colour leaves the open toolbar unchanged until the pause and resume cycle
        // reapplies it.
        Utils.setPref(activity, Constant.APP_COLOR_THEME, "#FFEB3B");
        assertEquals(primary, color(toolbar));
        controller.pause().resume();
        assertEquals(Color.parseColor("#FFEB3B"), color(toolbar));
        assertEquals(Color.parseColor("#FFEB3B"), activity.getWindow().getStatusBarColor());

        // A grid created after the change shows the new colour without any resume.
        Intent love = new Intent(activity, StatusGrid.class).putExtra("url_path", "love");
        StatusGrid grid = Robolectric.buildActivity(StatusGrid.class, love).setup().get();
        assertEquals(Color.parseColor("#FFEB3B"), color(grid.findViewById(R.id.toolbar)));
    }

    @Test
    public void progressShowsTheTintedLoaderUntilClosed() {
        StatusMain activity = Robolectric.buildActivity(StatusMain.class).setup().get();
        // The colour is stored before the loader opens, and the loader's tint matches it.
        Utils.setPref(activity, Constant.APP_COLOR_THEME, "#E91E63");
        activity.setProgress(true);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertFalse(shadowOf(loader).isCancelable());
        // The loader's content view holds the ProgressBar as its first child.
        ProgressBar bar = (ProgressBar) ((ViewGroup) loader.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.parseColor("#E91E63"), bar.getIndeterminateTintList().getDefaultColor());
        activity.setProgress(false);
        assertFalse(loader.isShowing());
    }
}
