/*
 * Starts Block_log_Activity from the New_Setting screen on each click, using the setting activity
 * as the launching context and attaching no extras.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Block_log_Activity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class OpenBlockLogClickListener implements View.OnClickListener {
    public final New_Setting setting;

    public OpenBlockLogClickListener(New_Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.startActivity(new Intent(setting, Block_log_Activity.class));
    }
}
