/*
 * Passes a click on the 1 key to the Lockscreen as addDigit(1), letting the Lockscreen handle the
 * PIN entry.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DigitKey1Listener implements View.OnClickListener {


    public final Lockscreen lockscreen;

    public DigitKey1Listener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }


    @Override
    public void onClick(View v) {
        lockscreen.addDigit(1);
    }

}
