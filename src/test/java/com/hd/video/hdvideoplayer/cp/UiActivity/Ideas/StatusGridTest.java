package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hd.video.hdvideoplayer.cp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusGridTest {
    /**
     * The "love" category's prefix. Every URL is checked as this prefix, an index and ").jpg".
     */
    static final String LOVE = "http://images.example/idea/love/1%20(";
    private static final int[] IMAGES = {R.id.image01, R.id.image02, R.id.image03, R.id.image04, R.id.image05, R.id.image06};

    /**
     * Opens a grid with a new Glide. Robolectric drops the main-thread messages still pending when
     * a test ends, so a load that an earlier test left unfinished stays running in the old Glide,
     * and a request here for the same image would join it and never end.
     */
    static StatusGrid open(String category) {
        Glide.tearDown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusGrid.class).putExtra("url_path", category);
        return Robolectric.buildActivity(StatusGrid.class, intent).setup().get();
    }

    /**
     * The URL that Glide was last asked for in this view: its ViewTarget keeps the request in the
     * view's tag.
     */
    static Object requested(ImageView view) {
        return view.getTag() == null ? null : ReflectionHelpers.getField(view.getTag(), "model");
    }

    /**
     * The six URLs asked for, as a string of the indices after the prefix, e.g. "1 2 3 4 5 6".
     */
    private static String page(StatusGrid grid) {
        StringBuilder indices = new StringBuilder();
        for (int id : IMAGES) {
            String url = (String) requested((ImageView) grid.findViewById(id));
            // Strips the prefix and the five characters of ").jpg": ".../1%20(7).jpg" gives "7".
            indices.append(indices.length() == 0 ? "" : " ").append(url.substring(LOVE.length(), url.length() - 5));
            assertTrue(url.startsWith(LOVE) && url.endsWith(").jpg"));
        }
        return indices.toString();
    }

    /**
     * Waits for the image load that the given progress bar stands for to end, which hides the bar.
     */
    static void awaitLoadEnd(View bar) throws InterruptedException {
        // Waits at most 400 rounds of 50 ms, about 20 s. Idling the main looper runs the Glide
        // callbacks posted there.
        for (int i = 0; i < 400 && bar.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static void click(StatusGrid grid, int id) {
        grid.findViewById(id).performClick();
        // Runs what the click posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPageAndTileOpenTheWall() throws InterruptedException {
        StatusGrid grid = open("love");
        assertEquals("1 2 3 4 5 6", page(grid));
        // progressBar00 is already hidden once the grid is set up.
        assertEquals(View.GONE, grid.findViewById(R.id.progressBar00).getVisibility());
        // images.example has no address for the tests (src/test/hosts): each failed load hides its
        // tile's progress bar.
        awaitLoadEnd(grid.findViewById(R.id.progressBar06));
        click(grid, R.id.frmImage05);
        Intent wall = shadowOf(grid).getNextStartedActivity();
        assertEquals(StatusWall.class.getName(), wall.getComponent().getClassName());
        // The fifth tile sends index 5 and the category prefix unchanged.
        assertEquals(5, wall.getIntExtra("imgposition", 0));
        assertEquals(LOVE, wall.getStringExtra("imgurl_name"));
    }

    @Test
    public void pagingAtBothEnds() {
        StatusGrid grid = open("love");
        click(grid, R.id.frm_next);
        assertEquals("7 8 9 10 11 12", page(grid));
        click(grid, R.id.frm_previous);
        assertEquals("1 2 3 4 5 6", page(grid));
        // Previous on the first page wraps to the last six and loads them; next there wraps back.
        click(grid, R.id.frm_previous);
        // 90 images in 15 pages of six, so the last page is 85 to 90.
        assertEquals("85 86 87 88 89 90", page(grid));
        click(grid, R.id.frm_previous);
        assertEquals("79 80 81 82 83 84", page(grid));
        click(grid, R.id.frm_next);
        assertEquals("85 86 87 88 89 90", page(grid));
        click(grid, R.id.frm_next);
        assertEquals("1 2 3 4 5 6", page(grid));
        // im1 is the first index of the page shown.
        assertEquals(1, grid.im1);
    }

    @Test
    public void everySixthClickAsksForAnInterstitial() {
        // Static, so it is cleared here; otherwise a dialog left by another test would fail the
        // null check.
        LocalActivity.progressDialog = null;
        StatusGrid grid = open("love");
        for (int i = 0; i < 5; i++) {
            grid.findViewById(R.id.frm_next).performClick();
        }
        assertNull(LocalActivity.progressDialog);
        grid.findViewById(R.id.frm_next).performClick();
        // The sixth click shows the loader and resets fbadcount to 0. Idling the looper then
        // closes it.
        assertTrue(LocalActivity.progressDialog.isShowing());
        assertEquals(0, grid.fbadcount);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LocalActivity.progressDialog.isShowing());
    }

    @Test
    public void withoutAConnectionTheDialogShowsAndNothingIsAsked() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network of either type, so the grid finds no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        StatusGrid grid = open("love");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int toolbarColor = ((ColorDrawable) grid.findViewById(R.id.toolbar).getBackground()).getColor();
        // The buttons take the primary colour that ThemedActivity.onCreate stored, which is the
        // toolbar's colour.
        assertEquals(toolbarColor, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals(toolbarColor, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(grid.getString(R.string.connection_not_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        for (int id : IMAGES) {
            // Offline, no ImageView gets a Glide request.
            assertNull(requested((ImageView) grid.findViewById(id)));
        }
    }
}
