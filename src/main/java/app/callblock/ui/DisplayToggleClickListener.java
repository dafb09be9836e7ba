/*
 * Toggles the stored "onoff_display" preference between 1 and 0 on click and updates the setting
 * screen's hide switch and bottom image to match. It does nothing unless checkPasswordSet returns
 * 1.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class DisplayToggleClickListener implements View.OnClickListener {
    public final New_Setting setting;
    public final SharedPreferences preferences;

    public DisplayToggleClickListener(New_Setting setting, SharedPreferences sharedPreferences) {
        this.setting = setting;
        this.preferences = sharedPreferences;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        if (setting.checkPasswordSet() != 1) {
            return;
        }
        // Only a stored 1 counts as on, and it is turned off. Any other value, such as the
        // missing-key default 0 or a stray 2, falls through and is set to 1.
        if (preferences.getInt("onoff_display", 0) == 1) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("onoff_display", 0);
            editor.commit();
            setting.hideSwitch.setChecked(false);
            setting.imageBottom.setImageResource(R.drawable.ic_unhide);
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("onoff_display", 1);
        edit.commit();
        setting.hideSwitch.setChecked(true);
        setting.imageBottom.setImageResource(R.drawable.ic_hide);
        // The toast appears only when hiding is switched on, not when it is switched off.
        Toast.makeText(setting.getApplicationContext(), "Contact Name OR Number Will Replace With Unknown text", Toast.LENGTH_LONG).show();
    }
}
