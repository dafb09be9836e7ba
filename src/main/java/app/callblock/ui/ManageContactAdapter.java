/*
 * Lists the contacts saved in tbl_contact from three parallel lists of names, numbers and contact
 * ids that the caller supplies and the adapter keeps by reference. Each row shows the name, the
 * number, and either a photo from loadContactPhoto scaled to 150 by 150 pixels or a letter icon.
 * The delete icon removes every tbl_contact row with that number and slides the row out. After the
 * animation's length, it takes the entry out of the lists and sends a "refresh" broadcast.
 */
package app.callblock.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Manage_contact;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import lettericon.LetterDrawable;

public class ManageContactAdapter extends BaseAdapter {
    /**
     * Static and overwritten by each constructor, so all instances share the inflater of the
     * adapter built last.
     */
    public static LayoutInflater inflater = null;

    /**
     * Holds the letter builder from the most recent row bound without a photo; it stays null until
     * such a row is bound.
     */
    public LetterDrawable.DrawableBuilder builder;
    public ViewHolder holder;
    public SQLiteDatabase database;
    public Activity activity;
    public List<String> contactIds = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public List<String> numbers = new ArrayList<>();
    public Animation slideOut;
    public ListView listView;

    @SuppressLint({"WrongConstant", "ResourceType"})
    public ManageContactAdapter(Manage_contact activity, List<String> names, List<String> numbers, List<String> contactIds, SQLiteDatabase database, ListView listView) {
        this.activity = activity;
        this.names = names;
        this.contactIds = contactIds;
        this.numbers = numbers;
        this.database = database;
        this.listView = listView;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        slideOut = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_out_right);
    }

    @Override
    public int getCount() {
        // getView reads numbers and contactIds at the same positions, so both must be at least as
        // long as names.
        return this.names.size();
    }

    @Override
    public Object getItem(int i) {
        return this.names.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.people_list, null);
        }
        this.holder = new ViewHolder();
        view.setId(i);
        this.holder.nameText = (TextView) view.findViewById(R.id.txt_name);
        this.holder.numberText = (TextView) view.findViewById(R.id.txt_number);
        this.holder.photoView = (ImageView) view.findViewById(R.id.img_dp);
        this.holder.deleteButton = (ImageView) view.findViewById(R.id.img_delete);
        Log.i("name", "" + new StringBuilder("").append(this.names.get(i)).toString());
        Log.i("number", "" + this.numbers.get(i));
        Log.i("image", "" + this.contactIds.get(i));
        this.holder.nameText.setText(new StringBuilder("").append(this.names.get(i)).toString());
        this.holder.numberText.setText(new StringBuilder("").append(this.numbers.get(i)).toString());

        // loadContactPhoto parses the id directly, so a non-numeric id, "new" included, throws
        // NumberFormatException here.
        if (loadContactPhoto(contactIds.get(i)) == null) {
            LetterDrawable.LetterDrawableBuilder letterBuilder = (LetterDrawable.LetterDrawableBuilder) LetterDrawable.builder();
            letterBuilder.configure();
            this.builder = letterBuilder;
            // The icon shows the name's first character, so an empty name throws
            // StringIndexOutOfBoundsException.
            this.holder.photoView.setImageDrawable(((LetterDrawable.LetterDrawableBuilder) this.builder).build(String.valueOf(this.names.get(i).charAt(0)), Color.parseColor("#455A64")));
        } else {
            this.holder.photoView.setImageBitmap(Bitmap.createScaledBitmap(loadContactPhoto(contactIds.get(i)), 150, 150, true));
        }

        this.holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case, so any spelling of "new" turns the tap into a
                // no-op.
                if (!contactIds.get(i).equalsIgnoreCase("new")) {
                    final String number = numbers.get(i);
                    // Deleting by number removes every tbl_contact row with it, including
                    // duplicates stored under other names.
                    ManageContactAdapter.this.database.execSQL("delete from tbl_contact where c_number=?", new Object[]{ManageContactAdapter.this.numbers.get(i)});
                    // The shared animation's duration is set on each tap, and the removal below
                    // waits for that same 500 ms.
                    slideOut.setDuration(500);
                    // child views are indexed from the first visible row
                    listView.getChildAt(i - listView.getFirstVisiblePosition()).startAnimation(slideOut);
                    // The lists shrink only after the slide-out animation ends, so the row is found
                    // again by its number: rows removed since the tap have moved it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int row = numbers.indexOf(number);
                            // A number already gone leaves the lists unchanged; indexOf takes the
                            // first match, so with numbers [A, B, A] a tap on the third row
                            // removes the first.
                            if (row < 0) {
                                return;
                            }
                            names.remove(row);
                            numbers.remove(row);
                            contactIds.remove(row);
                            // The lists change here without notifyDataSetChanged; this "refresh"
                            // broadcast is the only signal sent.
                            ManageContactAdapter.this.activity.sendBroadcast(new Intent("refresh"));
                        }
                    }, slideOut.getDuration());
                }
            }
        });
        return view;
    }

    /**
     * Returns the contact's decoded thumbnail, or null when there is no cursor, no row, no blob or
     * the bytes do not decode. An id that is not a decimal number fitting a long throws
     * NumberFormatException from parseLong.
     */
    public Bitmap loadContactPhoto(String id) {
        Bitmap photo = null;
        Uri photoUri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id)),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

        Cursor cursor = activity.getContentResolver().query(
                photoUri,
                new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    photo = BitmapFactory.decodeStream(new ByteArrayInputStream(data));

                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading or decoding throws.
            cursor.close();
        }
        return photo;
    }


    public static class ViewHolder {
        public ImageView deleteButton;
        public ImageView photoView;
        public TextView nameText;
        public TextView numberText;
    }
}
