/*
 * On click, collects every entry of Set_passwordActivity.PERMISSIONS that is not yet granted and
 * asks for them with request code 1. When none are missing it also calls onPermissionsGranted
 * directly.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final Set_passwordActivity activity;

    public PermissionRequestClickListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Before Android M, permissions are granted at install time, so the code goes straight to
        // onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                List<String> permissionsNeeded = new ArrayList<>();
                for (String permission : Set_passwordActivity.PERMISSIONS) {
                    if (activity.getApplication().checkSelfPermission(permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissionsNeeded.add(permission);
                    }
                }
                // No return follows this call, so requestPermissions still runs afterwards, with
                // an empty array.
                if (permissionsNeeded.isEmpty()) {
                    activity.onPermissionsGranted();
                }
                // The activity's permission result handling must match request code 1. Any
                // exception from the check or the request is caught and discarded.
                activity.requestPermissions(permissionsNeeded
                        .toArray(new String[permissionsNeeded.size()]), 1);
            } catch (Exception ex) {
            }
        } else {
            activity.onPermissionsGranted();
        }
    }
}
