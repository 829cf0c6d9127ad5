/*
 * Shows the pool of number strings as numbered rows with delete and long-press edit. Both actions
 * write into the static fields of NumberG. They update the pool, its count and its running sum,
 * then wipe the current draw (drawCount, picked list, pick grid and pick totals), because a draw
 * made from the old pool no longer matches it. The edit dialog accepts only non-blank values that
 * parse as int, so the sum loops can parse every entry.
 */
package com.app.lotterynumbergenerator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class NumberEntryAdapter extends BaseAdapter {

    ArrayList items;
    Context context;
    /**
     * Static, so each constructor replaces the inflater that earlier instances use.
     */
    private static LayoutInflater inflater;

    NumberEntryAdapter(NumberG ctx, ArrayList list) {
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
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        View v = view;
        final NumberEntryViewHolder listNumberEntryViewHolder = new NumberEntryViewHolder();
        if (v == null) {
            v = inflater.inflate(R.layout.layout_manual, viewGroup, false);
        }
        listNumberEntryViewHolder.indexView = v.findViewById(R.id.nplain_index);
        listNumberEntryViewHolder.textView = v.findViewById(R.id.nplain_text);
        listNumberEntryViewHolder.deleteButton = v.findViewById(R.id.ne_delete);

        // Numbers are 1-based, so position 0 reads "1-".
        listNumberEntryViewHolder.indexView.setText((i + 1) + "-");
        listNumberEntryViewHolder.textView.setText((CharSequence) items.get(i));

        // The listener is rebuilt on every bind, so position i always matches the row as drawn
        // now.
        listNumberEntryViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes from NumberG.allNumbers rather than from items. The grid updates only if
                // both are the same list.
                NumberG.allNumbers.remove(i);
                NumberG.numberGrid.invalidateViews();

                if (!NumberG.allNumbers.isEmpty()) {
                    NumberG.countView.setText(String.valueOf(NumberG.allNumbers.size()));
                } else {
                    NumberG.countView.setText(String.valueOf(0));
                }
                // The total is recomputed from scratch in a long, so sums past int range still add
                // up. Entries "5" and "7" give 12, and an empty pool gives 0.
                long sum = 0;
                for (int j = 0; j < NumberG.allNumbers.size(); j++) {
                    sum += Integer.parseInt((String) NumberG.allNumbers.get(j));
                }
                NumberG.sumView.setText(String.valueOf(sum));

                // The earlier draw came from the old pool, so the draw count, pick grid, pick sum
                // and pick count all return to zero.
                NumberG.drawCount = 0;
                NumberG.pickGrid.setAdapter(null);
                NumberG.pickSumView.setText("0");
                NumberG.pickCountView.setText(String.valueOf(NumberG.drawCount));

                if (!NumberG.picked.isEmpty()) {
                    NumberG.picked.clear();
                }
            }
        });

        listNumberEntryViewHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A one-element array lets the OK listener add into a value from this scope, since
                // captured locals must be effectively final.
                final long[] sum = {0};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.title_edit));
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit, viewGroup.findViewById(android.R.id.content), false);
                final EditText text = v.findViewById(R.id.text1);
                text.setText(String.valueOf(NumberG.allNumbers.get(i)));

                // Kept so that OK can skip all updates when nothing changed.
                final String originalText = String.valueOf(NumberG.allNumbers.get(i));

                builder.setView(v);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String newVal = text.getText().toString();
                        if (newVal.trim().equals("")) {
                            Toast toast = Toast.makeText(context, context.getString(R.string.invalid_name), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        // A value that is not a whole number within int range could not be summed.
                        try {
                            // "-4" passes, while "1.5", "abc" and "3000000000" (above 2147483647)
                            // fail.
                            Integer.parseInt(newVal);
                        } catch (NumberFormatException e) {
                            Toast toast = Toast.makeText(context, context.getString(R.string.invalidinput), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        // Identical text returns without touching the count, the sum or the
                        // current draw.
                        if (!newVal.equals(originalText)) {
                            NumberG.allNumbers.set(i, newVal);

                            NumberG.numberGrid.invalidateViews();

                            NumberG.countView.setText(String.valueOf(NumberG.allNumbers.size()));

                            // sum[0] starts at 0 for this dialog, so the loop yields the full new
                            // total, such as 5 + 9 = 14 after "7" is edited to "9".
                            for (int j = 0; j < NumberG.allNumbers.size(); j++) {
                                sum[0] += Integer.parseInt((String) NumberG.allNumbers.get(j));
                            }
                            NumberG.sumView.setText(String.valueOf(sum[0]));

                            NumberG.drawCount = 0;
                            if (!NumberG.picked.isEmpty()) {
                                NumberG.picked.clear();
                            }
                            NumberG.pickGrid.setAdapter(null);
                            NumberG.pickSumView.setText("0");
                            NumberG.pickCountView.setText(String.valueOf(NumberG.drawCount));

                            Toast toast = Toast.makeText(context, context.getString(R.string.edited), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return true;
            }
        });

        return v;
    }

    public static class NumberEntryViewHolder {
        TextView indexView;
        TextView textView;
        ImageView deleteButton;
    }
}
