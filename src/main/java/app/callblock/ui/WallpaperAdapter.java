/*
 * Lists wallpaper images from an array of drawable resource ids, one row per id. Each row shows
 * its selection mark only when its position equals the int stored under "pos" in the "back"
 * preferences, which getView reads again for every row.
 */
package app.callblock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

public class WallpaperAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public Context context;
    public Integer[] imageIds;

    public ViewHolder holder;

    public WallpaperAdapter(Context context, Integer[] imageIds) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the resource id at that position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.wall_list, null);
        }
        this.holder = new ViewHolder();
        view.setId(i);
        this.holder.image = (ImageView) view.findViewById(R.id.img);
        this.holder.selectIcon = (ImageView) view.findViewById(R.id.img_select);
        // With no "pos" saved the default is 1, so the second image shows the mark; a saved 0
        // marks the first.
        if (this.context.getSharedPreferences("back", Context.MODE_PRIVATE).getInt("pos", 1) == i) {
            this.holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            this.holder.selectIcon.setVisibility(View.GONE);
        }
        // Unboxes the id, so a null entry in the array throws NullPointerException.
        this.holder.image.setImageResource(this.imageIds[i]);
        this.context.getSharedPreferences("back", Context.MODE_PRIVATE).getInt("pos", 0);
        return view;
    }

    public static class ViewHolder {
        public ImageView image;
        public ImageView selectIcon;
    }
}
