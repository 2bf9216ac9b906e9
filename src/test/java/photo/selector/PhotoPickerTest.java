/*
 * Tests the photo picker and its album list against a media store the test fills itself. Media is
 * registered under the "media" authority in setUp and answers every query with its stored paths,
 * newest first. PhotoPickerActivity therefore sees three pictures in two folders. The tests cover
 * album counts and switching album, ticking and submitting paths, cancelling, and the album list
 * without external storage.
 */
package photo.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.xiaoyi.ciba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The device's media store as the test fills it: the latest picture first. */
    public static class Media extends ContentProvider {
        /**
         * Newest first: insert adds at index 0, so inserting a, b, c leaves c, b, a.
         */
        final ArrayList<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI it was given rather than a row URI; the tests never read it.
            paths.add(0, values.getAsString(MediaStore.Images.Media.DATA));
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<PhotoPickerActivity> controller;
    private PhotoPickerActivity picker;

    @Before
    public void setUp() {
        // "media" is the MediaStore authority, so the app's queries on MediaStore URIs reach this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // Inserted in the order a, b, c; Media keeps c first as the latest picture.
        for (String path : new String[] {"/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg",
                "/sdcard/Pictures/Screenshots/c.jpg"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Set before the activity is built so it sees storage as mounted;
        // albumListClosesWithoutStorage covers the other case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(PhotoPickerActivity.class).setup();
        picker = controller.get();
    }

    private GridView grid() {
        return picker.findViewById(R.id.photo_grid);
    }

    /**
     * Opens the album list as the left top-bar button does and checks that the picker passes the
     * number of recent photos, 3. AlbumListActivity is then built from that intent, since
     * Robolectric starts nothing itself.
     */
    private AlbumListActivity albumList() {
        picker.findViewById(R.id.topbar_left_btn).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("recentlyPhotoNum", 0));
        return Robolectric.buildActivity(AlbumListActivity.class, intent).setup().get();
    }

    @Test
    public void albumsListedWithCountsAndChosenAlbumShown() {
        assertEquals(3, grid().getAdapter().getCount());
        ListView albums = albumList().findViewById(R.id.select_img_listView);
        assertEquals(3, albums.getAdapter().getCount());
        String[] rows = new String[3];
        for (int i = 0; i < 3; i++) {
            AlbumItem album = (AlbumItem) albums.getAdapter().getItem(i);
            rows[i] = album.name + " " + album.count;
        }
        // The first row counts all recent photos. The folder rows follow with their counts:
        // Screenshots holds c, and Camera holds a and b.
        assertEquals("[最近照片 3, Screenshots 1, Camera 2]", Arrays.toString(rows));

        // Row 2 is Camera. Its folder comes back in an intent, which is delivered to the existing
        // picker through newIntent; the grid then shows only that folder's two pictures.
        albums.performItemClick(null, 2, 2);
        Intent chosen = shadowOf((Activity) albums.getContext()).getNextStartedActivity();
        assertEquals("/sdcard/DCIM/Camera", chosen.getStringExtra("folderPath"));
        controller.newIntent(chosen);
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("Camera", ((android.widget.TextView) picker.findViewById(R.id.topbar_title_tv)).getText().toString());
    }

    @Test
    public void tickTwoAndSubmitReturnsTheirPaths() {
        AlbumListActivity albums = albumList();
        // Position 1 is clicked twice, which unticks it, so only two paths remain for submit.
        grid().performItemClick(null, 2, 2);
        grid().performItemClick(null, 0, 0);
        grid().performItemClick(null, 1, 1);
        grid().performItemClick(null, 1, 1);
        picker.findViewById(R.id.photo_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/Pictures/Screenshots/c.jpg"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("photoPaths"));
        assertTrue(picker.isFinishing());
        // Submitting also finishes the album list opened earlier.
        assertTrue(albums.isFinishing());
    }

    @Test
    public void cancelReturnsNone() {
        grid().performItemClick(null, 0, 0);
        picker.findViewById(R.id.topbar_right_btn).performClick();
        // Cancelling still sets RESULT_OK but with no data intent, so a caller can only tell a
        // cancel by the missing intent.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
        assertTrue(picker.isFinishing());

        AlbumListActivity albums = albumList();
        albums.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(albums.isFinishing());
    }

    @Test
    public void albumListClosesWithoutStorage() {
        // Storage is removed after the picker was built, so only the new album list sees it: that
        // list shows a toast and finishes, while the picker stays open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        assertEquals("SDCard Invisible", ShadowToast.getTextOfLatestToast());
        assertTrue(albums.isFinishing());
        assertFalse(picker.isFinishing());
    }
}
