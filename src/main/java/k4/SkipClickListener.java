package k4;

import android.content.Intent;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.FirstSplashActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.SecondSplashActivity;

/**
 * Skip: opens the second splash and closes the first; the interstitial is shown only if it has
 * finished loading.
 */
public class SkipClickListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public SkipClickListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The second splash is started and this one finished whether or not an interstitial is
        // shown.
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        activity.finish();
        // The null check covers a failed load, which FirstAdListener marks by clearing the field.
        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.interstitialAd.a.c();
        }
    }
}
