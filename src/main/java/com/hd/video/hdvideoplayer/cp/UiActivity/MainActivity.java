/*
 * onCreate binds the list to an ArrayAdapter of names and wires the two buttons. It loads videos
 * at once if storage permission is held and otherwise asks for it. The permission-result and
 * activity-result callbacks load again once permission is granted. loadVideos fills the static
 * mediaArrayList and the adapter in the same order from a single media store query, so a list
 * position always points at the matching VideoItem. onItemClick passes that position and the
 * item's path, name and uri to VideoPlayer.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.Constant;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.LocalActivity;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.StatusMain;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.VideoItem;

import java.util.ArrayList;

/**
 * Launcher: the device's videos from the media store, once storage may be read. A tap plays the
 * video in VideoPlayer, which steps through mediaArrayList for next and previous.
 */
public class MainActivity extends LocalActivity implements AdapterView.OnItemClickListener {

    /**
     * Static so the player screen can read the same list; every load clears and refills it.
     */
    public static ArrayList<VideoItem> mediaArrayList = new ArrayList<>();

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listVideos = (ListView) findViewById(R.id.listVideos);
        listVideos.setAdapter(adapter);
        // tvNoVideos shows whenever the adapter is empty, including while permission is still
        // missing.
        listVideos.setEmptyView(findViewById(R.id.tvNoVideos));
        listVideos.setOnItemClickListener(this);

        findViewById(R.id.btnStatus).setOnClickListener((view) -> StatusMain.startActivity(this));
        findViewById(R.id.btnVideoStatus).setOnClickListener((view) -> VideoStatus.startActivity(this));

        if (canReadWritePermission()) {
            loadVideos();
        } else {
            openReadWritePermissionDialog(Constant.READ_WRITE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads only for this request code and only if permission is now held; a denial leaves the
        // list empty.
        if (requestCode == Constant.READ_WRITE_PERMISSION && canReadWritePermission()) {
            loadVideos();
        }
    }

    /**
     * Back from the app's settings screen, which AlertDialogManager opens once the permission can
     * no longer be requested in-app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.READ_WRITE_PERMISSION && canReadWritePermission()) {
            loadVideos();
        }
    }

    private void loadVideos() {
        // Both lists are cleared together so a second load cannot duplicate rows or shift
        // positions between them.
        mediaArrayList.clear();
        adapter.clear();
        // Null selection and sort order return every video in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, null);
        // A null cursor leaves both lists empty.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Column indices follow the projection: 0 is _ID, 1 is DATA, 2 is
                    // DISPLAY_NAME. An id of 42 gives EXTERNAL_CONTENT_URI + "/42".
                    Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + cursor.getLong(0));
                    mediaArrayList.add(new VideoItem(cursor.getString(2), cursor.getString(1), uri.toString()));
                    adapter.add(cursor.getString(2));
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mediaArrayList directly because the adapter was filled in the same
        // order.
        VideoItem item = mediaArrayList.get(position);
        Intent intent = new Intent(this, VideoPlayer.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("getPath", item.getPath());
        intent.putExtra("getName", item.getName());
        intent.putExtra("getUri", item.getUri());
        startActivity(intent);
    }
}
