/*
 * Confirms a saved password with a short toast and stores 1 under "onoff" in the private "call"
 * preferences, the same key name the call toggle reads.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class PasswordSavedTask implements Runnable {
    public final Set_passwordActivity.PasswordSaveOwner holder;

    public PasswordSavedTask(Set_passwordActivity.PasswordSaveOwner passwordSaveOwner) {
        holder = passwordSaveOwner;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void run() {
        SharedPreferences sharedPreferences = holder.passwordActivity.getSharedPreferences("call", Context.MODE_PRIVATE);
        Toast.makeText(holder.passwordActivity.getApplicationContext(), "Password set successfully", Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        // The value 1 is written even if the key already held 1.
        edit.putInt("onoff", 1);
        edit.commit();
    }
}
