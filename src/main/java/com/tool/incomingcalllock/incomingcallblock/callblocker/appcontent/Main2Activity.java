/*
 * Shows a start screen whose single button opens the New_Setting activity.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

public class Main2Activity extends Activity {

    public Button start;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        this.start=findViewById(R.id.strat);
        this.start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Each tap starts a new New_Setting screen on top of this one, which stays in the
                // back stack.
                Intent start = new Intent(Main2Activity.this,New_Setting.class);
                startActivity(start);
            }});

    }
}
