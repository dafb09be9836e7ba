/*
 * Handles taps in the wallpaper list. Any position other than 0 opens SetwallActivity with that
 * position and the "default" path. Position 0 reopens the saved custom image if there is one;
 * otherwise it requests storage permissions or launches an image picker.
 */
package app.callblock.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ChangebackActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.SetwallActivity;

public class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    public final ChangebackActivity activity;
    public final SharedPreferences preferences;
    public final WallpaperAdapter adapter;

    public WallpaperItemClickListener(ChangebackActivity changebackActivity, SharedPreferences sharedPreferences, WallpaperAdapter wallpaperAdapter) {
        activity = changebackActivity;
        preferences = sharedPreferences;
        adapter = wallpaperAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Tapping position 3, for example, sends pos=3 and path="default" and then closes this
        // screen.
        if (position != 0) {
            Intent intent = new Intent(activity, SetwallActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("path", "default");
            activity.startActivity(intent);
            activity.finish();
        } else {

            // A missing key also yields "default", and the match ignores case, so "DEFAULT" also
            // means no custom image has been saved yet.
            if (preferences.getString("path", "default").equalsIgnoreCase("default")) {
                // Pick an image from the gallery, asking for storage permissions first
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Both read and write permissions must already be granted. The picker result
                    // comes back to the activity with request code 100.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    photoPickerIntent.setType("image/*");
                    photoPickerIntent.putExtra("return-data", false);
                    activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Complete action using"), 100);
                } else {
                    // Without both permissions, both are requested together with request code 0,
                    // and no picker is opened on this tap.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                // A saved custom path is forwarded with pos 0, and this screen then finishes.
                Intent intent = new Intent(activity, SetwallActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("path", preferences.getString("path", "default"));
                activity.startActivity(intent);
                activity.finish();
            }
        }
        // Runs on every path, including after finish has been called.
        adapter.notifyDataSetChanged();
    }
}
