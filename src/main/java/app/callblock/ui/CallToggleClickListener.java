/*
 * Toggles the stored "onoff" preference between 1 and 0 on click and shows the new state in the
 * setting screen's switch, top image and label. Nothing changes unless a password has been set.
 */
package app.callblock.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class CallToggleClickListener implements View.OnClickListener {
    public final New_Setting setting;
    public final SharedPreferences preferences;

    public CallToggleClickListener(New_Setting setting, SharedPreferences sharedPreferences) {
        this.setting = setting;
        this.preferences = sharedPreferences;
    }

    @Override
    public void onClick(View v) {
        // Any result other than 1 from checkPasswordSet leaves the preference and the views
        // untouched.
        if (setting.checkPasswordSet() != 1) {
            return;
        }

        // Handle on off
        if (preferences.getInt("onoff", 0) != 1) {
            // Any stored value other than 1, including the missing-key default 0, counts as off,
            // so this click turns it on. commit writes synchronously before the views update.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("onoff", 1);
            editor.commit();
            setting.onOffSwitch.setChecked(true);
            setting.imageTop.setImageResource(R.drawable.ic_startstop_dsel);
            setting.onOffLabel.setText("Start");
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("onoff", 0);
        edit.commit();
        setting.onOffSwitch.setChecked(false);
        setting.onOffLabel.setText("Stop");
        setting.imageTop.setImageResource(R.drawable.ic_startstop);
    }
}
