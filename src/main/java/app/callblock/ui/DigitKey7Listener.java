/*
 * Passes the fixed digit 7 to the lock screen's addDigit on every click, ignoring which view was
 * clicked.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey7Listener implements View.OnClickListener {

    public final Lockscreen lockscreen;

    public DigitKey7Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        lockscreen.addDigit(7);
    }
}
