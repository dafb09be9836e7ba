/*
 * Builds a new adapter for the Manage_contact screen and attaches it to its list view, replacing
 * any earlier adapter on each run. The adapter uses the parallel names, phone numbers and image
 * paths lists, plus the screen's database and list view.
 */
package app.callblock.ui;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Manage_contact;

public class ContactListRefreshTask implements Runnable {
    public final Manage_contact.LoadContactsTask holder;

    public ContactListRefreshTask(Manage_contact.LoadContactsTask loadContactsTask) {
        holder = loadContactsTask;
    }

    @Override
    public void run() {
        // Logs the names list with an empty tag first.
        Log.i("", new StringBuilder("").append(holder.manageContact.names).toString());
        holder.manageContact.contactAdapter = new ManageContactAdapter(holder.manageContact, holder.manageContact.names, holder.manageContact.phoneNumbers, holder.manageContact.imagePaths, holder.manageContact.database, holder.manageContact.listView);
        holder.manageContact.listView.setAdapter(holder.manageContact.contactAdapter);
    }
}
