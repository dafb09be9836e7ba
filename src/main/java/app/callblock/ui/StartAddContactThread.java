/*
 * Opens Add_contact for a result from the settings screen held by the given SelectionTask, then
 * calls showInterstitial; requestCode is read when run executes, so it uses the value last set,
 * such as 1010.
 */
package app.callblock.ui;

import android.content.Intent;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Add_contact;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class StartAddContactThread extends Thread {
    public final New_Setting.SelectionTask task;

    public StartAddContactThread(New_Setting.SelectionTask selectionTask) {
        this.task = selectionTask;
    }

    @Override
    public void run() {
        this.task.settings.startActivityForResult(new Intent(this.task.settings, Add_contact.class), this.task.settings.requestCode);
        New_Setting.showInterstitial(this.task.settings);
    }
}
