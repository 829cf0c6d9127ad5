/*
 * Shows a flat list of stored numbers as rows of six, each row with a serial label, six number
 * buttons and a delete icon. getCount turns the list length into a row count. getView maps a row
 * position to six consecutive entries. The delete icon removes those six entries from the static
 * list held by Five36, then refreshes Five36's adapter and grid, so the list is the state shared
 * with that screen.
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

class Pick536RowAdapter extends BaseAdapter {
    /**
     * Static, and reassigned by each constructor, so every instance inflates with the inflater of
     * the most recently built adapter.
     */
    private static LayoutInflater inflater = null;
    private final Context context;
    private final ArrayList numbers;

    public static class Pick536RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button number6;
        Button rowLabel;
    }

    Pick536RowAdapter(Five36 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops a partial row: 14 stored values give 2 rows, and the last two
        // values are never shown.
        return this.numbers.size() / 6;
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
        // A fresh holder is filled on every call and is not kept on the view, so each bind repeats
        // all the view lookups.
        final Pick536RowHolder holder = new Pick536RowHolder();
        // A recycled view is reused as it is; only a null view is inflated.
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_536n_row, parent, false);
        }
        // The label takes num1, so the six numbers sit in num2 through num7.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.number6 = vi.findViewById(R.id.num7);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        // Labels count from 1, so position 0 shows "1".
        holder.rowLabel.setText(String.valueOf(position + 1));
        // Stored strings are parsed and shown one higher: position 1 starts at index 6, and a
        // stored "4" shows as 5. This first value comes from the adapter's own list; the next five
        // come from Five36.historyList.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 6)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Five36.historyList.get((position * 6) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Five36.historyList.get((position * 6) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Five36.historyList.get((position * 6) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Five36.historyList.get((position * 6) + 4)) + 1));
        // The sixth value is shown as stored, with nothing added.
        holder.number6.setText(String.valueOf(Integer.parseInt((String) Five36.historyList.get((position * 6) + 5))));
        // The listener is set again on every bind, so a recycled row's icon deletes the row it is
        // showing now.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first visible row is read before the change so the scroll position can be
                // put back after the refresh.
                int gridviewPosition = Five36.historyGrid.getFirstVisiblePosition();
                // With one row or less stored, the whole list is emptied.
                if (Five36.historyList.size() <= 6) {
                    Five36.historyList.clear();
                } else {
                    // Each removal shifts later entries left, so removing index position*6 six
                    // times deletes the whole row: for position 2 this takes the entries that were
                    // at 12 through 17.
                    Five36.historyList.remove(position * 6);
                    Five36.historyList.remove(position * 6);
                    Five36.historyList.remove(position * 6);
                    Five36.historyList.remove(position * 6);
                    Five36.historyList.remove(position * 6);
                    Five36.historyList.remove(position * 6);
                }
                Five36.historyAdapter.notifyDataSetChanged();
                Five36.historyGrid.invalidateViews();
                Five36.historyGrid.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
