/*
 * Passes a click on the 8 key to the Lockscreen as addDigit(8), letting the Lockscreen handle the
 * PIN entry.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey8Listener implements View.OnClickListener {
    public final Lockscreen lockscreen;

    public DigitKey8Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.addDigit(8);
    }
}
