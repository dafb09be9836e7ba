/*
 * Lets the user choose a lock-screen background from a grid of built-in drawables, with a native
 * ad shown in a card. onCreate inflates the layout, starts the ad load and wires the grid to a
 * WallpaperItemClickListener that gets the "back" preferences and the adapter. loadNativeAd
 * registers the listeners and options on an ad loader service, then builds the loader and requests
 * an ad; populateNativeAd fills an inflated ad view when one arrives. onActivityResult handles an
 * image picked for request code 100 by resolving its file path and passing it to SetwallActivity
 * with position 0.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.WallpaperItemClickListener;
import app.callblock.ui.WallpaperAdapter;

import adsinternal.NativeAdImpl;
import adsinternal.NativeImage;
import adsinternal.AdLoaderParams;
import adsinternal.AdsServiceHolder;
import adsinternal.NativeAdListenerWrapper;
import adsinternal.AdListenerWrapper;
import adsinternal.AdLoaderService;
import adsinternal.NativeAdOptionsWrapper;

import ads.AdLoadListener;
import ads.AdLoader;
import ads.AdRequest;
import ads.VideoController;
import ads.VideoOptions;

import adformats.NativeAdOptions;
import adformats.NativeAd;

import commonutil.ParcelHelper;

public class ChangebackActivity extends Activity {
    /**
     * Holds "default" until a gallery pick replaces it with the image's file path.
     */
    public String selectedPath = "default";
    public Cursor cursor;
    public GridView wallGrid;
    /**
     * Position 0 is the gallery icon rather than a wallpaper, matching the pos 0 sent along with a
     * gallery pick; the other 24 entries are bg_2 through bg_25.
     */
    public static Integer[] wallpaperIds = {
            R.drawable.ic_gallary,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22,
            R.drawable.bg_23,
            R.drawable.bg_24,
            R.drawable.bg_25};

    /**
     * Copies the ad's assets into the small ad layout and registers each subview with the ad view,
     * then attaches the ad itself.
     */
    public final void populateNativeAd(NativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();
        vc.setVideoCallbacks(new VideoController.VideoCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            if(((NativeAdImpl)nativeAd).images.size()!=0)
            {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(((NativeImage)((NativeAdImpl) nativeAd).images.get(0)).drawable);
            }else{
                adView.setMediaView(mediaView);
            }

        }
        // Every asset view is registered before setNativeAd at the end, which binds the ad to the
        // views set up here.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon is GONE and frees its space, while a missing price, store, rating or
        // advertiser is INVISIBLE and keeps its place in the layout.
        if (((NativeAdImpl)nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImpl)nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

    }
    /**
     * Starts the ad load before the grid is built; the ad fills its container asynchronously
     * through the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeback);

        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(adContainer);


        ((ImageView) findViewById(R.id.ic_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


        wallGrid = (GridView) findViewById(R.id.list_wall);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, wallpaperIds);
        wallGrid.setAdapter(wallpaperAdapter);


        // The "back" preferences are read here and the same file is handed to the grid's click
        // listener together with the adapter.
        SharedPreferences prefs = getSharedPreferences("back", MODE_PRIVATE);
        String path = prefs.getString("path", "default");
        int pos = prefs.getInt("pos", 1);

        Log.i("", "" + path);

        wallGrid.setOnItemClickListener(new WallpaperItemClickListener(this, prefs, wallpaperAdapter));

    }

    /**
     * Sets up the loader service in order: native-ad listener, options, ad listener, then build
     * and request. A RemoteException at any of the first three steps is only warned about and the
     * rest still run.
     */
    public void loadNativeAd(final LinearLayout adContainer) {
        String adUnitId = getString(R.string.admob_native);
        ParcelHelper.checkNotNull(this, "context cannot be null");
        AdLoaderService adLoaderService = AdsServiceHolder.instance.adLoaderFactory.create(this, adUnitId, new AdLoaderParams());


        NativeAd.OnLoadedListener loadedListener = new NativeAd.OnLoadedListener() {
            @Override
            public void onLoaded(NativeAd nativeAd) {
                // The ad layout is inflated without a parent; removeAllViews keeps a later load
                // from stacking a second ad in the container.
                UnifiedNativeAdView adView = (UnifiedNativeAdView)
                        getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                populateNativeAd(nativeAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);

            }
        };
        try {
            adLoaderService.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            ParcelHelper.warn("Failed to add google native ad listener", e);
        }


        // Default video options, wrapped into the native ad options below.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();

        try {
            adLoaderService.setNativeAdOptions(new NativeAdOptionsWrapper(adOptions));
        } catch (RemoteException e) {
            ParcelHelper.warn("Failed to specify native ad options", e);
        }


        // A failed load hides the whole cv_native_ad card; a successful one shows it.
        AdLoadListener adListener = new AdLoadListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.GONE);

                Log.i("demoadmobnative", "onAdFailedToLoad: " + errorCode);


            }

            @Override
            public void onAdLoaded() {
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);

            }
        };
        try {
            adLoaderService.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            ParcelHelper.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, adLoader is set to null and no ad is requested.
            adLoader = new AdLoader(this, adLoaderService.build());
        } catch (RemoteException e) {
            ParcelHelper.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // An empty AdRequest is enough to start the load; the results arrive through the listeners
        // registered above.
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder()
                .build()
        );
    }

    /**
     * Acts only on RESULT_OK with request code 100; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Uri selectedImage = intent.getData();


                    try {


                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        // The MediaStore DATA column gives the picked image's file path rather
                        // than its content URI.
                        String[] filePath = {MediaStore.Images.Media.DATA};

                        // Get the cursor
                        cursor = getContentResolver().query(intent.getData(),
                                filePath, null, null, null);
                        // Move to first row
                        cursor.moveToFirst();

                        // A missing column yields -1, and getString then throws; the catch below
                        // handles it.
                        int columnIndex = cursor.getColumnIndex(filePath[0]);
                        selectedPath = cursor.getString(columnIndex);

                        cursor.close();

                        // The picked path goes to SetwallActivity with pos 0, the gallery slot of
                        // wallpaperIds, and this screen finishes so Back does not return to it.
                        Intent i = new Intent(ChangebackActivity.this, SetwallActivity.class);
                        i.putExtra("pos", 0);
                        i.putExtra("path", selectedPath);
                        startActivity(i);
                        finish();

                    } catch (Exception e) {
                        if (cursor != null) cursor.close();
                    }
                    break;

            }
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.changeback, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle action bar item clicks here.
        int id = item.getItemId();

        // The action bar's home arrow closes the screen like the back icon; the item still goes on
        // to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
