/*
 * Shows a flat list of stored numbers as rows of six with a serial label, six number buttons and a
 * delete icon. getView maps row position p to entries 6p through 6p+5 and shows each one higher
 * than stored. The delete icon removes those entries from the static Six45.savedSets list. It then
 * notifies Six45.setAdapter, reattaches that adapter to Six45.setsGrid and restores the earlier
 * scroll position.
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

class Pick645RowAdapter extends BaseAdapter {
    /**
     * Static, so the inflater from the last constructed adapter serves every instance.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList numbers;

    public static class Pick645RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button number6;
        Button rowLabel;
    }

    Pick645RowAdapter(Six45 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A trailing partial row is ignored: 20 values give 3 rows.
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
        // Filled anew on each call; nothing is cached on the recycled view.
        final Pick645RowHolder holder = new Pick645RowHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_645n_row, parent, false);
        }
        // The label is num1, and the six numbers are num2 through num7.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.number6 = vi.findViewById(R.id.num7);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        // Numbering starts at 1 for position 0.
        holder.rowLabel.setText(String.valueOf(position + 1));
        // A stored "9" displays as 10; row 2 starts at index 12. The first value is read through
        // the adapter's list, the other five through Six45.savedSets.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 6)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Six45.savedSets.get((position * 6) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Six45.savedSets.get((position * 6) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Six45.savedSets.get((position * 6) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Six45.savedSets.get((position * 6) + 4)) + 1));
        holder.number6.setText(String.valueOf(Integer.parseInt((String) Six45.savedSets.get((position * 6) + 5)) + 1));
        // Rebound each time a view is reused, so the position it deletes always matches the row on
        // screen.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the change because reattaching the adapter below moves the grid
                // back to the top.
                int gridviewPosition = Six45.setsGrid.getFirstVisiblePosition();
                // One row or less left: empty the list outright.
                if (Six45.savedSets.size() <= 6) {
                    Six45.savedSets.clear();
                } else {
                    // Six removals at one index delete the row as later entries shift down:
                    // position 1 takes what was at 6 through 11.
                    Six45.savedSets.remove(position * 6);
                    Six45.savedSets.remove(position * 6);
                    Six45.savedSets.remove(position * 6);
                    Six45.savedSets.remove(position * 6);
                    Six45.savedSets.remove(position * 6);
                    Six45.savedSets.remove(position * 6);
                }
                Six45.setAdapter.notifyDataSetChanged();
                // Setting the adapter again rebuilds all grid views, and setSelection then scrolls
                // back to the saved row.
                Six45.setsGrid.setAdapter(Six45.setAdapter);
                Six45.setsGrid.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
