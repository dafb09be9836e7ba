/*
 * Binds a list of Contact objects to contact_list_item rows showing name, number, photo and a
 * checkbox. Each bind reuses recycled rows through ViewHolder and stores the row position in the
 * checkbox tag. The checkbox listener uses that tag to write the checked state back into the
 * matching Contact.selected. Photos come from the contacts provider; when none is found, a letter
 * drawable built from the first character of the name is shown. The caller's list is used live,
 * and a separate snapshot copy is taken once at construction.
 */
package app.callblock.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import lettericon.LetterDrawable;

public class ContactListAdapter extends BaseAdapter {

    public Context context;
    public List<Contact> contacts = null;
    public LayoutInflater inflater;

    /**
     * Snapshot of the contacts taken in the constructor. Later changes to the live list do not
     * reach it, though both lists share the same Contact objects.
     */
    public ArrayList<Contact> contactsCopy;

    public ContactListAdapter(Context c, List<Contact> con) {
        context = c;
        contacts = con;
        inflater = LayoutInflater.from(context);

        contactsCopy = new ArrayList<Contact>();
        contactsCopy.addAll(contacts);
    }

    @Override
    public int getCount() {
        // Counts, items and ids all come from the live list, so ids are just positions and are not
        // stable if the list changes.
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its listener attached only once; recycled rows keep both and
        // only rebind data below.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.contact_list_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.contactname);
            holder.numberView = (TextView) convertView.findViewById(R.id.contactno);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.contactcheck);
            holder.photoView = (ImageView) convertView.findViewById(R.id.contactimage);

            convertView.setTag(holder);
            convertView.setTag(R.id.contactname, holder.nameView);
            convertView.setTag(R.id.contactno, holder.numberView);
            convertView.setTag(R.id.contactcheck, holder.checkBox);

            // This listener belongs to the recycled view, not to one contact, so it finds its
            // contact through the checkbox tag at the moment it fires.
            holder.checkBox
                    .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Both branches do the same thing: selected is set to the box's
                            // current checked state.
                            if (isChecked) {
                                contacts.get((Integer) buttonView.getTag()).selected = buttonView.isChecked();
                            } else {
                                contacts.get((Integer) buttonView.getTag()).selected = buttonView.isChecked();
                            }

                        }
                    });


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position tag must be refreshed on every bind, and before setChecked below, or a
        // recycled checkbox would write into the contact it showed before.
        holder.checkBox.setTag(position);
        holder.nameView.setText(contacts.get(position).name);
        holder.numberView.setText(contacts.get(position).number);

        String contactId = contacts.get(position).contactId;


        // Long.parseLong throws if contactId is null or not numeric, so every Contact shown needs
        // a numeric id.
        Uri uri = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)
        );

        // Look up the contact's stored thumbnail photo
        Uri photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);

        Bitmap bm = null;
        if (cursor != null) {
            try {
                // Only the first row's PHOTO blob is read. A missing row or a null blob leaves bm
                // null, and the cursor is closed in either case.
                if (cursor.moveToFirst()) {
                    byte[] data = cursor.getBlob(0);
                    if (data != null) {
                        bm = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
                    }
                }
            } finally {
                cursor.close();
            }
        }


        // For example, a contact named "Anna" with no stored photo gets a light-grey drawable
        // showing "A" in bold text of the txtclr color. An empty name makes charAt(0) throw.
        if (bm == null) {

            LetterDrawable.LetterDrawableBuilder builder = (LetterDrawable.LetterDrawableBuilder) LetterDrawable.builder();
            builder.textColor = context.getResources().getColor(R.color.txtclr);
            builder.bold = true;

            LetterDrawable drawable = builder.buildStyled(String.valueOf(contacts.get(position).name.charAt(0)), Color.LTGRAY);

            holder.photoView.setImageDrawable(drawable);
        } else {
            holder.photoView.setImageBitmap(bm);
        }

        // setChecked can fire the listener. Because the tag already holds this position, the
        // listener only writes this contact's own value back.
        holder.checkBox.setChecked(contacts.get(position).selected);
        return convertView;
    }


    public static class ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public CheckBox checkBox;
        public ImageView photoView;
    }


}
