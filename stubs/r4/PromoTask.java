// Stand-in for the one-time report to the maker's promotion server, an ad service: sends nothing.
package r4;

import android.content.Context;
import android.os.AsyncTask;

public class PromoTask extends AsyncTask<String, Void, Void> {
    public Context context;

    public PromoTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... params) {
        return null;
    }
}
