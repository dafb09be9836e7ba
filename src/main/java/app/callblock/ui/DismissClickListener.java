/*
 * On click, resets the Lockscreen's entry state through the static resetState, redraws the dots
 * and removes the overlay view. Unlike CloseClickListener, it does not call stopSelf.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class DismissClickListener implements View.OnClickListener {

    public final Lockscreen lockscreen;
    public DismissClickListener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        // State is reset before updateDots, so the dots redraw from the cleared state.
        Lockscreen.resetState(lockscreen);
        lockscreen.updateDots();
        lockscreen.windowManager.removeView(lockscreen.overlayView);

    }
}
