/*
 * Shows a media file's name, location, duration, size and resolution, all taken as ready-made
 * strings from a PropertiesModel, and uses the name without its extension as the title. The
 * constructor stores the activity and model and then calls show(), which runs onCreate. onCreate
 * inflates the layout, fills the text views through setView and sizes the window through
 * setDialogPosition, so both steps need the content view to be set first. Clicking the OK button
 * closes the dialog.
 */
package com.bramerel.tool.video.hdmaxplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;
import com.bramerel.tool.video.hdmaxplayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener {

    PropertiesModel propertiesModel;
    public Activity activity;

    public MediaFilePropertiesDialog(Activity activity, PropertiesModel propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;
        // show() runs from the constructor, so building the dialog is enough to display it; the
        // fields are assigned first because onCreate reads them.
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features can't be requested once
        // content exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);

        findViewById(R.id.ok_button).setOnClickListener(this);

        setView(propertiesModel);
        setDialogPosition();

        setCancelable(true);
    }

    public void setView(PropertiesModel propertiesModel) {
        TextView title_text_view = findViewById(R.id.dialog_title);
        // Title is the file name without its extension
        String fileName = propertiesModel.getFileName();
        // The last dot marks the extension: "clip.v2.mp4" gives the title "clip.v2", and a name
        // with no dot (-1) keeps the whole name.
        int extensionStart = fileName.lastIndexOf(".");
        title_text_view.setText(extensionStart >= 0 ? fileName.substring(0, extensionStart) : fileName);

        TextView file_name = findViewById(R.id.file_name);
        file_name.setText(propertiesModel.getFileName());

        TextView file_location = findViewById(R.id.file_location);
        file_location.setText(propertiesModel.getLocation());

        TextView file_duration = findViewById(R.id.file_duration);
        file_duration.setText(propertiesModel.getDuration());

        TextView file_size = findViewById(R.id.file_size);
        file_size.setText(propertiesModel.getSize());

        TextView file_resolution = findViewById(R.id.file_resolution);
        file_resolution.setText(propertiesModel.getResolution());

    }

    public void setDialogPosition() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The width is 92% of the screen width in whole pixels: on a 1080-pixel screen, 1080*8/100
        // = 86, so the width is 994.
        wlp.width = activity.getResources().getDisplayMetrics().widthPixels - ((activity.getResources().getDisplayMetrics().widthPixels * 8) / 100);
        window.setAttributes(wlp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
                break;
        }
        // The switch takes no action for ok_button, so every click routed here ends in dismiss().
        dismiss();
    }
}
