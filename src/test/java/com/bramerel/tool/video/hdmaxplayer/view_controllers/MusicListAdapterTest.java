/*
 * Robolectric tests for MusicListAdapter. Metadata comes from ShadowMediaMetadataRetriever entries
 * registered per path, and AsyncTasks wait on a paused executor. Each test therefore binds rows
 * first and then calls runTasks, which finishes the background work and delivers the results on
 * the main looper. The tests cover a row's texts, how the artist and album are combined, and
 * cached info and thumbnails on reused rows.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MusicListAdapterTest {
    /**
     * Holds every submitted task until runAll, so a test decides when the background work happens
     * relative to binding.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private Activity activity;
    private ListView parent;
    private MusicListAdapter adapter;

    @Before
    public void setUp() {
        // Installed before any row is bound, so every task the adapter starts lands on the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        tag("/music/a.mp3", "Artist", "Album");
        tag("/music/same.mp3", "Name", "Name");
        // A null artist and an empty album both count as missing, and the second test expects them
        // to read as Unknown.
        tag("/music/untagged.mp3", null, "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
        adapter = new MusicListAdapter(activity, R.layout.music_list_item, new ArrayList<>(Arrays.asList(
                new MediaFile("/music/a.mp3", "a.mp3", 65000),
                new MediaFile("/music/same.mp3", "same.mp3", 3725000),
                new MediaFile("/music/untagged.mp3", "untagged.mp3", 0))));
    }

    private static void tag(String path, String artist, String album) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ALBUM, album);
    }

    /**
     * runAll does the background half of each task, and idling the main looper then runs the
     * posted step that writes to the row and the MediaFile.
     */
    private void runTasks() {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsTitleDurationPlaceholderAndArtistAlbum() {
        View row = adapter.getView(0, null, parent);
        runTasks();

        assertTrue(row.getTag() instanceof MusicListItemViewHolder);
        assertEquals("a.mp3", text(row, R.id.txtTitle));
        assertTrue(row.findViewById(R.id.txtTitle).isSelected());
        assertEquals("01:05", text(row, R.id.txtduration));
        // The image stays the placeholder resource even after the tasks have run.
        assertEquals(R.drawable.ic_music_item_place_holder,
                shadowOf(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
        // Different artist and album values are joined with " | ".
        assertEquals("Artist | Album", text(row, R.id.txt_music_info));
    }

    @Test
    public void equalTagsShowOnceAndMissingEmptyOrUnreadableTagsAreUnknown() {
        // Reading this path's metadata throws, and the adapter must still show Unknown instead of
        // failing.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/music/bad.mp3"), new RuntimeException());
        adapter.add(new MediaFile("/music/bad.mp3", "bad.mp3", 0));
        // All three rows are bound before any task runs, so a single runTasks call finishes their
        // tasks together.
        View same = adapter.getView(1, null, parent);
        View untagged = adapter.getView(2, null, parent);
        View unreadable = adapter.getView(3, null, parent);
        runTasks();

        assertEquals("Name", text(same, R.id.txt_music_info));
        assertEquals("Unknown", text(untagged, R.id.txt_music_info));
        assertEquals("Unknown", text(unreadable, R.id.txt_music_info));
    }

    @Test
    public void aRowReusedBeforeItsTaskEndsKeepsItsNewItemsCachedInfo() {
        adapter.getView(0, null, parent);
        runTasks();
        // Item 0 already has "Artist | Album" cached. The row is bound to item 1, which leaves a
        // task pending, and is then reused for item 0, so the cached text shows at once. When the
        // pending task runs, it caches "Name" on item 1 but leaves the row alone, because the
        // holder's position has moved on.
        View row = adapter.getView(1, null, parent);
        assertEquals(row, adapter.getView(0, row, parent));
        assertEquals("Artist | Album", text(row, R.id.txt_music_info));
        runTasks();

        assertEquals("a.mp3", text(row, R.id.txtTitle));
        assertEquals("Artist | Album", text(row, R.id.txt_music_info));
        assertEquals("Name", adapter.getItem(1).getMusicInfoString());
    }

    @Test
    public void aReusedRowShowsItsNewItemsCachedThumbnail() {
        View row = adapter.getView(0, null, parent);
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Item 1 gets a cached bitmap before the row is reused for it, so the bind must show that
        // bitmap, and the still-pending task for item 0 must not replace it.
        adapter.getItem(1).setThumbnailBitmap(cached);
        adapter.getView(1, row, parent);
        runTasks();

        assertSame(cached, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getBitmap());
    }
}
