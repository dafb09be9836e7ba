/*
 * Shows a short toast saying the security question or answer did not match, through the
 * application context of the ForgotTask's activity; run must execute on a Looper thread, such as
 * the main thread.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

public class MismatchToastRunnable implements Runnable {

    public final ForgotActivity.ForgotTask task;

    public MismatchToastRunnable(ForgotActivity.ForgotTask forgotTask) {
        task = forgotTask;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "Security question or answer are not match", Toast.LENGTH_SHORT).show();
    }
}
