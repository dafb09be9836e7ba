/*
 * Holds a start button that opens Main2Activity without finishing this screen, which stays on the
 * back stack beneath it.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Main2Activity;

/**
 * Third splash: its start button opens the app's main screen; back answers 101, which the second
 * splash reads as "open the exit screen".
 */
public class ThirdSplashActivity extends AppCompatActivity {

    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_third);

        startButton = (Button) findViewById(R.id.btn_third_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThirdSplashActivity.this, Main2Activity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finishing here returns result code 101 to the
        // activity that started this one.
        setResult(101);
        finish();
    }
}
