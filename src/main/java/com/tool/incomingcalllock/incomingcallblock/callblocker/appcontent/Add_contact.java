/*
 * Lets the user tick contacts in a list backed by the shared ContactStore.items and confirm the
 * choice from the action bar. ContactLoadTask shows a progress overlay and queues a
 * LoadContactsTask on the main thread. It then builds a ContactListAdapter over
 * ContactStore.items, runs AdapterRefreshTask and hides the overlay; an empty result starts one
 * more load. Item taps toggle each Contact's selected flag, and the OK action reads those flags;
 * the activity returns only a result code, so the selection stays in those shared flags. A native
 * ad is loaded into the ad container, and its card is hidden when the loader reports an error
 * code.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.callblock.ui.AdapterRefreshTask;
import app.callblock.ui.LoadContactsTask;
import app.callblock.ui.Contact;
import app.callblock.ui.ContactListAdapter;
import app.callblock.ui.ContactStore;

import java.util.List;

import k3.d3_2;
import k3.g1_2;
import k3.g9;
import k3.m12;
import k3.m3_2;
import k3.r02;
import k3.t12;
import k3.w0_2;

import l2.d_2;
import l2.k_2;

import n2.c_2;
import n2.j_2;

import z0.y_2;

public class Add_contact  extends AppCompatActivity

{
    /**
     * Built in ContactLoadTask.onPostExecute; it stays null until the first load finishes.
     */
    public ContactListAdapter contactAdapter;
    public ListView contactList;
    public RelativeLayout progressContainer;
    /**
     * Set by hideProgress so that an empty list triggers at most one extra load.
     */
    public boolean reloaded;

