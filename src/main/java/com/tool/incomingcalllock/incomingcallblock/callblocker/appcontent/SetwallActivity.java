package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.SaveWallpaperClickListener;

/**
 * Preview of the background picked in ChangebackActivity; Save keeps it for the lock screen.
 */
public class SetwallActivity extends Activity {
    /**
     * Index into ChangebackActivity.wallpaperIds; 0 means the gallery image at imagePath.
     */
    public int position;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwall);
        // With no pos extra, the default of 1 shows wallpaperIds[1].
        position = getIntent().getIntExtra("pos", 1);
        imagePath = getIntent().getStringExtra("path");
        showWallpaper((ImageView) findViewById(R.id.img_wall), position, imagePath);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_set_wall).setOnClickListener(new SaveWallpaperClickListener(this));
    }

    /**
     * Shows a built-in wallpaper for a position above 0, otherwise the image file at path.
     */
    public static void showWallpaper(ImageView view, int position, String path) {
        // Position 0 together with the path "default" sets nothing, so the layout's own image
        // stays.
        if (position > 0) {
            view.setImageResource(ChangebackActivity.wallpaperIds[position]);
        } else if (!"default".equalsIgnoreCase(path)) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
