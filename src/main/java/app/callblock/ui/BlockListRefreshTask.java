/*
 * Builds a new adapter for the block list screen and attaches it to the list view. The adapter
 * uses the screen's parallel names, numbers and images lists, its database and its list view, so
 * each run replaces the previous adapter.
 */
package app.callblock.ui;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Manage_block_Activity;

public class BlockListRefreshTask implements Runnable {
    public final Manage_block_Activity.BlockListTask holder;

    public BlockListRefreshTask(Manage_block_Activity.BlockListTask blockListTask) {
        holder = blockListTask;
    }

    @Override
    public void run() {
        // Logs the names list with an empty tag before the rebuild.
        Log.i("", new StringBuilder("").append(holder.manageBlockActivity.names).toString());
        holder.manageBlockActivity.blockAdapter = new ManageBlockAdapter(holder.manageBlockActivity, holder.manageBlockActivity.names, holder.manageBlockActivity.numbers, holder.manageBlockActivity.images, holder.manageBlockActivity.database, holder.manageBlockActivity.listView);
        holder.manageBlockActivity.listView.setAdapter(holder.manageBlockActivity.blockAdapter);
    }
}
