package app.callblock.ui;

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
        statement.startActivity(new Intent(statement, ChangebackActivity.class));
        New_Setting.showInterstitial(statement);
    }
}
