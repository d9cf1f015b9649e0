/*
 * Tests the video list screen against a fake media store of two videos. Once storage access is
 * granted, the screen lists both videos and a tap opens VideoPlayer with that row's details. On
 * first launch it requests the permission and loads after the grant; with the first-time flag
 * false it offers a dialog that opens the settings screen and loads on its result. It also checks
 * the two controls that open the status screens. The static MainActivity.mediaArrayList is cleared
 * and the provider rows reinstalled before each test, since the list outlives each activity.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.hd.video.hdvideoplayer.cp.MediaStoreProvider;
import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.Constant;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.StatusMain;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two storage permissions, granted together wherever a test expects the list to load.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // The list is static, so it would keep rows loaded by earlier tests unless cleared.
        MainActivity.mediaArrayList.clear();
        // Arguments alternate path and display name, giving two rows at positions 0 and 1.
        MediaStoreProvider.install("/sdcard/Movies/a.mp4", "a.mp4", "/sdcard/Movies/b.mp4", "b.mp4");
    }

    @Test
    public void listsTheVideosAndATapPlaysOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listVideos);
        // Idling the main looper runs any posted work before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("a.mp4", list.getAdapter().getItem(0));
        assertEquals("b.mp4", list.getAdapter().getItem(1));

        // A click at position 1 must pass that index and the second row's path, name and content
        // URI to VideoPlayer.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("POSITION", -1));
        assertEquals("/sdcard/Movies/b.mp4", started.getStringExtra("getPath"));
        assertEquals("b.mp4", started.getStringExtra("getName"));
        assertEquals(MediaStoreProvider.uriOf(1).toString(), started.getStringExtra("getUri"));
    }

    @Test
    public void asksForStorageAndLoadsOnceGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no permission granted, setup requests it under Constant.READ_WRITE_PERMISSION and
        // leaves the list empty.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constant.READ_WRITE_PERMISSION, request.requestCode);
        assertEquals(0, MainActivity.mediaArrayList.size());

        // The grant is recorded in the application first because onRequestPermissionsResult is
        // called by hand; the list then holds both rows in provider order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, MainActivity.mediaArrayList.size());
        assertEquals("/sdcard/Movies/a.mp4", MainActivity.mediaArrayList.get(0).getPath());
    }

    @Test
    public void afterADenialTheSettingsScreenIsOpenedAndItsResultLoads() {
        // A false first-time flag makes the screen show its own dialog instead of the system
        // request.
        Utils.setPref(RuntimeEnvironment.getApplication(), Constant.firstTimePermission, Boolean.valueOf(false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both dialog buttons take the screen's primary colour.
        assertEquals(activity.getPrimaryColor(), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals(activity.getPrimaryColor(), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the settings screen for a result under the same request code.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constant.READ_WRITE_PERMISSION, settings.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A result with code 0 and no data still loads both rows once access is held.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        assertEquals(2, MainActivity.mediaArrayList.size());
    }

    @Test
    public void theTwoControlsOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click starts one screen, and the final null check shows nothing else was started.
        activity.findViewById(R.id.btnStatus).performClick();
        assertEquals(StatusMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnVideoStatus).performClick();
        assertEquals(VideoStatus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
