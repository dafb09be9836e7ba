package k4;

import android.os.Handler;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.FirstSplashActivity;

/**
 * Counts the first splash's countdownSeconds down once a second and hides the count view at 0.
 */
public class CountdownTask implements Runnable {
    public final FirstSplashActivity activity;

    public CountdownTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reposts itself every second until it reaches 0. Starting at 3, it runs four times and
        // hides the view on the last run.
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
            new Handler().postDelayed(this, 1000L);
        } else {
            activity.countView.setVisibility(View.GONE);
        }
    }
}
