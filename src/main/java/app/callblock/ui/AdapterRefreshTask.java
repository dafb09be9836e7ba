/*
 * Attaches the Add_contact screen's existing contact adapter to its list view, then sends a
 * "stop_progress" broadcast, so the list is set before that signal goes out.
 */
package app.callblock.ui;

import android.content.Intent;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Add_contact;

public class AdapterRefreshTask implements Runnable {
    public final Add_contact.ContactLoadTask holder;

    public AdapterRefreshTask(Add_contact.ContactLoadTask contactLoadTask) {
        holder = contactLoadTask;
    }

    @Override
    public void run() {
        holder.addContact.contactList.setAdapter(holder.addContact.contactAdapter);
        holder.addContact.sendBroadcast(new Intent("stop_progress"));
    }
}
