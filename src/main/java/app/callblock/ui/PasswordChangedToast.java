/*
 * Shows a short "Password Changed" toast through the password activity's application context when
 * run. It touches no preferences or views.
 */
package app.callblock.ui;

import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class PasswordChangedToast implements Runnable {
    public final Set_passwordActivity.PasswordSaveOwner holder;

    public PasswordChangedToast(Set_passwordActivity.PasswordSaveOwner passwordSaveOwner) {
        holder = passwordSaveOwner;
    }

    @Override
    public void run() {
        Toast.makeText(holder.passwordActivity.getApplicationContext(), "Password Changed", Toast.LENGTH_SHORT).show();
    }
}
