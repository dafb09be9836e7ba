package app.callblock.ui;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

/**
 * Runnable that shows the password-changed toast using the application context of the activity
 * held by the task.
 */
public class PasswordChangedToastRunnable implements Runnable {

    public final ForgotActivity.ForgotTask handler;

    public PasswordChangedToastRunnable(ForgotActivity.ForgotTask forgotTask) {
        handler = forgotTask;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        Toast.makeText(handler.activity.getApplicationContext(), "Password Changed", Toast.LENGTH_SHORT).show();
    }
}
