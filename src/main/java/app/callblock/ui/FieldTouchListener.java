package app.callblock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

/**
 * On any touch, highlights the question field and shows every other field as not selected.
 */
public class FieldTouchListener implements View.OnTouchListener {

    public final Set_passwordActivity activity;

    public FieldTouchListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.questionIcon.setImageResource(R.drawable.ic_security_white_48pt_3x);
        activity.questionBg.setBackgroundResource(R.drawable.bbbbb);
        activity.pin1Icon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.pin1Bg.setBackgroundResource(R.drawable.aaaaa);
        activity.pin2Icon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.pin2Bg.setBackgroundResource(R.drawable.aaaaa);
        activity.pin3Icon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.pin3Bg.setBackgroundResource(R.drawable.aaaaa);
        activity.answerIcon.setImageResource(R.drawable.ic_pswd_dsel);
        activity.answerBg.setBackgroundResource(R.drawable.aaaaa);
        // Returns false so the touch is not consumed and the view still handles focus and typing
        // itself.
        return false;
    }
}
