/*
 * Validates the forgot-password form on submit and starts the activity's ForgotTask when it
 * passes. Otherwise it shows one short toast explaining the failure.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

/**
 * Forgot password activity submit btn listener
 */
public class ForgotSubmitClickListener implements View.OnClickListener {

    public final ForgotActivity activity;

    public ForgotSubmitClickListener(ForgotActivity forgotActivity) {
        activity = forgotActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Context context;
        String str;
        // Check for empty fields
        if (activity.selectedQuestion.equalsIgnoreCase("Select security question") || activity.confirmPasswordInput.getText().toString().length() == 0 || activity.passwordInput.getText().toString().length() == 0 || activity.answerInput.getText().toString().length() == 0) {
            // Reached when the spinner still shows the "Select security question" placeholder
            // (matched ignoring case) or any of the three text fields is empty. Empty fields are
            // checked before the password match.
            context = activity.getApplicationContext();
            str = "Fields can not be empty";
        } else if (activity.passwordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
            // Check for password match
            activity.new ForgotTask().execute();
            // Returning here skips the toast, so a valid form produces no message from this
            // listener.
            return;
        } else {
            // The comparison is exact and case-sensitive, so "abc" against "ABC" lands here.
            context = activity.getApplicationContext();
            str = "Password not match with confirm password";
        }
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
