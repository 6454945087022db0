/*
 * Robolectric tests for VideoListAdapter's row binding and thumbnail caching.
 * TestMediaStoreProvider stands in for MediaStore, and AsyncTasks wait on a paused executor until
 * runTasks, so each test controls when a ThumbnailTask finishes relative to row reuse. Native
 * graphics mode gives the decoded PNG real pixels that the tests can check.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;
import com.bramerel.tool.video.hdmaxplayer.data.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoListAdapterTest {
    private final PausedExecutorService executor = new PausedExecutorService();
    private ListView parent;
    private VideoListAdapter adapter;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // The provider is registered before any row is bound, so the tasks' MediaStore lookups
        // reach it.
        Robolectric.buildContentProvider(TestMediaStoreProvider.class).create(MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
        adapter = new VideoListAdapter(activity, R.layout.video_list_item, new ArrayList<>(Arrays.asList(
                new MediaFile("/movies/a.mp4", "a.mp4", 65000),
                new MediaFile("/movies/b.mp4", "b.mp4", 3725000))));
    }

    private void runTasks() {
        executor.runAll();
        // runAll does the loading, and idling the main looper then runs each task's posted step,
        // which sets the image and caches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getBitmap();
    }

    @Test
    public void rowShowsTitleDurationAndTheCachedMediaStoreThumbnail() {
        View row = adapter.getView(0, null, parent);
        runTasks();

        assertEquals("a.mp4", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("01:05", ((TextView) row.findViewById(R.id.txtduration)).getText().toString());
        Bitmap thumbnail = adapter.getItem(0).getThumbnailBitmap();
        // A width of 8 and a red corner pixel show the bitmap is the provider's PNG.
        assertEquals(8, thumbnail.getWidth());
        assertEquals(Color.RED, thumbnail.getPixel(0, 0));
        assertSame(thumbnail, shown(row));

        // A second fresh row for the same item shows the cached bitmap at once, with no task run.
        View other = adapter.getView(0, null, parent);
        assertSame(thumbnail, shown(other));
    }

    @Test
    public void aRowReusedBeforeItsTaskEndsNeitherShowsNorCachesTheOldThumbnail() {
        View row = adapter.getView(0, null, parent);
        // Item 0's task is still pending when the row is reused for item 1. When it finishes it
        // sees position 1, so it neither shows nor caches its bitmap, while item 1's task does
        // both.
        adapter.getView(1, row, parent);
        runTasks();

        assertNull(adapter.getItem(0).getThumbnailBitmap());
        assertSame(adapter.getItem(1).getThumbnailBitmap(), shown(row));
    }

    @Test
    public void aVideoThatMediaStoreHasNotScannedGetsNoThumbnail() {
        // This path is not in VIDEO_PATHS, so the provider's query comes back empty and the
        // thumbnail stays null.
        adapter.add(new MediaFile("/movies/new.mp4", "new.mp4", 0));
        adapter.getView(2, null, parent);
        runTasks();

        assertNull(adapter.getItem(2).getThumbnailBitmap());
    }
}
