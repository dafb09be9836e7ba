// Stand-in for the maker's promotion (app-list) server, an ad service that can't be reached here:
// every fetch answers an empty list.
package o4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import p4.PromoItem;

public class AppListAdManager {

    public interface Listener {
        void onItemsLoaded(ArrayList<PromoItem> itemList);
    }

    public void fetchItems(final Context context, String path) {
        if (context instanceof Listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((Listener) context).onItemsLoaded(new ArrayList<PromoItem>());
                }
            });
        }
    }
}
