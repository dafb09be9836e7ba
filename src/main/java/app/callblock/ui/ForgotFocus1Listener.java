/*
 * Highlights the second row of the forgot-password form: its layout gets the bbbbb background and
 * the ic_selected_enter_ans_ icon. The first, third and fourth rows get aaaaa and their plain
 * icons.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

/**
 * Forgot password activity focus listener 1
 */
public class ForgotFocus1Listener implements View.OnFocusChangeListener {

    public final ForgotActivity activity;

    public ForgotFocus1Listener(ForgotActivity forgotActivity) {
        activity = forgotActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so the same highlight is applied when the watched view loses focus
        // as when it gains it.
        activity.firstImage.setImageResource(R.drawable.ic_drop_down);
        activity.firstLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.fourthImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.fourthLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondImage.setImageResource(R.drawable.ic_selected_enter_ans_);
        activity.secondLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.thirdImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdLayout.setBackgroundResource(R.drawable.aaaaa);
    }
}
