/*
 * Feeds a list view from strings that each pack a label and a value joined by the marker "!@#%".
 * Each string is split when its row is drawn. Rows whose label part is "Gsection" act as headers
 * and show only the value. The inflater and the draw counter are static, so each new adapter
 * replaces the values any earlier adapter set.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {

    private ArrayList items;
    private static LayoutInflater inflater;
    private static int renderCount;
    private Context context;

    GroupListAdapter(GroupMakerG ctx, ArrayList list) {
        items = list;
        context = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Restarts the tally of rows drawn, which getView raises by one on each call.
        renderCount = 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the stored string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        renderCount++;

        View v = view;
        GroupViewHolder listEntryViewHolder = new GroupViewHolder();
        if (v == null) {
            v = inflater.inflate(R.layout.layout_list_r, viewGroup, false);
        }

        listEntryViewHolder.label = v.findViewById(R.id.label);
        listEntryViewHolder.value = v.findViewById(R.id.value);

        String item = (String) items.get(i);
        // split treats the marker as a regex, and none of its four characters is special there, so
        // "A!@#%7" gives ["A", "7"]. A string with no marker has no parts[1], so the next lines
        // throw.
        String[] parts = item.split("!@#%");

        // Section header rows show no label
        if (parts[0].equals("Gsection")) {
            listEntryViewHolder.label.setText("");
            listEntryViewHolder.value.setText(parts[1]);
        } else {
            listEntryViewHolder.label.setText(parts[0]);
            listEntryViewHolder.value.setText(parts[1]);
        }

        return v;
    }

    public static class GroupViewHolder {
        TextView label;
        TextView value;
    }
}
