/*
 * Builds a new adapter for the block log screen and attaches it to its list view, replacing any
 * earlier adapter on each run. The adapter uses the parallel names, numbers, images, dates and
 * times lists, plus the screen's database and list view.
 */
package app.callblock.ui;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Block_log_Activity;

public class BlockLogRefreshTask implements Runnable {
    public final Block_log_Activity.LogLoadTask holder;

    public BlockLogRefreshTask(Block_log_Activity.LogLoadTask logLoadTask) {
        holder = logLoadTask;
    }

    @Override
    public void run() {
        // Logs the names list with an empty tag before the rebuild.
        Log.i("", new StringBuilder("").append(holder.blockLogActivity.names).toString());
        holder.blockLogActivity.blockLogAdapter = new BlockLogAdapter(holder.blockLogActivity, holder.blockLogActivity.names, holder.blockLogActivity.numbers, holder.blockLogActivity.images, holder.blockLogActivity.database, holder.blockLogActivity.list_block_log, holder.blockLogActivity.dates, holder.blockLogActivity.times);
        holder.blockLogActivity.list_block_log.setAdapter(holder.blockLogActivity.blockLogAdapter);
    }
}
