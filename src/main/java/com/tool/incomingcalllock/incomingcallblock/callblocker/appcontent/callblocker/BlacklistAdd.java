/*
 * Shows a screen where the user types a phone number and an optional name and adds them to a block
 * list through CallBlockManager. The screen also loads a native ad into a card, and it can switch
 * between an ad layout and a background layout depending on network state. onCreate sets up the
 * layout, starts the ad load, creates the manager and wires the listeners. onResume opens the
 * store and registers a connectivity receiver, and onPause closes the store and unregisters that
 * receiver. The insert button checks the input, calls addNumber, shows a toast and closes the
 * screen.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import java.util.List;

import app.blacklist.CallBlockManager;

import k3.d3_2;
import k3.g1_2;
import k3.g9;
import k3.m12;
import k3.m3_2;
import k3.r02;
import k3.t12;
import k3.w0_2;

import q4.ConnectivityReceiver;

import m4.NetworkUtils;

import z0.y_2;

public class BlacklistAdd extends AppCompatActivity {
    /**
     * Created once in onCreate. onResume calls open and onPause closes its dbHelper, so each
     * visible period of the screen gets its own open and close pair.
     */
    public CallBlockManager blacklistDb;
    /**
     * Two alternates that updateAdVisibility toggles: after each call exactly one is visible,
     * layoutAd when online and layoutBg when offline.
     */
    public RelativeLayout layoutBg, layoutAd;
    /**
     * A new instance is created on every onResume and unregistered in onPause, so registration and
     * unregistration pair up across the lifecycle.
     */
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        setContentView(R.layout.blacklist_add);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // The ad load starts before the layouts and the database manager are set up. Its callbacks
        // run later and only touch the ad container and the cv_native_ad card.
        loadNativeAd(adContainer);

        this.blacklistDb = new CallBlockManager(this);

        layoutBg = findViewById(R.id.layoutbg);
        layoutAd = findViewById(R.id.layoutad);

        ((ImageView) findViewById(R.id.ic_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ((EditText) findViewById(R.id.blacklistInputNumber)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ((RelativeLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.aaaaa);
                ((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
                ((RelativeLayout) findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.bbbbb);
                ((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);

                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the cursor. This handler only restyles the two row backgrounds and
                // icons to mark the number field as active.
                return false;
            }
        });

        ((EditText) findViewById(R.id.blacklistInputNumberName)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((RelativeLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.bbbbb);
                ((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
                ((RelativeLayout) findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.aaaaa);
                ((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);

                // Mirror image of the number field's touch handler: the name row gets the selected
                // background and icon, and the number row gets the unselected ones.
                return false;
            }
        });


        ((EditText) findViewById(R.id.blacklistInputNumber)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // hasFocus is not checked, so this styling is applied both when the number field gains
            // focus and when it loses it.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((RelativeLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.aaaaa);
                ((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
                ((RelativeLayout) findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.bbbbb);
                ((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);
            }
        });

        ((EditText) findViewById(R.id.blacklistInputNumberName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // Like the number field's listener, this runs on both focus gain and focus loss and
            // applies the name-selected styling each time.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((RelativeLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.bbbbb);
                ((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
                ((RelativeLayout) findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.aaaaa);
                ((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);
            }
        });

        ((Button) findViewById(R.id.btnBlacklistInputCancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel ends the screen without setting a result, so the caller receives the
                // default canceled result.
                BlacklistAdd.this.finish();
            }
        });
        ((Button) findViewById(R.id.btnBlacklistInputInsert)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText validationLayoutInput = (EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumber);
                EditText validationLayoutInputName = (EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumberName);
                // An empty number only plays the shake animation, and the screen stays open. The
                // name is never checked, so a number-only entry is passed to addNumber with an
                // empty name string.
                if (validationLayoutInput.length() < 1) {
                    validationLayoutInput.startAnimation(AnimationUtils.loadAnimation(BlacklistAdd.this.getApplicationContext(), R.anim.shake));
                } else if (BlacklistAdd.this.blacklistDb.addNumber(String.valueOf(validationLayoutInput.getText()), String.valueOf(validationLayoutInputName.getText())) > 0) {
                    // A result from addNumber above zero is treated as a new entry. The toast
                    // shows the number followed by the blocked text, and RESULT_OK tells the
                    // caller that an entry was added.
                    Toast.makeText(BlacklistAdd.this, new StringBuilder().append(validationLayoutInput.getText()).append(" ").append(BlacklistAdd.this.getString(R.string.blocked)).toString(), Toast.LENGTH_LONG).show();
                    BlacklistAdd.this.setResult(RESULT_OK);
                    BlacklistAdd.this.finish();
                } else {
                    // Any result of zero or less is reported as the number already being blocked.
                    // The screen still closes, but without RESULT_OK.
                    Toast.makeText(BlacklistAdd.this, new StringBuilder().append(validationLayoutInput.getText()).append(" ").append(BlacklistAdd.this.getString(R.string.is_already_blocked)).toString(), Toast.LENGTH_LONG).show();
                    BlacklistAdd.this.finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the helper that onResume's open call prepares. Pairing this with the unregister
        // keeps each resume and pause cycle balanced.
        this.blacklistDb.dbHelper.close();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.blacklistDb.open();
        // A fresh receiver on each resume, matching the one unregistered in onPause. It is
        // registered for the CONNECTIVITY_ACTION broadcast.
        connectivityReceiver = new ConnectivityReceiver(this);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }


    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
        // The video controller decides which media slot is used: video content goes to the
        // MediaView, and otherwise the first still image, if there is one, goes to the ImageView.
        VideoController mVideoController = nativeAd.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
            }
        });
        com.google.android.gms.ads.formats.MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);
        if (mVideoController.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // With no video, the ad is cast to d3_2 and its b list is read. If the list holds
            // entries, the b drawable of the first entry fills the ImageView and the MediaView is
            // hidden. For an ad with three entries and no video, only the first is shown.
            d3_2 nativeAdImpl = (d3_2) nativeAd;
            List<?> imageList = nativeAdImpl.b;
            if (imageList.size() != 0) {
                nativeAdView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(((g1_2) imageList.get(0)).b);
            } else {
                // With no video and an empty list, the MediaView is registered and the ImageView
                // is left as inflated.
                nativeAdView.setMediaView(mediaView);
            }
        }
        // Each asset view is registered with the ad view before its text or visibility is set,
        // because the getters used below return these registered views.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon comes from the c field of the same d3_2 cast. A null value hides the icon with
        // GONE.
        d3_2 nativeAdImpl = (d3_2) nativeAd;
        g1_2 nativeImage = nativeAdImpl.c;
        if (nativeImage == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeImage.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // A missing price or store uses INVISIBLE, so those views keep their space in the layout.
        // A missing icon, rating or advertiser uses GONE, which collapses the view.
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        // setNativeAd comes last, after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void loadNativeAd(final LinearLayout container) {

        // The ad unit id is read from a string resource, so changing the unit needs no code
        // change.
        String unit_id = getString(R.string.admob_native);
        y_2.a(this, "context cannot be null");

        // The same adLoaderService receives the loaded-ad listener, the options and the
        // AdListener, and is then passed to AdLoader. Each step has its own try block, so a
        // failing call is logged and the remaining steps still run.
        t12 adLoaderService = m12.j.b.a(this, unit_id, new g9());
        try {

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // A new ad view is inflated for each loaded ad and replaces whatever the
                    // container held, so repeated loads do not stack ads.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                    populateNativeAd(nativeAd, adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            };

            adLoaderService.a(new m3_2(onNativeAdLoadedListener));
        } catch (RemoteException e) {
            y_2.d("Failed to add google native ad listener", e);
        }

        // Default video options are attached to otherwise default native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        // attach the video options to the native ad options
        nativeAdOptionsBuilder.e = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        try {
            adLoaderService.a(new w0_2(nativeAdOptions));
        } catch (RemoteException e) {
            y_2.d("Failed to specify native ad options", e);
        }

        // This listener only shows or hides the cv_native_ad card. The failure code is logged
        // under the dsityadmobnative tag.
        AdListener adLoadListener = new AdListener() {
            public void onAdFailedToLoad(int i) {
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.GONE);
                android.util.Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
            }

            public void onAdLoaded() {
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.VISIBLE);
            }
        };

        try {
            adLoaderService.a(new r02(adLoadListener));
        } catch (RemoteException e) {
            y_2.d("Failed to set AdListener.", e);
        }
        AdLoader build = null;
        try {
            build = new AdLoader(this, adLoaderService.v0());
        } catch (RemoteException e) {
            y_2.c("Failed to build AdLoader.", e);
        }
        // If building the AdLoader throws, build stays null and no ad is requested; the earlier
        // listener and option failures are only logged and loading still goes on.
        if (build != null) build.loadAd(new AdRequest.Builder().build());
    }


    public void updateAdVisibility() {
        // Online state is checked again on every call rather than cached.
        boolean isConnected = NetworkUtils.isOnline(this);

        // Whichever branch runs, exactly one of the two layouts ends up visible.
        if (isConnected) {
            layoutBg.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            layoutBg.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }
}
