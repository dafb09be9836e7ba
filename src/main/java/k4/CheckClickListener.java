/*
 * Click handler for FirstSplashActivity's check box that opens NetworkUtils.privacyLink in
 * whatever app handles ACTION_VIEW, showing a toast instead of crashing when none can.
 */
package k4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.FirstSplashActivity;

import m4.NetworkUtils;

/**
 * The first splash's check box: once checked, opens the privacy link if one is known.
 */
public class CheckClickListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public CheckClickListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unchecking, or an empty or null link, does nothing; TextUtils.isEmpty covers both cases.
        if (activity.checkBox.isChecked() && !TextUtils.isEmpty(NetworkUtils.privacyLink)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.privacyLink)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app can open the link", Toast.LENGTH_LONG).show();
            }
        }
    }
}
