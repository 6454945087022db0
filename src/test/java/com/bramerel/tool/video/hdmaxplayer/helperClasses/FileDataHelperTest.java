/*
 * Robolectric tests for FileDataHelper's size and duration formatting, and for the popup menu and
 * rename dialog it builds. The formatting checks are plain static calls. The UI checks need a
 * set-up Activity, and the menu test fixes the screen density so that the popup's pixel sizes are
 * known.
 */
package com.bramerel.tool.video.hdmaxplayer.helperClasses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FileDataHelperTest {

    @Test
    public void fileSizeStepsBy1024AndZeroOrLessIsZero() {
        assertEquals("0", FileDataHelper.getFileSize(0));
        // A negative size falls into the same "0" case as zero, with no unit.
        assertEquals("0", FileDataHelper.getFileSize(-5));
        assertEquals("512 B", FileDataHelper.getFileSize(512));
        // 512 is below the first 1024 step and stays in bytes, while 1536 is 1.5 times 1024 and
        // shows as 1.5 KB.
        assertEquals("1.5 KB", FileDataHelper.getFileSize(1536));
    }

    @Test
    public void durationShowsHoursOnlyWhenThereAreAny() {
        assertEquals("01:05", FileDataHelper.getFileDurationFormated(65000));
        // 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds; below an hour the hour
        // field is left out.
        assertEquals("01:02:05", FileDataHelper.getFileDurationFormated(3725000));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fileMenuListsItsThreeItemsInOrderWithItsRightEdgeOnTheAnchors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // The anchor is laid out directly to 300 by 40 pixels so the helper can read its width
        // without a layout pass.
        anchor.layout(0, 0, 300, 40);

        ListPopupWindow popup = new FileDataHelper().createFileSelectionOptions(activity, anchor);
        popup.show();

        ListAdapter adapter = popup.getListView().getAdapter();
        String[] expected = {"Properties", "Rename", "Delete"};
        assertEquals(expected.length, adapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = adapter.getView(i, null, popup.getListView());
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.item_text)).getText().toString());
        }
        // The popup is 260 pixels wide, and the offset is the anchor's 300 minus that, which lines
        // up the two right edges.
        assertEquals(260, popup.getWidth());
        assertEquals(40, popup.getHorizontalOffset());
    }

    @Test
    public void renameDialogHoldsThePrefilledNameAndOkAndCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);

        AlertDialog dialog = new FileDataHelper().createRenameDialog(activity, "song.mp3", input);
        dialog.show();

        assertEquals("Rename file", shadowOf(dialog).getTitle().toString());
        // The EditText passed in becomes the dialog's own view, so the caller reads the new name
        // from it.
        assertEquals(input, shadowOf(dialog).getView());
        assertEquals("song.mp3", input.getText().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
