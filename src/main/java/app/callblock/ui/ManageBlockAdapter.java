/*
 * Lists blocked numbers from three parallel lists of names, numbers and contact ids that the
 * caller supplies and the adapter keeps by reference. getView fills each row with the name and the
 * number behind a fixed "(+91) " prefix. It shows a letter icon that a contact photo from the
 * contacts provider replaces when one decodes. The delete icon removes every tbl_block row with
 * that number and slides the row out. After the animation's length, it removes the entry from the
 * lists and broadcasts "refresh".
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
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Manage_block_Activity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import lettericon.LetterDrawable;

public class ManageBlockAdapter extends BaseAdapter {
    /**
     * Static, so every constructor call overwrites it and all instances inflate with the inflater
     * of the adapter built last.
     */
    public static LayoutInflater inflater = null;
    public SQLiteDatabase database;
    public Activity activity;
    public List<String> contactIds;
    public List<String> names;
    public List<String> numbers;
    public Animation slideOut;
    public ListView listView;
    public ViewHolder holder;

    @SuppressLint("ResourceType")
    public ManageBlockAdapter(Manage_block_Activity activity, List<String> names, List<String> numbers, List<String> contactIds, SQLiteDatabase database, ListView listView) {
        this.contactIds = new ArrayList();
        this.numbers = new ArrayList();
        this.names = new ArrayList();
        this.activity = activity;
        this.names = names;
        this.contactIds = contactIds;
        this.numbers = numbers;
        this.database = database;
        this.listView = listView;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.slideOut = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_out_right);
    }

    @Override
    public int getCount() {
        // Only names is counted; numbers and contactIds must be at least as long, as getView reads
        // all three at the same position.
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
        Bitmap bitmap = null;
        if (view == null) {
            view = inflater.inflate(R.layout.people_list, null);
        }
        holder = new ViewHolder();
        view.setId(i);
        this.holder.nameText = (TextView) view.findViewById(R.id.txt_name);
        this.holder.numberText = (TextView) view.findViewById(R.id.txt_number);
        this.holder.photoView = (ImageView) view.findViewById(R.id.img_dp);
        this.holder.deleteButton = (ImageView) view.findViewById(R.id.img_delete);
        Log.i("name", "" + new StringBuilder("").append(this.names.get(i)).toString());
        Log.i("number", "" + this.numbers.get(i));
        Log.i("image", "" + this.contactIds.get(i));
        this.holder.nameText.setText(new StringBuilder("").append(this.names.get(i)).toString());
        // The prefix is added to the displayed text only; the list value used by the delete query
        // stays without it.
        this.holder.numberText.setText(new StringBuilder("(+91) ").append(this.numbers.get(i)).toString());
        String contactId = this.contactIds.get(i);
        // The id is parsed with no digit check, so an empty or non-numeric id, "new" included,
        // throws NumberFormatException here.
        Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        // "data15" is the column that ContactsContract.Contacts.Photo.PHOTO names, holding the
        // thumbnail bytes.
        Cursor cursor = this.activity.getContentResolver().query(photoUri, new String[]{"data15"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    byte[] blob = cursor.getBlob(0);
                    if (blob != null) {
                        // bitmap stays null when there is no cursor, no row, no blob or the bytes
                        // fail to decode; a decoded photo is shown unscaled.
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(blob));
                    }
                }
                cursor.close();
            } finally {
                cursor.close();
            }
        }
        // Every row gets the letter icon built below; a decoded photo then takes its place.
        if (bitmap == null) {
            ((LetterDrawable.LetterDrawableBuilder) LetterDrawable.builder()).configure();
        }
        LetterDrawable.LetterDrawableBuilder letterBuilder = (LetterDrawable.LetterDrawableBuilder) LetterDrawable.builder();
        // Text colour comes from the txtclr colour resource and the letter is bold; the name's
        // first character is used, so an empty name throws StringIndexOutOfBoundsException.
        letterBuilder.textColor = this.activity.getResources().getColor(R.color.txtclr);
        letterBuilder.bold = true;
        holder.photoView.setImageDrawable(letterBuilder.buildStyled(String.valueOf(this.names.get(i).charAt(0)), Color.LTGRAY));
        if (bitmap != null) {
            holder.photoView.setImageBitmap(bitmap);
        }
        this.holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!contactIds.get(i).equalsIgnoreCase("new")) {
                    final String number = numbers.get(i);
                    // Deleting by number alone removes every tbl_block row holding it, so
                    // duplicate entries for one number go together.
                    ManageBlockAdapter.this.database.execSQL("delete from tbl_block where b_number=?", new Object[]{numbers.get(i)});
                    slideOut.setDuration(500);
                    // child views are indexed from the first visible row
                    listView.getChildAt(i - listView.getFirstVisiblePosition()).startAnimation(slideOut);
                    // The delay equals slideOut's duration, 500 ms as set just above, and the
                    // Handler runs the removal on the thread that handled the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception thrown while removing entries or broadcasting is
                            // caught and dropped, with nothing logged.
                            try {
                                // The row is found again by its number, as rows removed since the
                                // tap have moved it.
                                int row = numbers.indexOf(number);
                                // A number no longer present leaves the lists as they are; indexOf
                                // takes the first match, so with numbers [A, B, A] a tap on the
                                // third row removes the first.
                                if (row < 0) {
                                    return;
                                }
                                names.remove(row);
                                numbers.remove(row);
                                contactIds.remove(row);
                                ManageBlockAdapter.this.activity.sendBroadcast(new Intent("refresh"));
                            } catch (Exception e) {
                            }
                        }
                    }, slideOut.getDuration());
                }
            }
        });
        return view;
    }

    public static class ViewHolder {
        public ImageView deleteButton;
        public ImageView photoView;
        public TextView nameText;
        public TextView numberText;
    }
}
