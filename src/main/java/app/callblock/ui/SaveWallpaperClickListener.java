/*
 * Saves the chosen wallpaper's image path and position into the private "back" preferences,
 * confirms with a toast and closes the screen.
 */
package app.callblock.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.SetwallActivity;

public class SaveWallpaperClickListener implements View.OnClickListener {

    public final SetwallActivity activity;

    public SaveWallpaperClickListener(SetwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("back", Context.MODE_PRIVATE).edit();
        editor.putString("path", activity.imagePath);
        editor.putInt("pos", activity.position);
        // commit finishes writing before finish runs, so the values are stored by the time the
        // activity closes. "path" is the key name that WallpaperItemClickListener checks.
        editor.commit();
        Toast.makeText(activity, "Set Background Successfully", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
