/*
 * Shows a short "Password Changed" toast through the application context of the given ForgotTask's
 * activity; run must execute on a thread with a Looper, such as the main thread.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

public class PasswordChangedToastRunnable implements Runnable {

    public final ForgotActivity.ForgotTask task;

    public PasswordChangedToastRunnable(ForgotActivity.ForgotTask forgotTask) {
        task = forgotTask;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "Password Changed", Toast.LENGTH_SHORT).show();
    }
}
