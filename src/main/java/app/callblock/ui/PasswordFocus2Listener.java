/*
 * Highlights the second password row of the set-password form with the bbbbb background and the
 * ic_pswd icon. The first and third password rows, the question row and the answer row are reset
 * to aaaaa and their default icons.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

/**
 * Password activity focus listener 2
 */
public class PasswordFocus2Listener implements View.OnFocusChangeListener {

    public final Set_passwordActivity activity;

    public PasswordFocus2Listener(Set_passwordActivity set_passwordActivity) {
        activity = set_passwordActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // All five rows are rewritten regardless of hasFocus, so whichever focus listener fires
        // last decides the highlight, including on focus loss.
        activity.secondPasswordImage.setImageResource(R.drawable.ic_pswd);
        activity.secondPasswordLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.firstPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.firstPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.questionImage.setImageResource(R.drawable.ic_drop_down);
        activity.questionLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.answerImage.setImageResource(R.drawable.ic_enter_ans);
        activity.answerLayout.setBackgroundResource(R.drawable.aaaaa);
    }
}
