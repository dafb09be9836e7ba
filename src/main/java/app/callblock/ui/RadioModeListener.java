/*
 * Handles the mode radio group on the New_Setting screen. Choosing the unknown or all radio stores
 * "Unknown" or "All" under the "mode" key, resets the selected radio's label and hides the manage
 * and add cards. Choosing the selected radio writes no mode. Instead, it first needs
 * READ_CONTACTS, then checks only that radio, shows the add card, sets request code 1010 and
 * starts a SelectionTask.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RadioModeListener
        implements RadioGroup.OnCheckedChangeListener {
    public final New_Setting settings;
    public final SharedPreferences preferences;

    public RadioModeListener(New_Setting setting, SharedPreferences sharedPreferences) {
        settings = setting;
        preferences = sharedPreferences;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        SharedPreferences.Editor editor = preferences.edit();
        switch (i) {
            case R.id.radio_selected:
                Log.i("selected", "true");
                // Without the permission it asks for it with request code 0 and returns, so none
                // of the radio, card or task steps below run on this change.
                if (ContextCompat.checkSelfPermission(settings, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(settings, new String[]{"android.permission.READ_CONTACTS"}, 0);
                    return;
                }

                settings.allRadio.setChecked(false);
                settings.unknownRadio.setChecked(false);
                settings.selectedRadio.setChecked(true);
                settings.addCard.setVisibility(View.VISIBLE);
                // StartAddContactThread reads requestCode as the code for starting Add_contact for
                // a result.
                settings.requestCode = 1010;
                Log.i("selected", "true");
                                settings.new SelectionTask().execute();
                return;
            case R.id.radio_unknown:
                editor.putString("mode", "Unknown");
                // commit writes synchronously before the views change.
                editor.commit();
                settings.selectedRadio.setText("Selected Contact");
                settings.manageCard.setVisibility(View.GONE);
                settings.addCard.setVisibility(View.GONE);
                return;
            case R.id.radio_all:
                editor.putString("mode", "All");
                editor.commit();
                settings.selectedRadio.setText("Selected Contact");
                settings.manageCard.setVisibility(View.GONE);
                settings.addCard.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
