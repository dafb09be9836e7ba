package l4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import java.util.ArrayList;

import n4.AppItem;

/**
 * Promoted apps, one row each with a placeholder icon and the app's name; a tap opens the app's
 * store page.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {
    public Context context;
    public ArrayList<AppItem> items;

    public AppAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ad_app_item, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // Final so the click listener can capture it; rebinding a recycled holder replaces the old
        // listener.
        final AppItem item = items.get(position);
        holder.nameText.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Thrown when no installed app handles the market scheme.
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refresh() {
        // Redraws every row.
        notifyDataSetChanged();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public AppHolder(View view) {
            super(view);
            // Both views come from the ad_app_item layout inflated in onCreateViewHolder.
            iconView = (ImageView) view.findViewById(R.id.iv_app_icon);
            nameText = (TextView) view.findViewById(R.id.tv_app_name);
        }
    }
}
