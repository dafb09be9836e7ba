package app.callblock.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ChangebackActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class OpenChangeBackClickListener implements View.OnClickListener {
    public final New_Setting statement;

    public OpenChangeBackClickListener(New_Setting statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        Activity activity = statement;
        activity.startActivity(new Intent(activity, ChangebackActivity.class));
        New_Setting.showInterstitial(statement);
    }
}
