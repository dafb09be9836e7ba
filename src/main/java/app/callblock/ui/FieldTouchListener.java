/*
 * Highlights the question row of the Set_passwordActivity form on any touch of the view it is
 * attached to. The question row gets a white security icon and the bbbbb background. The three
 * password rows and the answer row get the unselected password icon and the aaaaa background. It
 * runs on every touch event, including moves and releases, not only the first press.
 */
package app.callblock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class FieldTouchListener implements View.OnTouchListener {

    public final Set_passwordActivity activity;

    public FieldTouchListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.questionImage.setImageResource(R.drawable.ic_security_white_48pt_3x);
        activity.questionLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.firstPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.firstPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.secondPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdPasswordImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdPasswordLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.answerImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.answerLayout.setBackgroundResource(R.drawable.aaaaa);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
