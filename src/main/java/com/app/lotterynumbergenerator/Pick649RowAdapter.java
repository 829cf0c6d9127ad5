/*
 * Shows a flat list of stored numbers as rows of six with a serial label, six number buttons and a
 * delete icon. Row position p reads entries 6p through 6p+5 and displays each one higher than
 * stored. The delete icon removes that row from the static Six49.savedNumbers list. It then
 * notifies Six49.numberAdapter, reattaches it to Six49.resultGrid and scrolls back to the row that
 * was first visible.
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

class Pick649RowAdapter extends BaseAdapter {
    /**
     * One static inflater, replaced each time an adapter is constructed.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList numbers;

    public static class Pick649RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button number6;
        Button rowLabel;
    }

    Pick649RowAdapter(Six49 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Entries beyond the last full row are not listed: 17 values give 2 rows.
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
        // A new holder per call; lookups run on every bind, recycled or not.
        final Pick649RowHolder holder = new Pick649RowHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_649n_row, parent, false);
        }
        // num1 is the label, so the numbers fill num2 through num7.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.number6 = vi.findViewById(R.id.num7);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        holder.rowLabel.setText(String.valueOf(position + 1));
        // A stored "48" shows as 49, and row 4 begins at index 24. This value comes from the
        // adapter's list, the next five from Six49.savedNumbers.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 6)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Six49.savedNumbers.get((position * 6) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Six49.savedNumbers.get((position * 6) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Six49.savedNumbers.get((position * 6) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Six49.savedNumbers.get((position * 6) + 4)) + 1));
        holder.number6.setText(String.valueOf(Integer.parseInt((String) Six49.savedNumbers.get((position * 6) + 5)) + 1));
        // Replaced on every bind so a recycled row never deletes the row it showed before.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept because reattaching the adapter resets the scroll to the top.
                int gridviewPosition = Six49.resultGrid.getFirstVisiblePosition();
                // At most one row stored, so clearing removes it.
                if (Six49.savedNumbers.size() <= 6) {
                    Six49.savedNumbers.clear();
                } else {
                    // The same index is removed six times; each removal shifts the next entry of
                    // the row into place, so row 3 takes what was at 18 through 23.
                    Six49.savedNumbers.remove(position * 6);
                    Six49.savedNumbers.remove(position * 6);
                    Six49.savedNumbers.remove(position * 6);
                    Six49.savedNumbers.remove(position * 6);
                    Six49.savedNumbers.remove(position * 6);
                    Six49.savedNumbers.remove(position * 6);
                }
                Six49.numberAdapter.notifyDataSetChanged();
                // Reattaching rebuilds every cell; the following setSelection restores the saved
                // first visible row.
                Six49.resultGrid.setAdapter(Six49.numberAdapter);
                Six49.resultGrid.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
