/*
 * Shows a flat list of stored numbers as rows of five, each with a serial label, five number
 * buttons and a delete icon. The row count is the list length divided by five, and getView reads
 * the five consecutive entries of a row. Deleting removes them from the static Five47.savedRows
 * list, notifies Five47.gridAdapter and redraws Five47.gridView at its previous scroll position.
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

class Pick547RowAdapter extends BaseAdapter {
    /**
     * Shared by all instances and overwritten by each constructor.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList numbers;

    public static class Pick547RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button rowLabel;
    }

    Pick547RowAdapter(Five47 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Leftover values short of a full row are not shown: 12 values give 2 rows.
        return this.numbers.size() / 5;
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
        // The holder is rebuilt on each call rather than stored on the view.
        final Pick547RowHolder holder = new Pick547RowHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_547n_row, parent, false);
        }
        // num1 holds the row label, so the five numbers use num2 through num6.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        holder.rowLabel.setText(String.valueOf(position + 1));
        // Values are zero-based strings shown one higher: row 3 starts at index 15, and a stored
        // "0" shows as 1. Only this first value is read through the adapter's list; the other four
        // are read from Five47.savedRows.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 5)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Five47.savedRows.get((position * 5) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Five47.savedRows.get((position * 5) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Five47.savedRows.get((position * 5) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Five47.savedRows.get((position * 5) + 4)) + 1));
        // Set on every bind so the captured position matches the row a recycled view now displays.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gridviewPosition = Five47.gridView.getFirstVisiblePosition();
                // Five entries or fewer means at most one row, so clearing empties the list.
                if (Five47.savedRows.size() <= 5) {
                    Five47.savedRows.clear();
                } else {
                    // Removing at the same index five times deletes the row, since each removal
                    // pulls the next entry into that slot: position 1 removes what was at 5
                    // through 9.
                    Five47.savedRows.remove(position * 5);
                    Five47.savedRows.remove(position * 5);
                    Five47.savedRows.remove(position * 5);
                    Five47.savedRows.remove(position * 5);
                    Five47.savedRows.remove(position * 5);
                }
                Five47.gridAdapter.notifyDataSetChanged();
                // Redraws visible cells even when the row count is unchanged, then the saved first
                // row is selected again.
                Five47.gridView.invalidateViews();
                Five47.gridView.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
