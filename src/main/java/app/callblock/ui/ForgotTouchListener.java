/*
 * On any touch of the view it watches, highlights the first row of the forgot-password form with
 * the bbbbb background and the ic_security_white_48pt_3x icon. The other three rows are reset to
 * aaaaa.
 */
package app.callblock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

public class ForgotTouchListener implements View.OnTouchListener {

    public final ForgotActivity activity;

    public ForgotTouchListener(ForgotActivity forgotActivity) {
        this.activity = forgotActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.firstImage.setImageResource(R.drawable.ic_security_white_48pt_3x);
        activity.firstLayout.setBackgroundResource(R.drawable.bbbbb);
        activity.fourthImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.fourthLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.secondImage.setImageResource(R.drawable.ic_enter_ans);
        activity.secondLayout.setBackgroundResource(R.drawable.aaaaa);
        activity.thirdImage.setImageResource(R.drawable.ic_pswd_dsel);
        activity.thirdLayout.setBackgroundResource(R.drawable.aaaaa);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally. The highlight runs for every motion event, not only the first.
        return false;
    }
}
