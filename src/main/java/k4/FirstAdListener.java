package k4;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.FirstSplashActivity;

/**
 * Interstitial callbacks for the first splash; a failed load clears the interstitial.
 */
public class FirstAdListener extends l2.b_2 {
    public final FirstSplashActivity activity;

    public FirstAdListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // SkipClickListener tests for null, so a failed load is never shown. The error code is
        // only logged.
        activity.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }
}
