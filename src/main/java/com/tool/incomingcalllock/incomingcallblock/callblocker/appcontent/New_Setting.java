/*
 * Runs the call-blocking settings screen and keeps its SQLite database "db_call" and its "call"
 * SharedPreferences in step with the screen. onCreate creates the five tables, loads a native ad
 * and starts NotificationService in the foreground. Each onResume reads the preferences again to
 * set the switches, the mode radio buttons and which cards are visible, checks the password, block
 * and block-log tables, and attaches click listeners that receive this activity. onActivityResult
 * copies the contacts flagged selected in ContactStore.items into tbl_contact or tbl_block,
 * skipping numbers already stored. The database and cursor fields are shared by every method, and
 * each use opens, queries and closes them in place.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.notificaiton.NotificationService;

import app.callblock.ui.OpenBlockListClickListener;
import app.callblock.ui.OpenPasswordClickListener;
import app.callblock.ui.OpenBlockLogClickListener;
import app.callblock.ui.SettingAdListener;
import app.callblock.ui.CallToggleClickListener;
import app.callblock.ui.DisplayToggleClickListener;
import app.callblock.ui.RadioModeListener;
import app.callblock.ui.OpenManageBlockClickListener;
import app.callblock.ui.OpenChangeBackClickListener;
import app.callblock.ui.OpenManageContactClickListener;
import app.callblock.ui.SelectContactsClickListener;
import app.callblock.ui.StartAddContactThread;
import app.callblock.ui.ContactStore;
import app.callblock.ui.Contact;

import java.util.ArrayList;
import java.util.List;

import k3.d3_2;
import k3.g1_2;
import k3.g9;
import k3.m12;
import k3.m3_2;
import k3.r02;
import k3.t12;
import k3.w0_2;

import l2.b_2;
import l2.d_2;
import l2.i_2;
import l2.k_2;
import l2.l_2;

import n2.c_2;
import n2.j_2;

import z0.y_2;

public class New_Setting extends Activity {
    static {
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
                "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    /**
     * Replaced with a new object on every onResume and read by showInterstitial, so it is null
     * until the first resume.
     */
    public i_2 interstitialAd;
    /**
     * Shared handle that every method reassigns with openOrCreateDatabase("db_call") and closes
     * when done, so it always points at the most recently opened instance.
     */
    public SQLiteDatabase database;
    /**
     * Shared with every query in the class; each query assigns it again before reading it.
     */
    public Cursor cursor;
    public RadioButton selectedRadio;
    public RadioButton allRadio;
    public RadioButton unknownRadio;
    public CardView manageCard;
    public CardView addCard;
    public CardView passwordCard;
    public CardView changeBackCard;
    public CardView onOffCard;
    public CardView manageBlockCard;
    public CardView blockCard;
    public CardView blockLogCard;
    public CardView hideCard;
    /**
     * Rebuilt on each onActivityResult from the selected contacts; numbers also drives the
     * duplicate scan for every later contact in the same pass.
     */
    public List<String> names, numbers, images;
    public TextView onOffLabel;
    public TextView passwordLabel;
    public RadioGroup modeGroup;
    public SwitchCompat onOffSwitch, hideSwitch;
    /**
     * Matches the literal 1010 checked in onActivityResult. Results carrying this code go to
     * tbl_contact; OK results with any other code go to tbl_block.
     */
    public int requestCode = 1010;
    /**
     * Looked up in onCreate from imageView2 and imageView1.
     */
    public ImageView imageBottom, imageTop;

    /**
     * Stores the picked contacts. For each contact whose selected flag is set, it appends name,
     * number and contactId to the list fields. It then inserts a row only when that contact's
     * number is not already in the target table. Request 1010 targets tbl_contact and also writes
     * mode "Selected Contact". Any other request with RESULT_OK targets tbl_block. On return the
     * system runs this before onResume, so the card fields it shows were set by an earlier
     * onResume.
     */
    @SuppressLint({"WrongConstant", "WrongThread"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String name, contactId;


        // Any request code other than 1010 takes the block branch below when its result is OK. The
        // overlay-settings request started with code 1 comes back cancelled and stores nothing.
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                cursor = database.rawQuery("select * from tbl_contact", null);
                cursor.getCount();
                cursor.close();
                database.close();
                StringBuffer sb = new StringBuffer();
                names = new ArrayList<>();
                numbers = new ArrayList<>();
                images = new ArrayList<>();
                for (Contact  contact: ContactStore.items) {

                    if (contact.selected) {
                        name = contact.name;
                        String number = contact.number;
                        sb.append(name + ",");
                        names.add(name);
                        numbers.add(number);
                        contactId = contact.contactId;
                        images.add(contactId);
                        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                        cursor = database.rawQuery("select * from tbl_contact", null);
                        // An empty table cannot hold a duplicate, so the first contact is inserted
                        // directly without a scan.
                        if ((cursor.getCount() == 0)) {
                            cursor.close();
                            database.close();
                            database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                            database.execSQL("insert into tbl_contact values(?,?,?);", new Object[]{contact.number, contact.name, contact.contactId});
                            SharedPreferences share = getSharedPreferences("call", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString("mode", "Selected Contact");
                            edit.commit();
                            database.close();
                        } else {
                            cursor.close();
                            // Checks every number gathered so far in this pass, not only the
                            // current contact's number. Earlier numbers were stored on their own
                            // pass, so here they match and insert nothing.
                            for (int in = 0; in < numbers.size(); in++) {
                                Log.i("", in + "");
                                String n = numbers.get(in);
                                if (database != null) {
                                    database.close();
                                }
                                // Set to 1 on a match. The loop breaks on the first match, so the
                                // resets to 0 in the else branch never undo a match.
                                int check = 0;
                                database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                                cursor = database.rawQuery("select * from tbl_contact;", null);
                                if ((cursor.getCount() == 0)) {
                                    check = 0;
                                } else {
                                    while (cursor.moveToNext()) {
                                        // Plain string comparison ignoring case, so "+15550100"
                                        // and "5550100" count as different numbers.
                                        if (n.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("c_number")))) {
                                            Log.i("", "if");
                                            check = 1;

                                            break;
                                        } else {
                                            Log.i("", "else");

                                            check = 0;

                                        }
                                    }
                                }
                                cursor.close();
                                database.close();
                                Log.i("check", "" + check);
                                // The row inserted is always the current contact, whatever n is.
                                // Example: the table holds 111, and A(222) then B(333) are
                                // selected. On A's pass, 222 is missing, so A is inserted. On B's
                                // pass, 222 now matches and 333 is missing, so B is inserted once.
                                // A second selected contact with number 222 would insert nothing.
                                if (check == 0) {

                                    database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                                    database.execSQL("insert into tbl_contact values(?,?,?);", new Object[]{contact.number, contact.name, contact.contactId});
                                    SharedPreferences share = getSharedPreferences("call", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = share.edit();
                                    edit.putString("mode", "Selected Contact");
                                    edit.commit();
                                    database.close();
                                }

                            }
                        }
                    }
                }
                database.close();
                // Both cards are shown whenever the result is OK, even if no contact was selected.
                manageCard.setVisibility(View.VISIBLE);
                addCard.setVisibility(View.VISIBLE);
            }


        } else if (resultCode == RESULT_OK) {
            StringBuffer sb = new StringBuffer();
            names = new ArrayList<>();
            numbers = new ArrayList<>();
            images = new ArrayList<>();

            for (Contact contact  : ContactStore.items) {
                if (contact.selected) {
                    String blockName = contact.name;
                    String number = contact.number;
                    sb.append(blockName + ",");
                    names.add(blockName);
                    numbers.add(number);
                    String blockContactId = contact.contactId;
                    images.add(blockContactId);
                    database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                    cursor = database.rawQuery("select * from tbl_block", null);
                    if ((cursor.getCount() == 0)) {
                        cursor.close();
                        database.close();
                        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                        database.execSQL("insert into tbl_block values(?,?,?);", new Object[]{contact.number, contact.name, contact.contactId});
                        database.close();
                    } else {
                        for (int in = 0; in < numbers.size(); in++) {
                            Log.i("", in + "");
                            String n = numbers.get(in);
                            if (database != null) {
                                database.close();
                            }
                            int check = 0;
                            database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                            cursor = database.rawQuery("select * from tbl_block;", null);
                            if ((cursor.getCount() == 0)) {
                                check = 0;
                            } else {
                                while (cursor.moveToNext()) {
                                    if (n.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("b_number")))) {
                                        Log.i("", "if");
                                        check = 1;

                                        break;
                                    } else {
                                        Log.i("", "else");

                                        check = 0;

                                    }
                                }
                            }
                            database.close();
                            Log.i("check", "" + check);
                            if (check == 0) {

                                database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
                                database.execSQL("insert into tbl_block values(?,?,?);", new Object[]{contact.number, contact.name, contact.contactId});
                                database.close();
                            }

                        }
                    }

                }

            }
            database.close();
            // Shown after any OK result, since tbl_block may now have rows.
            manageBlockCard.setVisibility(View.VISIBLE);
        }


    }


    /**
     * doInBackground only starts a StartAddContactThread with this task and returns at once. The
     * task therefore completes, and onPostExecute runs, without waiting for that thread's work.
     */
    public class SelectionTask extends AsyncTask<Void, Void, Void> {
        /**
         * Reference to the enclosing activity, reachable by code that is handed this task.
         */
        public final New_Setting settings = New_Setting.this;
        @Override
        @SuppressLint("WrongConstant")
        public void onPreExecute() {
            Log.i("selected", "true");
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... unused) {

            new StartAddContactThread(this).start();

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);


        }


    }


    /**
     * Calls setContentView before any findViewById. The tables are created here, before any
     * onResume or onActivityResult query reads them.
     */
    @SuppressLint({"UseSparseArrays", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__setting);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(adContainer);
        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
        // Uses "if not exists", so re-creating the activity keeps existing rows. tbl_block_log's
        // l_date and l_time columns are declared without a type.
        database.execSQL("create table if not exists tbl_contact(c_number STRING ,c_name STRING, c_image STRING);");
        database.execSQL("create table if not exists tbl_pasword(password STRING,question STRING,answer STRING);");
        database.execSQL("create table if not exists tbl_background(path STRING,flag STRING);");
        database.execSQL("create table if not exists tbl_block(b_number STRING ,b_name STRING, b_image STRING);");
        database.execSQL("create table if not exists tbl_block_log(l_number STRING ,l_name STRING, l_image STRING,l_date,l_time);");
        database.close();
        ImageView ic_back = (ImageView) findViewById(R.id.ic_back);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes only this activity.
                finish();
            }
        });
        imageBottom = findViewById(R.id.imageView2);
        imageTop = findViewById(R.id.imageView1);


        Intent serviceIntent = new Intent(New_Setting.this, NotificationService.class);
        serviceIntent.putExtra("inputExtra", "hllooo");
        // ContextCompat uses startForegroundService on API 26 and above and startService below
        // that. The string under "inputExtra" is passed as it stands.
        androidx.core.content.ContextCompat.startForegroundService(New_Setting.this, serviceIntent);



    }

    /**
     * Rebuilds the whole screen state on every resume, including view lookups, preferences, table
     * checks and listeners. Returning from any screen this one opens therefore refreshes the
     * cards.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        //-------------ADMOB Interstitial------------
        interstitialAd = new i_2(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));
        interstitialAd.a.a(new d_2.a_2().a().a);
        interstitialAd.a(new SettingAdListener(this));


        SharedPreferences sharedPreferences = getSharedPreferences("call", Context.MODE_PRIVATE);
        onOffLabel = (TextView) findViewById(R.id.txt_onoff);
        passwordLabel = (TextView) findViewById(R.id.txt_pswd);

        allRadio = (RadioButton) findViewById(R.id.radio_all);
        selectedRadio = (RadioButton) findViewById(R.id.radio_selected);
        unknownRadio = (RadioButton) findViewById(R.id.radio_unknown);


        modeGroup = (RadioGroup) findViewById(R.id.rdrgrp_mode);
        onOffSwitch = (SwitchCompat) findViewById(R.id.chk_onof);
        hideSwitch = (SwitchCompat) findViewById(R.id.chk_hide);
        onOffCard = (CardView) findViewById(R.id.card_view_onoff);
        hideCard = (CardView) findViewById(R.id.card_view_hide);
        manageCard = (CardView) findViewById(R.id.card_view_manage);
        changeBackCard = (CardView) findViewById(R.id.card_view_changeback);
        passwordCard = (CardView) findViewById(R.id.card_view_pswd);
        blockCard = (CardView) findViewById(R.id.card_view_block);
        blockLogCard = (CardView) findViewById(R.id.card_view_blocklog);
        manageBlockCard = (CardView) findViewById(R.id.card_view_manage_block);
        addCard = (CardView) findViewById(R.id.card_view_add);
        // Unregistering first avoids a double registration. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, which is why both calls are wrapped.
        if (stopReceiver != null) {
            try {
                unregisterReceiver(stopReceiver);
            } catch (Exception e) {
                Log.e("stop_progress-->>", e.toString());
            }
        }
        try {
            IntentFilter filter = new IntentFilter("stop_progress");
            registerReceiver(stopReceiver, filter);
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
        // "onoff" defaults to 1 when absent. Writing the value back stores the default, so later
        // reads by other code find an explicit key. On shows "Start" and off shows "Stop".
        if (sharedPreferences.getInt("onoff", 1) == 1) {
            onOffSwitch.setChecked(true);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("onoff", 1);
            edit.commit();
            onOffLabel.setText("Start");
        } else {
            onOffSwitch.setChecked(false);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("onoff", 0);
            edit.commit();
            onOffLabel.setText("Stop");
        }

        // "onoff_display" defaults to 0, so the hide switch starts unchecked on a first run.
        if (sharedPreferences.getInt("onoff_display", 0) == 1) {
            hideSwitch.setChecked(true);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("onoff_display", 1);
            edit.commit();
        } else {
            hideSwitch.setChecked(false);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("onoff_display", 0);
            edit.commit();
        }
        // The mode always ends as one of three values. The comparison ignores case, so a stored
        // "selected contact" is rewritten as "Selected Contact". A missing key reads as "All". Any
        // other value becomes "Unknown". Only "Selected Contact" shows the manage and add cards.
        if ((sharedPreferences.getString("mode", "All").equalsIgnoreCase("Selected Contact"))) {
            manageCard.setVisibility(View.VISIBLE);
            selectedRadio.setChecked(true);
            addCard.setVisibility(View.VISIBLE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("mode", "Selected Contact");
            edit.commit();


        } else if ((sharedPreferences.getString("mode", "All").equalsIgnoreCase("All"))) {
            manageCard.setVisibility(View.GONE);
            addCard.setVisibility(View.GONE);
            allRadio.setChecked(true);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("mode", "All");
            edit.commit();
        } else {
            manageCard.setVisibility(View.GONE);
            addCard.setVisibility(View.GONE);
            unknownRadio.setChecked(true);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("mode", "Unknown");
            edit.commit();


        }
        // When no password row exists, this opens Set_passwordActivity, so every resume without a
        // password opens that screen.
        checkPasswordSet();
        if (database != null) {
            database.close();
        }
        // The manage-block card is visible only while tbl_block has at least one row.
        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
        cursor = database.rawQuery("select * from tbl_block", null);
        if (cursor.getCount() > 0) {
            manageBlockCard.setVisibility(View.VISIBLE);
        } else {
            manageBlockCard.setVisibility(View.GONE);
        }
        cursor.close();
        database.close();


        if (database != null) {
            database.close();
        }
        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
        // The block-log card follows the same rule for tbl_block_log.
        cursor = database.rawQuery("select * from tbl_block_log", null);
        if (cursor.getCount() > 0) {
            blockLogCard.setVisibility(View.VISIBLE);
        } else {
            blockLogCard.setVisibility(View.GONE);
        }
        cursor.close();
        database.close();


        // New listener objects are attached on every resume. Each gets this activity, and the
        // toggles and mode listener also get the same preferences.
        onOffCard.setOnClickListener(new CallToggleClickListener(this, sharedPreferences));
        hideCard.setOnClickListener(new DisplayToggleClickListener(this, sharedPreferences));
        modeGroup.setOnCheckedChangeListener(new RadioModeListener(this, sharedPreferences));
        blockCard.setOnClickListener(new OpenBlockListClickListener(this));
        changeBackCard.setOnClickListener(new OpenChangeBackClickListener(this));
        manageCard.setOnClickListener(new OpenManageContactClickListener(this));
        addCard.setOnClickListener(new SelectContactsClickListener(this));
        manageBlockCard.setOnClickListener(new OpenManageBlockClickListener(this));
        passwordCard.setOnClickListener(new OpenPasswordClickListener(this));
        blockLogCard.setOnClickListener(new OpenBlockLogClickListener(this));


        //--------------------------overlay permission---------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestOverlayPermission();
        }
    }


    /**
     * Binds one loaded native ad into adView. It chooses between the media view and the image
     * view, assigns every asset view, fills in text, and hides assets that are absent. setNativeAd
     * comes last, after all the views are assigned.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView) {
        k_2 vc = nativeAd.h();
        vc.a(new k_2.a_2() {
            @Override
            public void a() {
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When vc.a() is true, the media view is used and the main image is hidden. Otherwise the
        // first entry of nativeAdImpl.b, if any, is shown as an image. If the list is empty, the
        // code falls back to the media view.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // The cast requires nativeAd to be a d3_2; any other implementation throws
            // ClassCastException here and again below.
            d3_2 nativeAdImpl = (d3_2) nativeAd;
            if (nativeAdImpl.b.size() != 0) {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(((g1_2) nativeAdImpl.b.get(0)).b);
            } else {
                adView.setMediaView(mediaView);
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        d3_2 nativeAdImpl = (d3_2) nativeAd;
        // A missing icon uses GONE and frees its space. Price, store, stars and advertiser use
        // INVISIBLE, which keeps the layout size fixed.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a loader for the admob_native unit and attaches a loaded listener, video and ad
     * options, and an ad listener. Each step catches RemoteException, logs it and moves on, so one
     * failed step does not stop the rest. A request is sent only if the loader itself was built.
     */
    public void loadNativeAd(LinearLayout container) {
        String adUnitId = getString(R.string.admob_native);
        y_2.a(this, "context cannot be null");
        t12 loaderBuilder = m12.j.b.a(this, adUnitId, new g9());
        j_2.b_2 loadedListener = new j_2.b_2() {
            @Override
            public void a(j_2 ad) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                New_Setting.this.populateNativeAd(ad, adView);
                // Removing the old children first means a repeated load replaces the previous ad
                // rather than stacking a second one.
                container.removeAllViews();
                container.addView(adView);
            }
        };
        try {
            loaderBuilder.a(new m3_2(loadedListener));
        } catch (RemoteException e) {
            y_2.d("Failed to add google native ad listener", e);
        }
        l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.e = videoOptions;
        c_2 options = optionsBuilder.a();
        try {
            loaderBuilder.a(new w0_2(options));
        } catch (RemoteException e) {
            y_2.d("Failed to specify native ad options", e);
        }
        b_2 adListener = new b_2() {
            @Override
            public void a(int i) {
                // On failure the whole cv_native_ad card is hidden and the int code is logged; the
                // other override below makes the same card visible.
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);

            }


            @Override
            public void d() {

                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);

            }
        };
        try {
            loaderBuilder.a(new r02(adListener));
        } catch (RemoteException e) {
            y_2.d("Failed to set AdListener.", e);
        }
        l2.c_2 adLoader;
        try {
            adLoader = new l2.c_2(this, loaderBuilder.v0());
        } catch (RemoteException e) {
            y_2.c("Failed to build AdLoader.", e);
            // A null loader makes the guard below skip the ad request entirely.
            adLoader = null;
        }
        if (adLoader != null) adLoader.a(new d_2.a_2().a());
    }

    // -------------------Overlay Permission-----------------
    @TargetApi(Build.VERSION_CODES.M)
    public void requestOverlayPermission() {
        // Runs only while the permission is missing. onResume calls it on every resume, so the
        // overlay settings screen reopens on each resume until permission is granted. Request code
        // 1 returns to the non-1010 branch of onActivityResult.
        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(myIntent, 1);
        }
    }


    /**
     * Returns 1 and labels the card "Change Password" when tbl_pasword has any row. Otherwise it
     * returns 0 and opens Set_passwordActivity. Both paths close the cursor and the database
     * before returning.
     */
    @SuppressLint("WrongConstant")
    public int checkPasswordSet() {
        if (database != null) {
            database.close();
        }
        database = openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
        cursor = database.rawQuery("select * from tbl_pasword", null);
        if (cursor.getCount() > 0) {

            passwordLabel.setText("Change Password");
            cursor.close();
            database.close();
            return 1;
        } else {

            passwordLabel.setText("Set Password");
            Intent intent = new Intent(New_Setting.this, Set_passwordActivity.class);
            // The title extra is the label text set just above, that is "Set Password".
            intent.putExtra("title", "" + passwordLabel.getText().toString());
            startActivity(intent);
            cursor.close();
            database.close();
            return 0;
        }

    }


    /**
     * Registered for the "stop_progress" action in onResume, and unregistered in onPause and
     * onStop.
     */
    public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            // onStop unregisters again after onPause, and the second call throws
            // IllegalArgumentException, so the exception is swallowed.
            unregisterReceiver(stopReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            unregisterReceiver(stopReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Calls through only when an object exists and its a() check returns true, so calling this
     * before the first onResume does nothing.
     */
    public static void showInterstitial(New_Setting setting) {
        if (setting.interstitialAd != null && setting.interstitialAd.a()) {
            setting.interstitialAd.a.c();
        }
    }

    /**
     * Static entry point for code that holds a New_Setting but not the instance method; it
     * delegates to populateNativeAd.
     */
    public static void bindNativeAd(New_Setting setting, j_2 nativeAd, UnifiedNativeAdView adView) {
        setting.populateNativeAd(nativeAd, adView);
    }

}
