/*
 * Saves the chosen spinner entry's toString text into Set_passwordActivity.selectedQuestion. When
 * the selection is cleared nothing changes, so the last value stays in place.
 */
package app.callblock.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Set_passwordActivity;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final Set_passwordActivity activity;

    public SpinnerSelectionListener(Set_passwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // A Spinner also reports its initial item on layout, so selectedQuestion is filled even if
        // the user never opens it.
        activity.selectedQuestion = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
