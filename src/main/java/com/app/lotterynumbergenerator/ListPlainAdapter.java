/*
 * Shows items as a read-only numbered list, one row each with its 1-based position and text, and
 * no click handling.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListPlainAdapter extends BaseAdapter{

    ArrayList items;
    Context context;
    /**
     * Static, so each new adapter replaces the inflater that earlier instances use.
     */
    private static LayoutInflater inflater;

    ListPlainAdapter(ListG ctx, ArrayList list){
        items = list;
        context = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the item.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        View v = view;
        PlainViewHolder listPlainViewHolder = new PlainViewHolder();
        if (v == null) {
            v = inflater.inflate(R.layout.list_plain, viewGroup, false);
        }

        listPlainViewHolder.indexView = v.findViewById(R.id.lp_index);
        listPlainViewHolder.textView = v.findViewById(R.id.lp_text);
        // Position 0 shows as "1-", position 4 as "5-".
        listPlainViewHolder.indexView.setText((i+1) + "-");
        listPlainViewHolder.textView.setText((CharSequence) items.get(i));
        return v;
    }

    public static class PlainViewHolder{
        TextView indexView;
        TextView textView;
    }
}
