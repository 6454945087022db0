/*
 * Static helpers turn a byte count into a readable size with a unit and turn milliseconds into a
 * clock-style duration. The instance methods build a three-item popup menu anchored to a view and
 * a rename dialog around an EditText the caller supplies. Neither builder shows its result or
 * attaches item or button handlers, so the caller adds the listeners and calls show().
 */
package com.bramerel.tool.video.hdmaxplayer.helperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.bramerel.tool.video.hdmaxplayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDataHelper {
    public static String getFileSize(long size) {
        // Zero or negative sizes return "0" with no unit, because log10 is not finite for them.
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the base-1024 exponent: 1,572,864 bytes gives about 2.06, truncated to 2,
        // so 1,572,864 / 1024^2 = 1.5 prints "1.5 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String getFileDurationFormated(int duration) {

        // The duration is in milliseconds: 3,725,000 gives 1 hour, 2 minutes and 5 seconds, shown
        // as "01:02:05"; under an hour, 125,000 gives "02:05".
        int hours = duration / 3600000;

        int minutes = (duration % 3600000) / 60000;

        int seconds = (((duration % 3600000) % 60000) / 1000);

        if (hours > 0)
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        else
            return String.format("%02d:%02d", minutes, seconds);
    }

    public ListPopupWindow createFileSelectionOptions(Context context, View anchor) {
        ListPopupWindow lpw = new ListPopupWindow(context);
        List<HashMap<String, Object>> MenuItemList = new ArrayList<>();

        if (MenuItemList.isEmpty()) {
            MenuItemList.clear();
            // Each map holds one "item_title" entry, the key the adapter below binds to item_text;
            // the order of adding sets the menu order Properties, Rename, Delete.
            HashMap<String, Object> map = new HashMap<>();
            map.put("item_title", "Properties");
            MenuItemList.add(map);
            map = new HashMap<>();
            map.put("item_title", "Rename");
            MenuItemList.add(map);
            map = new HashMap<>();
            map.put("item_title", "Delete");
            MenuItemList.add(map);
        }

        ListAdapter menuListAdapter = new SimpleAdapter(context, MenuItemList, R.layout.media_menu_item, new String[]{"item_title"},
                new int[]{R.id.item_text});
        lpw.setAnchorView(anchor);
        lpw.setAdapter(menuListAdapter);
        // This converts 130 dp to pixels and rounds: at density 2.0, 130*2+0.5 = 260.5, which
        // truncates to 260.
        lpw.setWidth((int) (130 * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f));
        // Offsetting by the anchor width minus the popup width lines up the popup's right edge
        // with the anchor's right edge.
        lpw.setHorizontalOffset(anchor.getWidth() - lpw.getWidth());
        return lpw;
    }

    public AlertDialog createRenameDialog(Context context, String currentFileName, EditText input) {
        AlertDialog.Builder fileDialog = new AlertDialog.Builder(context);
        fileDialog.setTitle("Rename file");
        // The caller owns input, so it reads the new name from that view; a view can have only one
        // parent, so each dialog needs an EditText not yet attached elsewhere.
        input.setText(currentFileName);
        fileDialog.setView(input);
        fileDialog.setPositiveButton("Ok", null);
        fileDialog.setNegativeButton("Cancel", null);
        return fileDialog.create();
    }
}
