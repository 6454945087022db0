/*
 * Robolectric tests for MediaFilePropertiesDialog. Building the dialog with a PropertiesModel must
 * show it at once and copy each field into its text view unchanged. The title is the file name cut
 * at its last dot, the window takes a set share of the screen width, and OK dismisses the dialog.
 */
package com.bramerel.tool.video.hdmaxplayer.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;
import com.bramerel.tool.video.hdmaxplayer.data.PropertiesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaFilePropertiesDialogTest {

    /**
     * Reads a view's text by id. An id missing from the dialog fails with a null, and a non-text
     * view fails the cast.
     */
    private static String text(MediaFilePropertiesDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModelAtOnceAndOkDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFilePropertiesDialog dialog = new MediaFilePropertiesDialog(activity,
                new PropertiesModel("clip.final.mp4", "/sdcard/Movies", "01:05", "1.5 KB", "1920x1080"));

        assertTrue(dialog.isShowing());
        // Only the last dot is cut, so "clip.final.mp4" keeps its inner dot.
        assertEquals("clip.final", text(dialog, R.id.dialog_title));
        assertEquals("clip.final.mp4", text(dialog, R.id.file_name));
        assertEquals("/sdcard/Movies", text(dialog, R.id.file_location));
        assertEquals("01:05", text(dialog, R.id.file_duration));
        assertEquals("1.5 KB", text(dialog, R.id.file_size));
        assertEquals("1920x1080", text(dialog, R.id.file_resolution));
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The window is the screen width minus 8 percent, computed in whole numbers. For a
        // 1080-pixel screen, 1080 * 8 / 100 is 86, giving 994, so the expected value repeats that
        // integer arithmetic.
        assertEquals(screen - screen * 8 / 100, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNameWithoutADotIsTheWholeTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFilePropertiesDialog dialog = new MediaFilePropertiesDialog(activity,
                new PropertiesModel("README", "/sdcard", "00:00", "0", ""));

        // A name with no dot becomes the whole title and is not cut at all.
        assertEquals("README", text(dialog, R.id.dialog_title));
    }
}
