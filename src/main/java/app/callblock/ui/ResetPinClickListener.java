/*
 * Clears the PIN being typed on the Lockscreen: all four dots become empty, step goes back to 1
 * and pendingPin is set to null. The overlay stays on screen, and resetState is not called.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class ResetPinClickListener implements View.OnClickListener {


    public final Lockscreen lockscreen;

    public ResetPinClickListener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.dotOne.setImageResource(R.drawable.empty);
        lockscreen.dotTwo.setImageResource(R.drawable.empty);
        lockscreen.dotThree.setImageResource(R.drawable.empty);
        lockscreen.dotFour.setImageResource(R.drawable.empty);
        lockscreen.step = 1;
        lockscreen.pendingPin = null;
    }
}
