/*
 * After 1500 ms, posted through a Handler on the main thread, it sets RESULT_OK and finishes, so
 * the starter's onActivityResult sees success.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

/**
 * Shows a thank-you text, then closes itself with RESULT_OK after a short delay.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_thank_you);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 1500L);
    }
}
