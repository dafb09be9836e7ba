// Stand-in for the maker's promotion (app-list) server, an ad service that can't be reached here:
// every fetch answers an empty list; parseApps reads a list in the JSON shape given below.
package o4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import n4.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    public interface Listener {
        void onAppsLoaded(ArrayList<AppItem> itemList, boolean isExitList);
    }

    /**
     * The server is not reached: the context, if it listens, gets an empty list, as from a reply.
     */
    public void fetchApps(final Context context, String address, final boolean isExitList) {
        if (context instanceof Listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((Listener) context).onAppsLoaded(new ArrayList<AppItem>(), isExitList);
                }
            });
        }
    }

    /**
     * Each entry is an object with "app_name", "package_name" and "app_icon"; a key it lacks
     * leaves that field empty, and an entry that is not an object throws.
     */
    public ArrayList<AppItem> parseApps(JSONArray jsonArray) throws JSONException {
        ArrayList<AppItem> itemList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            AppItem item = new AppItem();
            item.name = object.optString("app_name");
            item.packageName = object.optString("package_name");
            item.icon = object.optString("app_icon");
            itemList.add(item);
        }
        return itemList;
    }
}
