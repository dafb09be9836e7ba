/*
 * Binds rows of a blacklist cursor to list item views, one row per position. getView moves the
 * shared cursor to the requested position and reuses or inflates an item layout through a
 * ViewHolder kept in the view's tag. It then fills in the number, an avatar background chosen from
 * the number's last character, and an optional caller name. Row highlighting reads the selection
 * set held in MainActivity, so changes to that set show only when the list binds its rows again.
 */
package app.blacklist;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker.MainActivity;

public class BlackListAdapter extends BaseAdapter {
    public Context context;
    public Cursor cursor;

    /**
     * Caches the child views of one inflated item so that recycled rows skip repeated findViewById
     * lookups; it is stored in the row view's tag and read back from there.
     */
    public class ViewHolder{
        public TextView numberView;
        public TextView callerName;
        public ImageView avatar;
        public RelativeLayout itemLayout;
    }

    public BlackListAdapter(Context context, Cursor cursor){
        this.context=context;
        this.cursor=cursor;
    }

    @Override
    public int getCount() {
        // The row count follows the cursor directly, giving one list row per cursor row.
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same row only while the cursor order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cursor is shared state, and every read below depends on this move to the row for
        // this position.
        cursor.moveToPosition(position);
        final ViewHolder holder;
        // A null convertView means no recycled row is available, so a new item is inflated and
        // given a holder; otherwise the holder attached at its inflation is reused.
        if (convertView == null)
        {
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.blacklist_item,parent,false);
            holder=new ViewHolder();
            holder.numberView=(TextView) convertView.findViewById(R.id.blacklistNumber);
            holder.callerName=(TextView) convertView.findViewById(R.id.blacklistCallerName);
            holder.avatar=(ImageView) convertView.findViewById(R.id.textAvatar);
            holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.blacklistItem);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // The mapper turns the number's last character into a digit from 0 to 9, which selects the
        // avatar drawable.
        KeypadDigitMapper digitMapper=new KeypadDigitMapper();
        //Set color based on if item is selected
        if (MainActivity.selectedPositions.contains(String.valueOf(position))){
            // Both branches set a colour because a recycled view keeps the background of the row
            // it last showed. Positions are compared as strings, so position 3 matches "3".
            holder.itemLayout.setBackgroundColor(context.getColor(R.color.list_item_selected_background));
        }else{
            holder.itemLayout.setBackgroundColor(context.getColor(R.color.list_item_background));
        }
        // Any failure is swallowed, such as a missing column, or an empty number where charAt(-1)
        // throws. The row is then returned with whatever had been bound so far.
        try {
            //Set number text
            String number=cursor.getString(cursor.getColumnIndexOrThrow("PhoneNumber"));
            holder.numberView.setText(number);
            //Pick avatar background from the last character of the number
            int digit=digitMapper.toDigit(String.valueOf(number.charAt(number.length()-1)));
            Resources resources = context.getResources();
            // The drawable is looked up by name at run time, so a number ending in 7 selects
            // round_7. Letters map to 8 or 9, so the name always ends in a single digit.
            holder.avatar.setBackgroundResource(resources.getIdentifier("round_"+digit,
                    "drawable", context.getPackageName()));
            //Add caller name if exists
            String name=cursor.getString(cursor.getColumnIndexOrThrow("CallerName"));
            if (name.length()>0){
                //Set name text, show it and set correct center padding
                holder.callerName.setVisibility(View.VISIBLE);
                holder.callerName.setText(name);
                // Padding is reset as well as set, since a recycled view may still carry the
                // padding of a nameless row.
                holder.numberView.setPadding(0,0,0,0);
            }else{
                holder.callerName.setVisibility(View.GONE);
                // With no name line, the number gets 8dp of top padding, converted to pixels by
                // screen density; a density of 2.0 gives 16px.
                holder.numberView.setPadding(0,Math.round(8*context.getResources().getDisplayMetrics().density),0,0);
            }
        }catch (Exception e){

        }
        return convertView;
    }
}
