/*
 * Passes a click on the 3 key to the Lockscreen as addDigit(3), letting the Lockscreen handle the
 * PIN entry.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey3Listener implements View.OnClickListener {
    public final Lockscreen lockscreen;

    public DigitKey3Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.addDigit(3);
    }
}
