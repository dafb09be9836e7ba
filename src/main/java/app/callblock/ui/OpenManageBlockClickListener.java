/*
 * On click, starts MainActivity from the New_Setting screen it was built with, then calls
 * New_Setting.showInterstitial with that screen, so the start is requested before the interstitial
 * call runs.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker.MainActivity;

public class OpenManageBlockClickListener
        implements View.OnClickListener {
    public final New_Setting settings;

    public OpenManageBlockClickListener(New_Setting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View view) {
        settings.startActivity(new Intent(settings, MainActivity.class));
        New_Setting.showInterstitial(settings);
    }
}
