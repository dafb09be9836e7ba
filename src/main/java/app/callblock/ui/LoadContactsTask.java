/*
 * Copies each phone row from the Add_contact screen's contacts query into the shared static
 * ContactStore.items list, then sorts that list by display name. Before reading, the list is
 * emptied and a fresh ContactListAdapter over it is attached.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Add_contact;

import java.util.Collections;
import java.util.Comparator;

public class LoadContactsTask implements Runnable {
    public final Add_contact.ContactLoadTask holder;

    public LoadContactsTask(Add_contact.ContactLoadTask contactLoadTask) {
        holder = contactLoadTask;
    }

    @Override
    public void run() {
        try {
            @SuppressLint("Range") Cursor phones = holder.addContact.queryPhoneContacts();
            Log.i("cursor","" + phones);
            try {
                // Clearing first stops repeated runs from duplicating entries. Any failure while
                // clearing or attaching the adapter is swallowed, and loading still continues.
                ContactStore.items.clear();
                holder.addContact.contactAdapter = new ContactListAdapter(holder.addContact, ContactStore.items);
                holder.addContact.contactList.setAdapter(holder.addContact.contactAdapter);
                Log.i("","clear");
            }catch (Exception e){
            }
            while (phones.moveToNext()) {
                // For each row, the display name, number and contact ID are read by column name
                // and copied into a new Contact that is added to the shared list.
                @SuppressLint("Range") String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                @SuppressLint("Range") String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                @SuppressLint("Range") String contactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                Contact contact = new Contact();
                contact.name = name;
                contact.number = phoneNumber;
                contact.contactId = contactId;
                Log.i("cp","" + contact);
                ContactStore.items.add(contact);
            }
            // The cursor is closed before sorting, once every row has been copied.
            phones.close();
            // Sort by name using comparator
            Collections.sort(ContactStore.items, new Comparator<Contact>() {
                public int compare(Contact contact1, Contact contact2) {
                    // String.compareTo is case-sensitive, so "Zoe" sorts before "adam" because
                    // uppercase letters come first.
                    return contact1.name.compareTo(contact2.name);
                }
            });
        } catch (Exception e) {
            // Any exception from the query, the reading or the sort is caught here and its stack
            // trace is printed. The task then ends without rethrowing.
            e.printStackTrace();
        }
    }
}
