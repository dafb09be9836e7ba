/*
 * Keeps a local SQLite BlackList table and the system blocked-numbers provider in step. open()
 * must run first to create the helper and the writable database that the other methods use; before
 * that, table access fails, silently where a try block wraps it. pushNewNumbers copies table
 * numbers missing from the provider into it. pullBlockedNumbers copies provider numbers missing
 * from the table back, looking up a contact name for each. addNumber and removeNumber change both
 * stores, provider first, so a provider failure leaves the table untouched.
 */
package app.blacklist;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract.PhoneLookup;

public class CallBlockManager{
    /**
     * Used for the content resolver, for permission checks and to build the database helper.
     */
    public final Context context;
    // Database fields
    public SQLiteDatabase database;
    /**
     * The helper and the database are both set only by open(), and each is null until then.
     */
    public BlackListDbHelper dbHelper;
    public CallBlockManager(Context context){
        this.context=context;
    }
    /**
     * Sends the provider every table number it lacks. The provider's numbers are first gathered
     * into a comma list of SQL-quoted literals, so 555 and 777 give '555','777'. That list becomes
     * the body of a NOT IN filter on the table. When the provider returns no numbers, the filter
     * is skipped and pushBlackList sends the whole table instead. Exceptions are swallowed.
     */
    public void pushNewNumbers(){
        String blockedCondition ="";
        try {
            //Query blocked numbers
            Cursor myCursor=context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER},
                    null,
                    null,
                    null);
            // An empty cursor adds nothing to the list, and is closed all the same.
            if ((myCursor != null)&&(myCursor.getCount()>0)) {
                for (int cursorIndex = 0; cursorIndex < myCursor.getCount(); cursorIndex++){
                    myCursor.moveToNext();
                    String number=myCursor.getString(myCursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));

                    // sqlEscapeString wraps the number in single quotes and doubles any quote
                    // inside it, so each entry is a single literal in the SQL list.
                    blockedCondition+=DatabaseUtils.sqlEscapeString(number);
                    // A comma follows every entry except the last.
                    if (cursorIndex!=(myCursor.getCount()-1)) blockedCondition+=",";
                }
            }
            if (myCursor != null) myCursor.close();
            //Query database to check for unblocked blacklist numbers, and add to blocked numbers if new,
            if (blockedCondition.length()>0){
                // Rows whose number the provider already holds are filtered out here, so only
                // numbers new to the provider are inserted.
                Cursor newCursor=database.query("BlackList",new String[]{"PhoneNumber"},"PhoneNumber NOT IN (" + blockedCondition + ")",null,
                        null, null, null);
                if ((newCursor != null)&&(newCursor.getCount()>0)){
                    while (newCursor.moveToNext()){
                        String number=newCursor.getString(newCursor.getColumnIndexOrThrow("PhoneNumber"));
                        // Insert number into BlockedNumber database
                        ContentValues myValues=new ContentValues();
                        myValues.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                        context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, myValues);
                    }
                }
                newCursor.close();
            }
            else pushBlackList();
        }catch (Exception e){

        }
    }

    /**
     * Works like pushNewNumbers in the other direction. Table numbers form the NOT IN list applied
     * to the provider query. Each provider number that is not yet in the table goes through
     * addNumber, which writes to the provider as well as the table, together with a contact name
     * when one is found.
     */
    public void pullBlockedNumbers(){
        String blacklistCondition="";
        try {
            //Query blacklist database for all numbers
            Cursor blackCursor=queryBlackList();
            //Build a quoted list of the blacklist numbers to exclude from the blocked numbers query
            if (blackCursor.getCount()>0){
                for (int cursorIndex = 0; cursorIndex < blackCursor.getCount(); cursorIndex++){
                    blackCursor.moveToNext();
                    String number=blackCursor.getString(blackCursor.getColumnIndexOrThrow("PhoneNumber"));

                    blacklistCondition+=DatabaseUtils.sqlEscapeString(number);
                    if (cursorIndex!=(blackCursor.getCount()-1)) blacklistCondition+=",";
                }
            }
            blackCursor.close();

            //Query Blocked numbers database for any new numbers, and add to blacklist database if new
            if (blacklistCondition.length()>0){
                Cursor newCursor=context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER},
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER+" NOT IN (" + blacklistCondition + ")",
                        null,
                        null);
                if ((newCursor != null)&&(newCursor.getCount()>0)){

                    while (newCursor.moveToNext()){
                        String number=newCursor.getString(newCursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));

                        // Find name based on number
                        String name="";
                        // The name lookup runs only when READ_CONTACTS is granted. Without it, or
                        // with no matching contact, the name stays empty and the adapter hides the
                        // name line.
                        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){
                            // PhoneLookup matches the encoded number against contact phone
                            // numbers, and only the display name from the first result row is
                            // used.
                            Uri contactUri=Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,Uri.encode(number));
                            String[] projection={PhoneLookup.DISPLAY_NAME};
                            Cursor contactCursor=context.getContentResolver().query(contactUri,projection,null,null,null);
                            if (contactCursor!=null){
                                if (contactCursor.moveToFirst()){
                                    name=contactCursor.getString(contactCursor.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));
                                }
                                contactCursor.close();
                            }
                        }
                        // Insert number into call blocking database
                        addNumber(number, name);
                    }
                }
                if (newCursor != null) newCursor.close();
            }
            else{
                //Blacklist is empty, so take over every number from the blocked numbers provider
                Cursor newCursor=context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER},
                        null,
                        null,
                        null);
                if ((newCursor != null)&&(newCursor.getCount()>0)){

                    while (newCursor.moveToNext()){
                        String number=newCursor.getString(newCursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));

                        // Find name based on number
                        String name="";
                        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){
                            Uri contactUri=Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,Uri.encode(number));
                            String[] projection={PhoneLookup.DISPLAY_NAME};
                            Cursor contactCursor=context.getContentResolver().query(contactUri,projection,null,null,null);
                            if (contactCursor!=null){
                                if (contactCursor.moveToFirst()){
                                    name=contactCursor.getString(contactCursor.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));
                                }
                                contactCursor.close();
                            }
                        }
                        // Insert number into call blocking database
                        addNumber(number, name);
                    }
                }
                if (newCursor != null) newCursor.close();
            }

        }catch (Exception e){

        }
    }

    /**
     * Returns 0 when the provider insert yields no URI, leaving the table untouched. Otherwise it
     * returns the table insert's result: the new row id, or -1 if that insert fails. Such a
     * failure happens, for example, when the UNIQUE PhoneNumber column already holds the number,
     * and by then the provider insert has already happened.
     */
    public long addNumber(String number, String name){
        ContentValues myValues;
        //Insert number into blockednumbers provider first, a null URI means the insert failed
        myValues=new ContentValues();
        myValues.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        Uri addURI = context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, myValues);
        if (addURI==null)
            return 0;

        myValues=new ContentValues();
        myValues.put("PhoneNumber",number);
        myValues.put("CallerName",name);
        return database.insert("BlackList",null,myValues);
    }

    /**
     * Returns newest rows first, since _id grows with each insert. The columns match what the
     * adapter and the sync methods read.
     */
    public Cursor queryBlackList(){
        return database.query("BlackList",new String[]{"_id","PhoneNumber","CallerName"},null,null,
                null, null, "_id DESC");
    }
    /**
     * The provider insert supplies a row URI for the number, and the delete then removes that row;
     * a null URI returns false before the table changes. The result reflects only whether a table
     * row with this id was deleted, so id and number must refer to the same entry.
     */
    public boolean removeNumber(long id, String number){
        ContentValues myValues;
        Uri uriBlocked;
        myValues=new ContentValues();
        myValues.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        uriBlocked = context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, myValues);
        if (uriBlocked==null)
            return false;
        context.getContentResolver().delete(uriBlocked, null, null); //Delete from Blocked numbers database
        // The id is a long, so concatenating it into the where clause gives a plain numeric test
        // such as _id=42.
        return database.delete("BlackList","_id="+id,null)>0;
    }

    /**
     * On first use, the helper creates the database file and table through its onCreate.
     */
    public void open() {
        dbHelper = new BlackListDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Sends every table number to the provider without checking which numbers it already holds,
     * and swallows any failure.
     */
    public final void pushBlackList(){
        try {
            //Push every blacklist number into the blocked numbers provider
            Cursor myCursor=queryBlackList();
            if (myCursor.getCount()>0){
                while (myCursor.moveToNext()){
                    String number=myCursor.getString(myCursor.getColumnIndexOrThrow("PhoneNumber"));
                    // Insert number into BlockedNumber database
                    ContentValues myValues=new ContentValues();
                    myValues.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                    context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, myValues);
                }
            }
            myCursor.close();
        }catch (Exception e){

        }
    }

    /*=========================================================================================
    ================================  Internal SQLlite class ==================================
    ========================================================================================= */
    public static class BlackListDbHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME="SuperCallBlocker";
        private static final int DATABASE_VERSION=1;
        /**
         * PhoneNumber is UNIQUE and not null, so inserting the same number a second time fails
         * instead of adding a duplicate row.
         */
        private static final String BlackList_CREATE="create table BlackList (_id integer primary key autoincrement, "+"PhoneNumber text UNIQUE not null, "+ "CallerName text);";

        public BlackListDbHelper(Context context){
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(BlackList_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and all its rows before recreating it empty.
            db.execSQL("DROP TABLE IF EXISTS BlackList");
            onCreate(db);
        }

    }
}
