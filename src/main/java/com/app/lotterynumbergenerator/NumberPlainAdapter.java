package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Read-only number rows showing a one-based index and the text. Accepts any List, not only
 * ArrayList.
 */
public class NumberPlainAdapter extends BaseAdapter {

    private List items;
    private Context context;
    private LayoutInflater inflater;

    NumberPlainAdapter(NumberG ctx, List list) {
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
        // Returns the position, not the entry; getItemId does the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        NumberViewHolder listNumberPlainViewHolder = new NumberViewHolder();
        if (v == null) {
            v = inflater.inflate(R.layout.layout_manual_plain, viewGroup, false);
        }
        listNumberPlainViewHolder.indexView = v.findViewById(R.id.num_index);
        listNumberPlainViewHolder.textView = v.findViewById(R.id.num_text);

        listNumberPlainViewHolder.indexView.setText((i + 1) + "-");
        // Entries must be CharSequence instances such as String, or the cast fails.
        listNumberPlainViewHolder.textView.setText((CharSequence) items.get(i));

        return v;
    }

    public static class NumberViewHolder {
        TextView indexView;
        TextView textView;
    }
}
