/*
 * Passes a click on the 9 key to the Lockscreen as addDigit(9), letting the Lockscreen handle the
 * PIN entry.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey9Listener implements View.OnClickListener {
    public final Lockscreen lockscreen;

    public DigitKey9Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.addDigit(9);
    }
}
