/*
 * On click, starts ForgotActivity using the held Set_passwordActivity as the context. finish is
 * not called, so the form activity stays below it.
 */
package app.callblock.ui;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class ForgotPasswordClickListener implements View.OnClickListener {

    public final Set_passwordActivity activity;
    public ForgotPasswordClickListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ForgotActivity.class));
    }
}
