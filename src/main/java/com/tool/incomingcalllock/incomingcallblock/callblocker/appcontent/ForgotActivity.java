/*
 * Lets the user reset the app's stored password by choosing a security question and typing its
 * answer and a new password. onCreate fills the question spinner and attaches listeners from
 * another package to the spinner, the submit button and the three input fields, each listener
 * receiving this activity. The ForgotTask inner class shows a progress dialog and scans every row
 * of tbl_pasword in the db_call database on a background thread. Where a row's answer and question
 * both match, it rewrites the password, posts a success toast and finishes the screen. The task
 * reads selectedQuestion and the input fields directly from this activity's public fields.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.appcompat.app.AppCompatActivity;


import app.callblock.ui.ForgotFocus1Listener;
import app.callblock.ui.ForgotFocus2Listener;
import app.callblock.ui.ForgotFocus3Listener;
import app.callblock.ui.ForgotSubmitClickListener;
import app.callblock.ui.ForgotTouchListener;
import app.callblock.ui.MismatchToastRunnable;
import app.callblock.ui.PasswordChangedToastRunnable;
import app.callblock.ui.SecurityQuestionSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ForgotActivity extends AppCompatActivity {
    public EditText answerInput;
    public EditText confirmPasswordInput;
    public Cursor cursor;
    public SQLiteDatabase database;
    public String dialogTitle;
    public RelativeLayout firstLayout;
    public ImageView firstImage;
    public RelativeLayout fourthLayout;
    public ImageView fourthImage;
    /**
     * Backs the spinner adapter; onCreate clears and refills it with six entries.
     */
    public List<String> questions = new ArrayList();
    public EditText passwordInput;
    public ProgressDialog progressDialog;
    public RelativeLayout secondLayout;
    public ImageView secondImage;
    /**
     * Compared in the task against the stored question column, so it must equal one of the spinner
     * strings exactly.
     */
    public String selectedQuestion;
    public Button submitButton;
    public Spinner questionSpinner;
    public RelativeLayout thirdLayout;
    public ImageView thirdImage;

    /**
     * Posts its results as toasts through runOnUiThread because doInBackground runs on a worker
     * thread.
     */
    public class ForgotTask extends AsyncTask<Void, Void, Void> {
        public final ForgotActivity activity = ForgotActivity.this;

        @SuppressLint({"WrongThread", "WrongConstant"})
        public Void doInBackground(Void... params) {
            ForgotActivity.this.database = ForgotActivity.this.openOrCreateDatabase("db_call", MODE_APPEND, null);
            ForgotActivity.this.cursor = ForgotActivity.this.database.rawQuery("select * from tbl_pasword;", null);
            // With no rows in the table the loop is skipped and neither a success nor a mismatch
            // toast is shown.
            if (ForgotActivity.this.cursor.getCount() != 0) {
                while (ForgotActivity.this.cursor.moveToNext()) {
                    // Doubles single quotes so the value can sit inside a quoted SQL literal; for
                    // example, typed o'neil becomes o''neil.
                    String answer = ForgotActivity.this.answerInput.getText().toString().replace("'", "''");
                    Cursor rowCursor = ForgotActivity.this.cursor;
                    // The stored answer is compared with the text as typed; the escaped form is
                    // only for the quoted value in the update.
                    if (rowCursor.getString(rowCursor.getColumnIndex("answer")).equals(ForgotActivity.this.answerInput.getText().toString())) {
                        // If selectedQuestion is null, equals returns false and this row counts as
                        // a mismatch.
                        if (rowCursor.getString(rowCursor.getColumnIndex("question")).equals(ForgotActivity.this.selectedQuestion)) {
                            // Sets the new password, quote-doubled the same way, on every row
                            // whose answer equals the typed answer; the confirm field is not read
                            // here.
                            ForgotActivity.this.database.execSQL(new StringBuilder("update tbl_pasword set  password='").append(ForgotActivity.this.passwordInput.getText().toString().replace("'", "''")).append("' where answer='").append(answer).append("'").toString());
                            ForgotActivity.this.database.close();
                            ForgotActivity.this.runOnUiThread(new PasswordChangedToastRunnable(this));
                            ForgotActivity.this.finish();
                            continue;
                        }
                    }
                    // Reached for each row that fails either check, so a table with three rows and
                    // one match yields two mismatch toasts.
                    ForgotActivity.this.runOnUiThread(new MismatchToastRunnable(this));
                }
            }
            ForgotActivity.this.cursor.close();
            ForgotActivity.this.database.close();
            return null;
        }

        public void onPreExecute() {
            // Indeterminate dialog shown on the UI thread before doInBackground starts, titled
            // with dialogTitle.
            ForgotActivity.this.progressDialog = ProgressDialog.show(ForgotActivity.this, ForgotActivity.this.dialogTitle, "Please wait while sending data", true);
            super.onPreExecute();
        }

        public void onPostExecute(Void result) {
            // Closes the dialog opened in onPreExecute once the background scan returns.
            ForgotActivity.this.progressDialog.dismiss();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ((ImageView) findViewById(R.id.ic_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ForgotActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.ttff)).setText("Forgot Password");
        this.firstLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        this.secondLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
        this.thirdLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
        this.fourthLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
        this.firstImage = (ImageView) findViewById(R.id.imageView1);
        this.secondImage = (ImageView) findViewById(R.id.imageView2);
        this.thirdImage = (ImageView) findViewById(R.id.imageView3);
        this.fourthImage = (ImageView) findViewById(R.id.imageView4);
        this.answerInput = (EditText) findViewById(R.id.edit_f_ans1);
        this.confirmPasswordInput = (EditText) findViewById(R.id.edit_f_cpasswd);
        this.passwordInput = (EditText) findViewById(R.id.edit_f_passwd);
        this.questionSpinner = (Spinner) findViewById(R.id.spn_f_que1);
        this.submitButton = (Button) findViewById(R.id.btn_f_submit);
        this.questions.clear();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.questions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.questionSpinner.setAdapter(adapter);
        // Position 0 is a prompt rather than a question; the other five strings are the texts
        // matched against the question column.
        this.questions.add("Select security question");
        this.questions.add("Whats your favourite food?");
        this.questions.add("Whats your nick name?");
        this.questions.add("Whats your childhood teacher name?");
        this.questions.add("Whats your dream job?");
        this.questions.add("Whats your favourite game?");
        // A second adapter over the same list replaces the one set above, so the spinner ends up
        // bound to this one.
        ArrayAdapter<String> questionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.questions);
        questionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.questionSpinner.setAdapter(questionAdapter);
        // Each listener receives this activity instance rather than the view it is attached to.
        this.questionSpinner.setOnTouchListener(new ForgotTouchListener(this));
        this.questionSpinner.setOnItemSelectedListener(new SecurityQuestionSelectListener(this));
        this.submitButton.setOnClickListener(new ForgotSubmitClickListener(this));
        this.answerInput.setOnFocusChangeListener(new ForgotFocus1Listener(this));
        this.passwordInput.setOnFocusChangeListener(new ForgotFocus2Listener(this));
        this.confirmPasswordInput.setOnFocusChangeListener(new ForgotFocus3Listener(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.forgot, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the action bar's home item like the back icon, then still passes the item to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
