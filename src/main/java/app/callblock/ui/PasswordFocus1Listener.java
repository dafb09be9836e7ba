/*
 * Highlights the first password row of the set-password form with the bbbbb background and the
 * ic_pswd icon. The question row, the second and third password rows and the answer row are reset
 * to aaaaa and their default icons.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

/**
 * Password activity focus listener 1
 */
public class PasswordFocus1Listener implements View.OnFocusChangeListener {

    public final Set_passwordActivity activity;

    public PasswordFocus1Listener(Set_passwordActivity set_passwordActivity) {
        activity = set_passwordActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so this also runs on focus loss, and all five rows are
        // rewritten on each call.
        activity.firstPasswordImage.setImageResource(R.drawable.ic_pswd);
        activity.firstPasswordLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.questionImage.setImageResource(R.drawable.ic_drop_down);
        activity.questionLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.secondPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.answerImage.setImageResource(R.drawable.ic_enter_ans);
        activity.answerLayout.setBackgroundResource(R.drawable.aaaaa);
    }
}
