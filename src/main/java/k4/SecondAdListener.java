package k4;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.SecondSplashActivity;

/**
 * Interstitial callbacks for the second splash; a failed load clears the interstitial.
 */
public class SecondAdListener extends l2.b_2 {
    public final SecondSplashActivity activity;

    public SecondAdListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Clearing the field is the only state change; the error code i is only logged.
        activity.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }
}
