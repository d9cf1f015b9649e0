/*
 * Shows a screen holding only the activity_video_status layout. The static startActivity helper
 * launches it from any Context with an explicit Intent.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hd.video.hdvideoplayer.cp.R;

public class VideoStatus extends AppCompatActivity {
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,VideoStatus.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);
    }
}
