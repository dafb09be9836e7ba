/*
 * Highlights the third row of the forgot-password form with the bbbbb background and the ic_pswd
 * icon. The first, second and fourth rows are reset to aaaaa and their default icons.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

/**
 * Forgot password activity focus listener 2
 */
public class ForgotFocus2Listener implements View.OnFocusChangeListener {
    public final ForgotActivity activity;

    public ForgotFocus2Listener(ForgotActivity forgotActivity) {
        activity = forgotActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both focus gain and loss because hasFocus is not checked, so the last listener
        // to fire decides which row is highlighted.
        activity.firstImage.setImageResource(R.drawable.ic_drop_down);
        activity.firstLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.fourthImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.fourthLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondImage.setImageResource(R.drawable.ic_enter_ans);
        activity.secondLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdImage.setImageResource(R.drawable.ic_pswd);
        activity.thirdLayout.setBackgroundResource(R.drawable.bbbbb);
    }
}
