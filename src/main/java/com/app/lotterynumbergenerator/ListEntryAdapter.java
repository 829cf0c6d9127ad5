/*
 * Shows the list of names as numbered rows, each with a delete button and a long-press edit
 * dialog. Both actions write straight into the static fields of ListG: the names list, its grid,
 * and the sample and generation widgets. Any change to the names therefore discards the current
 * sample state. The changes show on screen only if the list given to this adapter is ListG.names
 * itself.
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

public class ListEntryAdapter extends BaseAdapter {

    ArrayList items;
    Context context;
    /**
     * Static, so each constructor replaces the inflater for every instance.
     */
    private static LayoutInflater inflater;

    ListEntryAdapter(ListG ctx, ArrayList list) {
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
        // Returns the position rather than the name.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        View v = view;
        EntryViewHolder listEntryViewHolder = new EntryViewHolder();
        if (v == null) {
            v = inflater.inflate(R.layout.list_entry, viewGroup, false);
        }

        listEntryViewHolder.indexView = v.findViewById(R.id.le_index);
        listEntryViewHolder.textView = v.findViewById(R.id.le_text);
        listEntryViewHolder.deleteButton = v.findViewById(R.id.le_delete);
        // Numbers are 1-based, so position 0 reads "1-".
        listEntryViewHolder.indexView.setText((i + 1) + "-");
        // Items must be CharSequence values, or this cast fails.
        listEntryViewHolder.textView.setText((CharSequence) items.get(i));

        // The listener is set again on every bind, so a recycled row's button acts on the position
        // that row now shows.
        listEntryViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the name from ListG.names rather than from items, then resets everything
                // derived from the names. The grid is redrawn, the sample grid is emptied, the
                // generation count goes to zero, the sample size input is blanked and the name
                // count is refreshed.
                ListG.names.remove(i);
                ListG.nameGrid.invalidateViews();
                ListG.sampleSizeInput.setText("");
                ListG.sampleGrid.setAdapter(null);
                ListG.generationCount = 0;
                ListG.generationInput.setText("0");
                if (!ListG.names.isEmpty()) {
                    ListG.nameCountInput.setText(String.valueOf(ListG.names.size()));
                } else {
                    ListG.nameCountInput.setText(String.valueOf(0));
                }
            }
        });

        listEntryViewHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.title_edit));

                // attachToRoot is false, so the inflated view stays detached and setView can take
                // it.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit, viewGroup.findViewById(android.R.id.content), false);
                final EditText text = dialogView.findViewById(R.id.text1);
                text.setText(String.valueOf(ListG.names.get(i)));

                // Kept so that OK can tell whether the text really changed.
                final String originalText = String.valueOf(ListG.names.get(i));

                builder.setView(dialogView);

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String newVal = text.getText().toString();
                        // A blank or whitespace-only name is refused, and the list stays as it
                        // was.
                        if (newVal.trim().equals("")) {
                            Toast toast = Toast.makeText(context, context.getString(R.string.invalid_name), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        // Unchanged text skips every reset, so a no-op edit leaves the current
                        // sample in place.
                        if (!newVal.equals(originalText)) {
                            ListG.names.set(i, newVal);
                            ListG.nameGrid.invalidateViews();
                            // A sample drawn from the old names is discarded. The sample grid is
                            // detached and the generation count is zeroed to match.
                            if (!ListG.sample.isEmpty()) {
                                ListG.sample.clear();
                            }
                            ListG.sampleGrid.setAdapter(null);
                            ListG.generationCount = 0;
                            ListG.generationInput.setText("0");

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

    public static class EntryViewHolder {
        TextView indexView;
        TextView textView;
        ImageView deleteButton;
    }
}
