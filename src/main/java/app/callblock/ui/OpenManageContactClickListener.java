/*
 * On click, starts Manage_contact from the New_Setting screen it was built with, then calls
 * New_Setting.showInterstitial with that screen, so the start is requested before the interstitial
 * call runs.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Manage_contact;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class OpenManageContactClickListener
        implements View.OnClickListener {
    public final New_Setting settings;

    public OpenManageContactClickListener(New_Setting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View view) {
        settings.startActivity(new Intent(settings, Manage_contact.class));
        New_Setting.showInterstitial(settings);
    }
}
