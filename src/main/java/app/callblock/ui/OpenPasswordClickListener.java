/*
 * Opens Set_passwordActivity on click, passing the setting screen's password label text as the
 * "title" extra. It then calls New_Setting.showInterstitial with the setting screen.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class OpenPasswordClickListener implements View.OnClickListener {
    public final New_Setting setting;

    public OpenPasswordClickListener(New_Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        Intent pswdIntent = new Intent(setting, Set_passwordActivity.class);
        // The label text is read at click time, so the new screen gets whatever the label shows at
        // that moment.
        pswdIntent.putExtra("title", new StringBuilder("").append(setting.passwordLabel.getText().toString()).toString());
        setting.startActivity(pswdIntent);
        New_Setting.showInterstitial(setting);
    }
}
