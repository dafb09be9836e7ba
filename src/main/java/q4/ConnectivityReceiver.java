/*
 * Reloads the screen that built it whenever a broadcast reaches it. Each constructor stores one
 * screen, and onReceive calls that screen's reload method; the intent's action and extras are
 * never read.
 */
package q4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker.BlacklistAdd;
import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.ExitActivity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.SecondSplashActivity;

/**
 * On a connectivity change, reloads the screen that registered it.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Each constructor sets only one of these three fields. onReceive tests them in this order, so
     * the single non-null one decides which reload runs.
     */
    public SecondSplashActivity secondSplashActivity;
    public ExitActivity exitActivity;
    public BlacklistAdd blacklistAdd;

    public ConnectivityReceiver(SecondSplashActivity secondSplashActivity) {
        this.secondSplashActivity = secondSplashActivity;
    }

    public ConnectivityReceiver(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    public ConnectivityReceiver(BlacklistAdd blacklistAdd) {
        this.blacklistAdd = blacklistAdd;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (secondSplashActivity != null) {
            secondSplashActivity.loadAppList();
        } else if (exitActivity != null) {
            exitActivity.loadApps();
        } else if (blacklistAdd != null) {
            blacklistAdd.updateAdVisibility();
        }
    }
}
