/*
 * Runnable that changes views, so it has to run on the main thread, typically posted after a
 * delay.
 */
package k4;

import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.FirstSplashActivity;

/**
 * Shows and enables the first splash's skip button.
 */
public class SkipDelayTask implements Runnable {
    public final FirstSplashActivity activity;

    public SkipDelayTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipView.setVisibility(View.VISIBLE);
        activity.skipView.setEnabled(true);
    }
}
