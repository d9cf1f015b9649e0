/*
 * Checks that each of the seven category rows on StatusMain starts StatusGrid for a result, with
 * that row's key in the url_path extra and Constant.READ_WRITE_PERMISSION_TATTOOIDES as the
 * request code.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import com.hd.video.hdvideoplayer.cp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusMainTest {

    @Test
    public void eachEntryOpensTheGridWithItsKey() {
        StatusMain activity = Robolectric.buildActivity(StatusMain.class).setup().get();
        // Rows and keys pair up by index, so the two arrays must keep the same length and order;
        // the third row's id and key carry unrelated names, so that pairing depends on order
        // alone.
        int[] rows = {R.id.ll_english, R.id.ll_hindi, R.id.ll_gujrati, R.id.ll_love, R.id.ll_hug, R.id.ll_gu_romance, R.id.ll_importent_thing};
        String[] keys = {"English", "Hindi", "whatsup", "love", "hug", "gujrati_romance", "importent_things"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Reading the next started activity removes it from the queue, so each pass sees only
            // the start caused by its own click.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(StatusGrid.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(keys[i], started.intent.getStringExtra("url_path"));
            assertEquals(Constant.READ_WRITE_PERMISSION_TATTOOIDES, started.requestCode);
        }
    }
}
