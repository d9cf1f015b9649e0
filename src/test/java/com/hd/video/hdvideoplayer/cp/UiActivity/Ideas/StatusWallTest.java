/*
 * Covers the full-screen status image screen reached by tapping a grid tile: the image it asks
 * for, sharing with and without storage permission, folder creation when a plain file sits in the
 * folder's place, and a launch with no extras. Each test starts from the screen that setUp opens
 * with external storage reported as mounted. Helpers on StatusGridTest open the grid, read the
 * image URL a view requested and wait for its load to end.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.hd.video.hdvideoplayer.cp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusWallTest {
    /**
     * Built again before every test from the grid's tile intent.
     */
    private StatusWall wall;

    /**
     * Opens the wall from the third tile of the first page of "love".
     */
    @Before
    public void setUp() {
        // Storage is reported as mounted before any screen opens, so the later file and folder
        // steps run against writable external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StatusGrid grid = StatusGridTest.open("love");
        grid.findViewById(R.id.frmImage03).performClick();
        // The intent the tile click starts, extras included, is the one used to build the screen
        // under test.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        wall = Robolectric.buildActivity(StatusWall.class, intent).setup().get();
    }

    @Test
    public void showsTheTappedImageAndSharesItAsASavedFile() throws InterruptedException {
        ImageView image = (ImageView) wall.findViewById(R.id.imgWall);
        // The third tile asks for StatusGridTest.LOVE followed by its number 3 and the ").jpg"
        // ending.
        assertEquals(StatusGridTest.LOVE + "3).jpg", StatusGridTest.requested(image));
        // The failed load clears the view: the stand-in image is set after it.
        StatusGridTest.awaitLoadEnd(wall.findViewById(R.id.progressBar));

        // Both storage permissions are granted only after the load has ended, so the share click
        // below writes the file instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A solid red 40x30 bitmap gives the share real pixels to write; the non-empty file check
        // at the end depends on it.
        Bitmap loaded = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        loaded.eraseColor(Color.RED);
        image.setImageBitmap(loaded);
        shadowOf(Looper.getMainLooper()).idle();
        wall.findViewById(R.id.frm_share).performClick();

        Intent chooser = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void shareWithoutThePermissionRequestsIt() {
        // No permission is granted here, so the click requests storage access under
        // Constant.READ_WRITE_PERMISSION.
        wall.findViewById(R.id.frm_share).performClick();
        assertEquals(Constant.READ_WRITE_PERMISSION, shadowOf(wall).getLastRequestedPermission().requestCode);
        // Exactly one activity is started, and it is not a chooser; the second read must find the
        // queue empty.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(wall).getNextStartedActivity().getAction());
        assertNull(shadowOf(wall).getNextStartedActivity());
    }

    @Test
    public void anAppFolderThatCannotBeMadeOffersAMediaScan() throws IOException {
        // Only write permission is granted, which is enough for CreateDir to go on to making the
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file in place of the storage folder, which may be an earlier test's empty folder: no
        // folder can be made in it.
        File storage = new File(Constant.storagePath);
        // The parent is made so the plain file can be created; delete removes an empty folder left
        // by another test, and createNewFile must succeed for the setup to hold.
        storage.getParentFile().mkdirs();
        storage.delete();
        assertTrue(storage.createNewFile());
        // When the folder cannot be made, CreateDir with true returns an empty string and shows a
        // dialog.
        assertEquals("", Utils.CreateDir(wall, true));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work runs once the looper is idled; it broadcasts a media scan of
        // the storage path and starts no activity, so the most recent broadcast is the one
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(storage), scan.getData());
        assertNull(shadowOf(wall).getNextStartedActivity());
    }

    @Test
    public void missingExtrasFinishTheScreen() {
        // With no intent the screen has none of the extras the grid supplies, and it finishes
        // itself during setup.
        StatusWall bare = Robolectric.buildActivity(StatusWall.class).setup().get();
        assertTrue(bare.isFinishing());
    }
}
