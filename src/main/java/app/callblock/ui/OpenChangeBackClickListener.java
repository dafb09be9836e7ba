/*
 * On click, starts ChangebackActivity from the New_Setting screen it was built with, then calls
 * New_Setting.showInterstitial with that screen, so the start is requested before the interstitial
 * call runs.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ChangebackActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class OpenChangeBackClickListener implements View.OnClickListener {
    public final New_Setting setting;

    public OpenChangeBackClickListener(New_Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.startActivity(new Intent(setting, ChangebackActivity.class));
        New_Setting.showInterstitial(setting);
    }
}
