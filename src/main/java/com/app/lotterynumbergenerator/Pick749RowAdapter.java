/*
 * Shows a flat list of stored numbers as rows of seven, each with a serial label, seven number
 * buttons and a delete icon. The row count is the list size divided by seven. getView reads
 * entries 7p through 7p+6 for row p, showing each one higher than stored. The delete icon removes
 * those seven entries from the static Seven49.history list, notifies Seven49.adapter and redraws
 * Seven49.historyGrid at its former scroll position.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

class Pick749RowAdapter extends BaseAdapter {
    /**
     * Static: every instance uses the inflater set by the most recent constructor.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList numbers;

    public static class Pick749RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button number6;
        Button number7;
        Button rowLabel;
    }

    Pick749RowAdapter(Seven49 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A partial trailing row is dropped: 15 values give 2 rows and one value stays hidden.
        return this.numbers.size() / 7;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        // A new holder for each bind; it is not attached to the view for reuse.
        final Pick749RowHolder holder = new Pick749RowHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_749n_row, parent, false);
        }
        // num1 is the label, so the seven numbers go in num2 through num8.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.number6 = vi.findViewById(R.id.num7);
        holder.number7 = vi.findViewById(R.id.num8);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        // The label is one-based, so position 0 shows "1".
        holder.rowLabel.setText(String.valueOf(position + 1));
        // Stored values are zero-based strings: row 2 starts at index 14, and a stored "6" shows
        // as 7. This first value is read from the adapter's list; the remaining six come from
        // Seven49.history.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 7)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 4)) + 1));
        holder.number6.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 5)) + 1));
        holder.number7.setText(String.valueOf(Integer.parseInt((String) Seven49.history.get((position * 7) + 6)) + 1));
        // Set on each bind so the position it captured matches the row currently shown by a
        // recycled view.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before editing so the scroll position survives the refresh.
                int gridviewPosition = Seven49.historyGrid.getFirstVisiblePosition();
                // Seven or fewer entries is at most one row, so the list is emptied.
                if (Seven49.history.size() <= 7) {
                    Seven49.history.clear();
                } else {
                    // Removing index position*7 seven times deletes the whole row, because each
                    // removal shifts the next entry into that index: row 2 takes what was at 14
                    // through 20.
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                    Seven49.history.remove(position * 7);
                }
                Seven49.adapter.notifyDataSetChanged();
                // Forces visible cells to rebind with the shortened list before the saved row is
                // selected again.
                Seven49.historyGrid.invalidateViews();
                Seven49.historyGrid.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
