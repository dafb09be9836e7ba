/*
 * Robolectric tests of choosing the lock-screen background across the ChangebackActivity grid, the
 * SetwallActivity preview and the Lockscreen service, which share the "back" preferences holding
 * "pos" and "path". A built-in tile opens the preview; saving it stores the position with the path
 * "default", the grid marks that tile, and the lock screen shows the same drawable resource. Tile
 * 0 first asks for storage permissions, then starts a gallery picker with request code 100. The
 * URI it returns is resolved to a file path through the nested MediaProvider, which is registered
 * under the "media" authority.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Choosing the lock screen's background: the grid, the preview's save, and the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SetwallActivityTest {
    /**
     * A PNG file in the JVM temp directory that the gallery test writes and that the provider
     * reports as the path of every image.
     */
    static final String PICKED = new File(System.getProperty("java.io.tmpdir"), "beach.png").getPath();

    /**
     * Test-only stand-in for the media provider: every image has its file at PICKED.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uri, projection, selection and order are all ignored, so any image URI resolves to
            // one row whose DATA column is PICKED.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PICKED});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG MIME type.
            return "image/png";
        }

        /**
         * The write methods are required by ContentProvider; these change nothing and report no
         * rows affected.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    static ChangebackActivity grid() {
        return Robolectric.buildActivity(ChangebackActivity.class).setup().get();
    }

    static void tap(ChangebackActivity grid, int position) {
        // Position and id are both the tile index; only laid-out children can be tapped.
        grid.wallGrid.performItemClick(grid.wallGrid.getChildAt(position), position, position);
    }

    /**
     * Opens the preview the grid started and saves it.
     */
    static SetwallActivity saveStarted(ChangebackActivity grid) {
        // The grid starts the preview with a plain startActivity and finishes itself.
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(SetwallActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(grid.isFinishing());
        SetwallActivity preview = Robolectric.buildActivity(SetwallActivity.class, started).setup().get();
        // Pressing the set button saves the choice and finishes the preview.
        preview.findViewById(R.id.btn_set_wall).performClick();
        assertTrue(preview.isFinishing());
        return preview;
    }

    static SharedPreferences back() {
        // The "back" file in mode 0 holds the saved "pos" and "path".
        return RuntimeEnvironment.getApplication().getSharedPreferences("back", 0);
    }

    @Test
    public void wallpaperFiveIsSavedMarkedAndShownOnLockscreen() {
        ChangebackActivity grid = grid();
        tap(grid, 5);
        SetwallActivity preview = saveStarted(grid);
        // The preview's image is created from the same resource id as grid entry 5.
        assertEquals(ChangebackActivity.wallpaperIds[5].intValue(),
                shadowOf(((ImageView) preview.findViewById(R.id.img_wall)).getDrawable()).getCreatedFromResId());

        assertEquals(5, back().getInt("pos", -1));
        // Built-in wallpapers are saved with the path "default" instead of a file.
        assertEquals("default", back().getString("path", null));

        ChangebackActivity again = grid();
        // A freshly built grid shows the check mark only on the saved tile; tile 1 is checked as a
        // tile that is not saved.
        assertEquals(View.VISIBLE, again.wallGrid.getChildAt(5).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.GONE, again.wallGrid.getChildAt(1).findViewById(R.id.img_select).getVisibility());

        // The service gets a caller name and number as extras; startCommand passes flags 0 and
        // start id 1, and overlayView is then read directly.
        Lockscreen lockscreen = Robolectric.buildService(Lockscreen.class,
                new Intent().putExtra("name", "Ann Lee").putExtra("number", "5551234")).create().startCommand(0, 1).get();
        ImageView background = lockscreen.overlayView.findViewById(R.id.img_lock_back);
        assertEquals(ChangebackActivity.wallpaperIds[5].intValue(), shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPickIsSavedWithPositionZero() throws IOException {
        // A 3 by 2 picture is written so that a width of 3 on the preview proves the file itself
        // was decoded, which needs the native graphics mode set on this test.
        try (FileOutputStream out = new FileOutputStream(PICKED)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ChangebackActivity grid = grid();
        tap(grid, 0);
        // Without the storage permissions they are asked for, and the picker is not opened.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(grid).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request shows up as a started activity with the platform's
        // request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(grid).getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the same tap opens the picker instead.
        tap(grid, 0);
        ShadowActivity.IntentForResult picker = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        // The id in the URI does not matter, because the provider answers every query with PICKED.
        shadowOf(grid).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // Peeking leaves the intent in the queue, so saveStarted can still take it.
        Intent started = shadowOf(grid).peekNextStartedActivity();
        assertEquals(0, started.getIntExtra("pos", -1));
        assertEquals(PICKED, started.getStringExtra("path"));
        SetwallActivity preview = saveStarted(grid);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.img_wall)).getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        // Gallery picks are stored with position 0 and the file path.
        assertEquals(0, back().getInt("pos", -1));
        assertEquals(PICKED, back().getString("path", null));

        // Once a picture is saved, the gallery tile previews it again.
        ChangebackActivity again = grid();
        // Once a picture is saved, tile 0 goes straight to the preview with the saved path, and no
        // picker or permission step comes first.
        tap(again, 0);
        assertEquals(PICKED, shadowOf(again).getNextStartedActivity().getStringExtra("path"));
    }
}
