/*
 * Highlights the answer field of the Set_passwordActivity form. The answer row gets the
 * selected-answer icon and the bbbbb background. The three password rows and the question row go
 * back to their unselected icons and the aaaaa background. It reads and writes the activity's
 * public view fields directly.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class AnswerFocusListener implements View.OnFocusChangeListener {

    public final Set_passwordActivity activity;
    public AnswerFocusListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.answerImage.setImageResource(R.drawable.ic_selected_enter_ans_);
        activity.answerLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.firstPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.firstPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.secondPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.questionImage.setImageResource(R.drawable.ic_drop_down);
        activity.questionLayout.setBackgroundResource(R.drawable.aaaaa);
    }
}
