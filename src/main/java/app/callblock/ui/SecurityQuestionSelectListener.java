/*
 * Copies the text of the chosen spinner item into the forgot-password activity's selectedQuestion.
 * The submit listener compares that value with the placeholder question.
 */
package app.callblock.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.ForgotActivity;

/**
 * Forgot password security question select listener
 */
public class SecurityQuestionSelectListener implements AdapterView.OnItemSelectedListener {
    public final ForgotActivity activity;

    public SecurityQuestionSelectListener(ForgotActivity forgotActivity) {

        activity = forgotActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedQuestion = parent.getItemAtPosition(position).toString();
    }

    /**
     * When the selection is cleared, the previously stored question is left unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
