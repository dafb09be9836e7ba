/*
 * Shows the blocked-call log as a list whose rows come from five parallel string lists handed in
 * by the caller and read by position in getView. Each row gets name, number, date and time text,
 * plus either the contact's thumbnail from loadContactPhoto or a letter icon built from the name's
 * first character. Tapping a row's delete icon removes the matching tbl_block_log entry from the
 * shared database and slides the row out. Once the animation's length has passed, the entry is
 * dropped from the lists and a "refresh" broadcast is sent.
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
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Block_log_Activity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import lettericon.LetterDrawable;

public class BlockLogAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public LetterDrawable.DrawableBuilder builder;
    public SQLiteDatabase database;
    public Activity activity;
    /**
     * Each id is either a numeric contact id or the marker "new"; a "new" row gets no photo lookup
     * and ignores delete taps. All five lists share one row position, and getCount reads only
     * names, so each other list must be at least as long.
     */
    public List<String> contactIds = new ArrayList<>();
    public List<String> dates = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public List<String> numbers = new ArrayList<>();
    public List<String> times = new ArrayList<>();
    /**
     * Loaded once and shared by every row; each delete tap sets its duration to 500 ms, and that
     * same duration is the delay before the lists shrink.
     */
    public Animation slideOut;
    public ListView listView;
    /**
     * Replaced on every getView call, so it only ever holds the views of the row bound last.
     */
    public ViewHolder holder;

    @SuppressLint("ResourceType")
    public BlockLogAdapter(Block_log_Activity activity, List<String> names, List<String> numbers, List<String> contactIds, SQLiteDatabase database, ListView listView, List<String> dates, List<String> times) {

        // The lists are stored by reference, so entries removed after a delete also vanish from
        // the caller's lists, and changes the caller makes show up here.
        this.activity = activity;
        this.names = names;
        this.contactIds = contactIds;
        this.numbers = numbers;
        this.dates = dates;
        this.times = times;
        this.database = database;
        this.listView = listView;
        // Each adapter keeps its own inflater, so a closed screen is not held by the next one.
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.slideOut = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_out_right);
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int i) {
        return this.names.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes when an earlier row is removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused as is and only a null one is inflated; every view lookup
        // below runs again either way.
        if (view == null) {
            view = inflater.inflate(R.layout.block_log_list, null);
        }
        this.holder = new ViewHolder();
        view.setId(i);
        this.holder.nameText = (TextView) view.findViewById(R.id.txt_name);
        this.holder.numberText = (TextView) view.findViewById(R.id.txt_number);
        this.holder.dateText = (TextView) view.findViewById(R.id.txt_date);
        this.holder.timeText = (TextView) view.findViewById(R.id.txt_time);
        this.holder.photoView = (ImageView) view.findViewById(R.id.img_dp);
        this.holder.deleteButton = (ImageView) view.findViewById(R.id.img_delete);
        Log.i("name", "" + new StringBuilder("").append(this.names.get(i)).toString());
        Log.i("number", "" + this.numbers.get(i));
        Log.i("image", "" + this.contactIds.get(i));
        this.holder.nameText.setText(new StringBuilder("").append(this.names.get(i)).toString());
        this.holder.numberText.setText(new StringBuilder("").append(this.numbers.get(i)).toString());
        this.holder.dateText.setText(new StringBuilder("").append(this.dates.get(i)).toString());
        this.holder.timeText.setText(new StringBuilder("").append(this.times.get(i)).toString());
        // loadContactPhoto returns null for the "new" marker and for contacts without a decodable
        // photo, so those rows get the letter icon.
        if (loadContactPhoto(contactIds.get(i)) == null) {
            LetterDrawable.LetterDrawableBuilder letterBuilder = (LetterDrawable.LetterDrawableBuilder) LetterDrawable.builder();
            letterBuilder.configure();
            this.builder = letterBuilder;
            // The icon shows the name's first character, so an empty name throws
            // StringIndexOutOfBoundsException here.
            holder.photoView.setImageDrawable(((LetterDrawable.LetterDrawableBuilder) builder).build(String.valueOf(this.names.get(i).charAt(0)), Color.parseColor("#455A64")));
        } else {
            // The photo is scaled to 150 by 150 pixels with filtering on, whatever its original
            // size.
            this.holder.photoView.setImageBitmap(Bitmap.createScaledBitmap(loadContactPhoto(contactIds.get(i)), 150, 150, true));
        }

        this.holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test ignores case, so "NEW" or "New" also makes the tap do nothing.
                if (!contactIds.get(i).equalsIgnoreCase("new")) {
                    // The number is captured now because the position may point at another row by
                    // the time the delayed removal runs.
                    final String number = numbers.get(i);
                    // The log entry is deleted by its number, date and time, so entries of other
                    // calls at the same time of day stay.
                    BlockLogAdapter.this.database.execSQL("delete from tbl_block_log where l_number=? and l_date=? and l_time=?", new Object[]{number, dates.get(i), times.get(i)});
                    slideOut.setDuration(500);
                    // child views are indexed from the first visible row
                    listView.getChildAt(i - listView.getFirstVisiblePosition()).startAnimation(slideOut);
                    // The Handler binds to the thread running onClick, the main thread, so the
                    // removal also runs there after slideOut's 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only names, numbers and ids are removed; dates and times keep their
                            // entry, so those two lists fall out of step with the others after a
                            // delete. The row is found again by its number, as rows removed since
                            // the tap have moved it.
                            int row = numbers.indexOf(number);
                            // A number gone by then, for example after a second quick tap on the
                            // same row, leaves everything unchanged. indexOf finds the first
                            // match: with numbers [A, B, A], tapping the third row removes the
                            // first from the lists.
                            if (row < 0) {
                                return;
                            }
                            names.remove(row);
                            numbers.remove(row);
                            contactIds.remove(row);
                            // The lists change here without notifyDataSetChanged; this broadcast
                            // with the action "refresh" is the only signal sent.
                            BlockLogAdapter.this.activity.sendBroadcast(new Intent("refresh"));
                        }
                    }, slideOut.getDuration());
                }
            }
        });
        return view;
    }

    /**
     * Returns the contact's thumbnail photo, or null when the id is not a number (such as the
     * "new" placeholder), or there is no cursor, no row, no blob or the bytes fail to decode.
     */
    public Bitmap loadContactPhoto(String id) {
        Bitmap photo = null;
        // Rejects empty ids and any id holding more than ASCII digits, such as "new"; a digit
        // string too long for a long still makes parseLong below throw NumberFormatException.
        if (!id.matches("[0-9]+")) {
            return null;
        }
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
                    // decodeStream returns null when the bytes are not a decodable image, and that
                    // null is returned as is.
                    photo = BitmapFactory.decodeStream(new ByteArrayInputStream(data));

                }
            }
        } finally {
            cursor.close();
        }
        return photo;
    }

    public static class ViewHolder {
        public ImageView deleteButton;
        public ImageView photoView;
        public TextView dateText;
        public TextView nameText;
        public TextView numberText;
        public TextView timeText;
    }
}
