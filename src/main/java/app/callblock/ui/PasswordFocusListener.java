package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

/**
 * Highlights the third PIN field and shows every other field as not selected.
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {

    public final Set_passwordActivity activity;
    public PasswordFocusListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.pin3Icon.setImageResource(R.drawable.ic_pswd);
        activity.pin3Bg.setBackgroundResource(R.drawable.bbbbb);
        activity.pin1Icon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.pin1Bg.setBackgroundResource(R.drawable.aaaaa);
        activity.pin2Icon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.pin2Bg.setBackgroundResource(R.drawable.aaaaa);
        activity.questionIcon.setImageResource(R.drawable.ic_drop_down);
        activity.questionBg.setBackgroundResource(R.drawable.aaaaa);
        // The answer field gets its plain icon here, not the selected one.
        activity.answerIcon.setImageResource(R.drawable.ic_enter_ans);
        activity.answerBg.setBackgroundResource(R.drawable.aaaaa);

    }
}
