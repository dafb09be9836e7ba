/*
 * On click, removes the Lockscreen's overlay view from its window manager and then calls stopSelf
 * on the Lockscreen.
 */
package app.callblock.ui;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Lockscreen;

public class CloseClickListener implements View.OnClickListener {
    public final Lockscreen lockscreen;

    public CloseClickListener(Lockscreen lockscreen) {
        this.lockscreen = lockscreen;
    }

    @Override
    public void onClick(View v) {
        // The overlay is detached before stopSelf runs.
        lockscreen.windowManager.removeView(lockscreen.overlayView);
        lockscreen.stopSelf();
    }
}
