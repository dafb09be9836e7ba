/*
 * Shows a short "Password Not match" toast through the password activity's application context
 * when run. Nothing else is changed.
 */
package app.callblock.ui;

import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class PasswordMismatchToast implements Runnable {
    public final Set_passwordActivity.PasswordSaveOwner holder;

    public PasswordMismatchToast(Set_passwordActivity.PasswordSaveOwner passwordSaveOwner) {
        holder = passwordSaveOwner;
    }

    @Override
    public void run() {
        Toast.makeText(holder.passwordActivity.getApplicationContext(), "Password Not match", Toast.LENGTH_SHORT).show();
    }
}
