/*
 * On click, asks for READ_CONTACTS if not yet granted and stops there. Once granted, it sets the
 * settings screen's request code to 1010 and starts a new SelectionTask, as RadioModeListener's
 * selected branch does, without touching radios or cards.
 */
package app.callblock.ui;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SelectContactsClickListener implements View.OnClickListener {

    public final New_Setting settings;

    public SelectContactsClickListener(New_Setting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(settings, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(settings, new String[]{"android.permission.READ_CONTACTS"}, 0);
            return;
        }

        settings.requestCode = 1010;
        Log.i("selected", "true");
                settings.new SelectionTask().execute();
    }
}
