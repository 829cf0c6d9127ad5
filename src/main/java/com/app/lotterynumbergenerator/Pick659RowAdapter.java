/*
 * Shows a flat list of stored numbers as rows of six, with a serial label, six number buttons and
 * a delete icon. Position p maps to entries 6p through 6p+5, each shown one higher than stored.
 * Deleting removes those six from the static Six59.picks list, notifies Six59.pickAdapter and
 * redraws Six59.pickGrid at its previous scroll position.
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

class Pick659RowAdapter extends BaseAdapter {
    /**
     * Static and overwritten by each constructor, so all instances share the latest inflater.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList numbers;

    public static class Pick659RowHolder {
        ImageView deleteButton;
        Button number1;
        Button number2;
        Button number3;
        Button number4;
        Button number5;
        Button number6;
        Button rowLabel;
    }

    Pick659RowAdapter(Six59 activity, ArrayList numbers) {
        this.numbers = numbers;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Only full rows count: 25 values give 4 rows.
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
        // Rebuilt each call instead of being stored on the view.
        final Pick659RowHolder holder = new Pick659RowHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.pick_649n_row, parent, false);
        }
        // num1 is the row label; num2 through num7 carry the numbers.
        holder.rowLabel = vi.findViewById(R.id.num1);
        holder.number1 = vi.findViewById(R.id.num2);
        holder.number2 = vi.findViewById(R.id.num3);
        holder.number3 = vi.findViewById(R.id.num4);
        holder.number4 = vi.findViewById(R.id.num5);
        holder.number5 = vi.findViewById(R.id.num6);
        holder.number6 = vi.findViewById(R.id.num7);
        holder.deleteButton = vi.findViewById(R.id.btnDeleteRow);
        holder.rowLabel.setText(String.valueOf(position + 1));
        // A stored "0" shows as 1; row 5 starts at index 30. The first value is read through the
        // adapter's list, the other five through Six59.picks.
        holder.number1.setText(String.valueOf(Integer.parseInt((String) this.numbers.get(position * 6)) + 1));
        holder.number2.setText(String.valueOf(Integer.parseInt((String) Six59.picks.get((position * 6) + 1)) + 1));
        holder.number3.setText(String.valueOf(Integer.parseInt((String) Six59.picks.get((position * 6) + 2)) + 1));
        holder.number4.setText(String.valueOf(Integer.parseInt((String) Six59.picks.get((position * 6) + 3)) + 1));
        holder.number5.setText(String.valueOf(Integer.parseInt((String) Six59.picks.get((position * 6) + 4)) + 1));
        holder.number6.setText(String.valueOf(Integer.parseInt((String) Six59.picks.get((position * 6) + 5)) + 1));
        // Reattached on every bind so the captured position follows the row a recycled view now
        // shows.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read first so the grid can return to the same place after the refresh.
                int gridviewPosition = Six59.pickGrid.getFirstVisiblePosition();
                // With one row or less, the list is cleared rather than trimmed.
                if (Six59.picks.size() <= 6) {
                    Six59.picks.clear();
                } else {
                    // Later entries slide left after each removal, so six removals at position*6
                    // delete exactly one row: row 1 takes what was at 6 through 11.
                    Six59.picks.remove(position * 6);
                    Six59.picks.remove(position * 6);
                    Six59.picks.remove(position * 6);
                    Six59.picks.remove(position * 6);
                    Six59.picks.remove(position * 6);
                    Six59.picks.remove(position * 6);
                }
                Six59.pickAdapter.notifyDataSetChanged();
                // invalidateViews forces visible cells to rebind, then the saved first row is
                // selected again.
                Six59.pickGrid.invalidateViews();
                Six59.pickGrid.setSelection(gridviewPosition);
            }
        });
        return vi;
    }
}
