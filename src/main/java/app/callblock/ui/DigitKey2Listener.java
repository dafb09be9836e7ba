/*
 * Passes a click on the 2 key to the Lockscreen as addDigit(2), letting the Lockscreen handle the
 * PIN entry.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey2Listener implements View.OnClickListener {

    public final Lockscreen lockscreen;

    public DigitKey2Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.addDigit(2);
    }
}
