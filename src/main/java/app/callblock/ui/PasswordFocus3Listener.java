/*
 * Highlights the third password field of the Set_passwordActivity form. Its row gets the ic_pswd
 * icon and the bbbbb background, while the other two password rows, the question row and the
 * answer row go back to their unselected looks. Unlike FieldTouchListener, it resets the answer
 * icon to ic_enter_ans.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class PasswordFocus3Listener implements View.OnFocusChangeListener {

    public final Set_passwordActivity activity;
    public PasswordFocus3Listener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.thirdPasswordImage.setImageResource(R.drawable.ic_pswd);
        activity.thirdPasswordLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.firstPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.firstPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.secondPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.questionImage.setImageResource(R.drawable.ic_drop_down);
        activity.questionLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.answerImage.setImageResource(R.drawable.ic_enter_ans);
        activity.answerLayout.setBackgroundResource(R.drawable.aaaaa);

    }
}
