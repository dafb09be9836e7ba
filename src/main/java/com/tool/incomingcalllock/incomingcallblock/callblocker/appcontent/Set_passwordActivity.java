/*
 * Sets or changes the lock PIN. onCreate reads the "title" extra; exactly "Change Password" turns
 * on changeMode, which shows the old-PIN row and the forgot link. Submit goes to
 * PermissionRequestClickListener. onRequestPermissionsResult calls onPermissionsGranted only for
 * request code 1 with every permission granted. onPermissionsGranted validates the fields and
 * starts PasswordSaveOwner, which checks the confirmation, replaces the single tbl_pasword row,
 * posts a toast task and finishes.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.AnswerFocusListener;
import app.callblock.ui.FieldTouchListener;
import app.callblock.ui.ForgotPasswordClickListener;
import app.callblock.ui.PasswordChangedToast;
import app.callblock.ui.PasswordFocus1Listener;
import app.callblock.ui.PasswordFocus2Listener;
import app.callblock.ui.PasswordFocus3Listener;
import app.callblock.ui.PasswordMismatchToast;
import app.callblock.ui.PasswordSavedTask;
import app.callblock.ui.PermissionRequestClickListener;
import app.callblock.ui.SpinnerSelectionListener;

/**
 * Sets the four-digit PIN of the lock screen with a security question, or changes it ("Change
 * Password" title), which asks for the current PIN first.
 */
public class Set_passwordActivity extends AppCompatActivity {
    /**
     * Five runtime permissions, kept public and static so other classes can read them.
     */
    public static String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
            "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * True only when the title is exactly "Change Password"; a null title gives false.
     */
    public boolean changeMode;
    /**
     * Null until set; null and the placeholder "Select security question" both count as empty in
     * onPermissionsGranted.
     */
    public String selectedQuestion;
    public RelativeLayout firstPasswordLayout, secondPasswordLayout, thirdPasswordLayout, questionLayout, answerLayout;
    public ImageView firstPasswordImage, secondPasswordImage, thirdPasswordImage, questionImage, answerImage;
    public EditText oldPasswordInput, passwordInput, confirmPasswordInput, answerInput;
    public Spinner questionSpinner;

    /**
     * Writes the PIN, question and answer in place of any earlier row.
     */
    public class PasswordSaveOwner extends AsyncTask<Void, Void, Void> {
        /**
         * Outer-activity reference passed along to the toast tasks.
         */
        public final Set_passwordActivity passwordActivity = Set_passwordActivity.this;

        @SuppressLint({"WrongThread", "WrongConstant"})
        @Override
        public Void doInBackground(Void... params) {
            String password = passwordInput.getText().toString();
            // The confirmation is compared only here: "1234" against "1243" posts the mismatch
            // toast and writes nothing.
            if (!password.equals(confirmPasswordInput.getText().toString())) {
                runOnUiThread(new PasswordMismatchToast(this));
                return null;
            }
            SQLiteDatabase database = openOrCreateDatabase("db_call", MODE_APPEND, null);
            // Deleting first leaves at most one row, so Lockscreen.readPassword, which reads the
            // first row, gets this PIN.
            database.execSQL("delete from tbl_pasword");
            // Columns in order: PIN, question, answer, bound as arguments rather than pasted into
            // the SQL.
            database.execSQL("insert into tbl_pasword values(?,?,?);",
                    new Object[]{password, selectedQuestion, answerInput.getText().toString()});
            database.close();
            // Which task is posted depends only on changeMode.
            runOnUiThread(changeMode ? new PasswordChangedToast(this) : new PasswordSavedTask(this));
            finish();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        String title = getIntent().getStringExtra("title");
        // The literal is on the left so a missing title gives false instead of throwing.
        changeMode = "Change Password".equals(title);
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        firstPasswordLayout = findViewById(R.id.rl_old_pswd);
        secondPasswordLayout = findViewById(R.id.rl_pswd);
        thirdPasswordLayout = findViewById(R.id.rl_cpswd);
        questionLayout = findViewById(R.id.rl_que);
        answerLayout = findViewById(R.id.rl_ans);
        firstPasswordImage = findViewById(R.id.img_old_pswd);
        secondPasswordImage = findViewById(R.id.img_pswd);
        thirdPasswordImage = findViewById(R.id.img_cpswd);
        questionImage = findViewById(R.id.img_que);
        answerImage = findViewById(R.id.img_ans);
        oldPasswordInput = findViewById(R.id.edit_old_pswd);
        passwordInput = findViewById(R.id.edit_pswd);
        confirmPasswordInput = findViewById(R.id.edit_cpswd);
        answerInput = findViewById(R.id.edit_ans);
        questionSpinner = findViewById(R.id.spn_que);

        // The questions come from the security_questions array resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.security_questions,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(adapter);
        questionSpinner.setOnTouchListener(new FieldTouchListener(this));
        questionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        oldPasswordInput.setOnFocusChangeListener(new PasswordFocus1Listener(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocus2Listener(this));
        confirmPasswordInput.setOnFocusChangeListener(new PasswordFocus3Listener(this));
        answerInput.setOnFocusChangeListener(new AnswerFocusListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new PermissionRequestClickListener(this));
        findViewById(R.id.txt_forgot).setOnClickListener(new ForgotPasswordClickListener(this));
        // Setting a first PIN has no current one to type and none to forget.
        int changeOnly = changeMode ? View.VISIBLE : View.GONE;
        // Both views use the same visibility, so they show or hide together.
        firstPasswordLayout.setVisibility(changeOnly);
        findViewById(R.id.txt_forgot).setVisibility(changeOnly);
    }

    /**
     * Checks the fields once the permissions the lock needs are granted, then saves.
     */
    @SuppressLint("WrongConstant")
    public void onPermissionsGranted() {
        // Stays null only if every check below passes; otherwise it holds the first failure found.
        String message = null;
        // The old-PIN field counts only in change mode; the placeholder question text is matched
        // ignoring case.
        if (selectedQuestion == null || selectedQuestion.equalsIgnoreCase("Select security question")
                || passwordInput.length() == 0 || confirmPasswordInput.length() == 0 || answerInput.length() == 0
                || (changeMode && oldPasswordInput.length() == 0)) {
            message = "Fields can not be empty";
        } else if (passwordInput.length() != 4) {
            // The lock screen has four dots and checks the PIN at the fourth digit.
            message = "Password must be 4 digits";
        } else if (changeMode && !oldPasswordInput.getText().toString().equals(Lockscreen.readPassword(this))) {
            // With no stored PIN, readPassword returns null and any old PIN typed is reported as
            // wrong.
            message = "Old password is wrong";
        }
        if (message != null) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The save runs on a background thread.
        new PasswordSaveOwner().execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, as is an empty result, which Android returns when the
        // request is interrupted.
        if (requestCode != 1 || grantResults.length == 0) {
            return;
        }
        // One denial is enough to stop before saving.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions are needed to lock calls", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        onPermissionsGranted();
    }
}