public Context context=null;
    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED, the Activity
        // default.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        context = this;
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container)
        );


        /**
         * Set up Tool bar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("Pick Contact");
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressContainer = (RelativeLayout) findViewById(R.id.pbcontainer);
        LinearLayout container = (LinearLayout) findViewById(R.id.data_container);
        contactList = (ListView) findViewById(R.id.lst_contact_picker);
        (new ContactLoadTask()).execute();
        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes ContactStore.items directly, so the adapter must list contacts
                // in that same order. The checkbox is set here to match the flipped flag, without
                // waiting for the adapter to redraw.
                CheckBox cb = (CheckBox)view.findViewById(R.id.contactcheck);
                Contact c = ContactStore.items.get(position);
                // Each tap flips the flag; a contact tapped twice ends up unselected and is left
                // out of the OK list.
                if (c.selected == true) {
                    c.selected = false;
                    cb.setChecked(false);
                } else {
                    c.selected = true;
                    cb.setChecked(true);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.contact_picker, menu);
        return true;
    }


    /**
     * Returns every phone-number row from the contacts provider, with all columns, no filter and
     * the default sort order; the caller owns the cursor and must close it.
     */
    public Cursor queryPhoneContacts() {
        return getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_ok) {
            // Each selected name is followed by a comma; selecting Ann and Bob gives "Ann,Bob,".
            StringBuffer sb = new StringBuffer();
            List<Contact> cons = ContactStore.items;
            for (Contact c : cons) {
                if (c.selected)
                    sb.append(c.name).append(",");
            }

            String s = sb.toString().trim();
            // Empty only when no contact is selected; trim does not remove the trailing comma.
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(context, "Select atleast one Contact", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the final comma so that "Ann,Bob" is logged; only RESULT_OK is returned,
                // not the names.
                Log.i("", s.substring(0, s.length() - 1));
                setResult(RESULT_OK);
                finish();
            }

            return true;
        } else if (id == R.id.action_cancel) {
            setResult(RESULT_CANCELED, null);
            finish();
            return true;
        }

        else if (id == android.R.id.home) {
            // Home finishes but, unlike the OK and cancel items, still falls through to the
            // superclass handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Its only step on the worker thread is posting a LoadContactsTask, which then runs on the
     * main thread.
     */
    public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Public handle on the enclosing activity; this task object is what LoadContactsTask and
         * AdapterRefreshTask receive.
         */
        public final Add_contact addContact = Add_contact.this;

        public void onPreExecute() {
            // Runs on the main thread, so the runnable from showProgress runs at once and the
            // overlay is visible before loading starts.
            showProgress();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... nothing) {


            // Posted from the worker thread, this runnable is queued on the main looper ahead of
            // the task's result message, so it runs before onPostExecute builds the adapter.
            runOnUiThread(new LoadContactsTask(this));

            return null;
        }

        public void onPostExecute(Void result) {
            // The adapter is given the same ContactStore.items list that the click handler and the
            // OK action read.
            contactAdapter = new ContactListAdapter(Add_contact.this, ContactStore.items);
            // This code is already on the main thread, so runOnUiThread runs AdapterRefreshTask at
            // once, before hideProgress.
            runOnUiThread(new AdapterRefreshTask(this));
            hideProgress();

            super.onPostExecute(result);
        }

    }

    /**
     * Can be called from any thread; the visibility change is always made on the main thread.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                progressContainer.setVisibility(RelativeLayout.VISIBLE);
            }
        });
    }


    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                progressContainer.setVisibility(RelativeLayout.GONE);
                // An empty contact list starts one more load; with no contacts at all the list
                // then stays empty.
                if(ContactStore.items.size()==0 && !reloaded)
                {
                    reloaded = true;
                    new ContactLoadTask().execute();
                }
            }
        });
    }
    /**
     * Configures loaderService step by step, then builds a loader from it and sends one ad
     * request. Each registration has its own try, so a RemoteException at one step is logged and
     * the later steps still run.
     */
    public void loadNativeAd(final LinearLayout container) {

        String unitId = Add_contact.this.getString(R.string.admob_native);
        y_2.a(this, "context cannot be null");
        // Built for the ad unit id from R.string.admob_native; every listener and option below is
        // registered on it before v0 is called.
        t12 loaderService = m12.j.b.a(this, unitId, new g9());



        // Receives the ad, inflates the small ad layout, fills it through populateAdView and makes
        // it the container's only child.
        j_2.b_2 adListener = new j_2.b_2() {

            @Override
            public void a(j_2 ad) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) Add_contact.this.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                populateAdView(ad, adView);
                // Removing the old views first keeps a single ad in the container even if this
                // callback fires more than once.
                container.removeAllViews();
                container.addView(adView);

            }
        };

        m3_2 nativeAdListenerWrapper = new m3_2(adListener);
        try {
            loaderService.a(nativeAdListenerWrapper);
        } catch (RemoteException e) {
            y_2.d("Failed to add google native ad listener", e);
        }




        l2.l_2 videoOptions = new l2.l_2.a_2()
                .a();

        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.e = videoOptions;
        c_2 adOptions = optionsBuilder.a();
        try {
            loaderService.a(new w0_2(adOptions));
        } catch (RemoteException e) {
            y_2.d("Failed to specify native ad options", e);
        }

        // The callback that takes an error code hides the ad card and logs the code; d makes the
        // card visible.
        l2.b_2 adLoadListener = new l2.b_2() {
            @Override
            public void a(int errorCode) {
                CardView cv = (CardView) Add_contact.this.findViewById(R.id.cv_native_ad);
                cv.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void d() {
                CardView cv = (CardView) Add_contact.this.findViewById(R.id.cv_native_ad);
                cv.setVisibility(View.VISIBLE);
            }
        };
        r02 adListenerWrapper = new r02(adLoadListener);
        try {
            loaderService.a(adListenerWrapper);
        } catch (RemoteException e) {
            y_2.d("Failed to set AdListener.", e);
        }


        l2.c_2 adLoader = null;
        try {
            // If this throws, adLoader stays null and no ad is requested.
            adLoader = new l2.c_2(this, loaderService.v0());
        } catch (RemoteException e) {
            y_2.c("Failed to build AdLoader.", e);
        }
        // Sends one request built with default settings; nothing in this method retries it.
        if (adLoader != null) adLoader.a(new d_2.a_2().a());
    }
    /**
     * Binds the ad's assets to the views of adView, and registers the ad only after every asset
     * view has been set and filled. The casts to d3_2 assume the ad has that concrete type.
     */
    public final void populateAdView(j_2 ad, UnifiedNativeAdView adView) {
        // Get the video controller for the ad.
        k_2 vc = ad.h();

        // Register empty video lifecycle callbacks.
        vc.a(new k_2.a_2() {
            @Override
            public void a() {
            }
        });

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Use the media view for video content, otherwise the first image if there is one.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(ImageView.GONE);
        } else {
            // When there is no media and no image, the media view is still set and the image view
            // stays visible.
            if (((d3_2) ad).b.size() != 0) {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(ImageView.GONE);
                // Only the first image is shown; its drawable comes from field b.
                g1_2 nativeImage = (g1_2) ((d3_2) ad).b.get(0);
                mainImageView.setImageDrawable(nativeImage.b);
            } else {
                adView.setMediaView(mediaView);
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.d());

        ((TextView) adView.getBodyView()).setText(ad.b());
        ((Button) adView.getCallToActionView()).setText(ad.c());

        // A missing icon uses GONE so the layout closes the gap, whereas the price, store, rating
        // and advertiser views below use INVISIBLE and keep their space.
        if (((d3_2) ad).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((d3_2) ad).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.e());
        }

        if (ad.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.g());
        }

        if (ad.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the ad to the populated view.
        adView.setNativeAd(ad);
    }
}
