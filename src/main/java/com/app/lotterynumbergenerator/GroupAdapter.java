/*
 * Lists the group-maker values one per row and lets the user delete or edit them; either change
 * also resets the generated groups held in GroupMakerG's static fields. Deleting removes the value
 * from GroupMakerG.names and calls computeDivisors. It then clears groupEntries, detaches the
 * group grid, and resets the size field, the generation count and the name count. Editing opens a
 * dialog filled with the current value: a blank entry is refused with a toast, an unchanged one is
 * ignored, and a new one replaces the old and clears the groups. Rows are read from the
 * constructor's list, while deletions and edits act on GroupMakerG.names.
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

public class GroupAdapter extends BaseAdapter {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    ArrayList items;
    Context context;

    GroupAdapter(GroupMakerG fieldActivity, ArrayList records){
        items=records;
        context=fieldActivity;
        inflater=(LayoutInflater)fieldActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent){

        // The holder is rebuilt on every call, so the views are looked up each time the row is
        // bound.
        GroupHolder holder=new GroupHolder();

        if(convertView==null){
            convertView= inflater.inflate(R.layout.group_picks_layout,parent,false);
        }

        holder.indexLabel=convertView.findViewById(R.id.group_index_number);
        holder.valueText=convertView.findViewById(R.id.value_text);

        holder.removeButton=convertView.findViewById(R.id.remove_value_button);

        // Rows are numbered from 1 and followed by a dash.
        holder.indexLabel.setText((position+1)+"-");

        // Entries must be CharSequences for this cast to succeed.
        holder.valueText.setText((CharSequence) items.get(position));

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured when the row was bound; invalidateViews rebinds the rows
                // so later taps use the shifted positions.
                GroupMakerG.names.remove(position);
                GroupMakerG.nameGrid.invalidateViews();
                // Both branches call computeDivisors; the divisor list is emptied first only when
                // it has entries.
                if(!GroupMakerG.divisors.isEmpty()) {
                    GroupMakerG.divisors.clear();
                    GroupMakerG.computeDivisors();
                }
                else
                    GroupMakerG.computeDivisors();
                // Existing groups were built from the old values, so they are dropped and the
                // group grid, size field and count are reset.
                if(!GroupMakerG.groupEntries.isEmpty()) {
                    GroupMakerG.groupEntries.clear();
                }
                // A null adapter empties the group grid on screen.
                GroupMakerG.groupGrid.setAdapter(null);
                GroupMakerG.groupSizeInput.setText("");
                // The counter and its field are both set to zero so they agree.
                GroupMakerG.generationCount=0;
                GroupMakerG.generationInput.setText("0");
                // The name count field shows the number of values left, which is 0 once the list
                // is empty.
                if(!GroupMakerG.names.isEmpty()){
                    GroupMakerG.nameCountInput.setText(String.valueOf(GroupMakerG.names.size()));
                }
                else
                    GroupMakerG.nameCountInput.setText(String.valueOf(0));
            }
        });

        holder.valueText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final AlertDialog.Builder alertBuilder =
                        new AlertDialog.Builder(context);

                alertBuilder.setTitle(context.getString(R.string.modify_value));

                // The activity's content view is passed as the parent when inflating, so the
                // dialog layout's parameters resolve; the view is not attached to it.
                ViewGroup viewGroup =
                        parent.findViewById(android.R.id.content);

                //then we will inflate the custom alert dialog xml
                View dialogView =
                        LayoutInflater.from(context).inflate(R.layout.modify_value_layout,
                                viewGroup, false);

                final EditText text =
                        dialogView.findViewById(R.id.modify_value_text);
                // The field starts with the current value; String.valueOf turns the stored object
                // into text.
                text.setText(String.valueOf(GroupMakerG.names.get(position)));
                // The value before editing is kept so that an unchanged entry can be detected.
                final String original=String.valueOf(GroupMakerG.names.get(position));

                alertBuilder.setView(dialogView);

                alertBuilder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The dialog closes before the input is checked, so a rejected blank
                            // entry needs another long press to retry.
                            dialog.dismiss();
                            String modification=text.getText().toString();
                            // Input made only of whitespace counts as empty, and the stored value
                            // stays as it was.
                            if(modification.trim().equals("")){
                                Toast toast=Toast.makeText(context,
                                        context.getString(R.string.full_value_message),
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            else {
                                // Only a real change touches the list, so pressing OK with the
                                // same text keeps the generated groups.
                                if (!(modification.equals(original))) {
                                    // The value is replaced in place; unlike deletion, this path
                                    // does not call computeDivisors and does not change the size
                                    // field or the name count.
                                    GroupMakerG.names.set(position, modification);
                                    GroupMakerG.nameGrid.invalidateViews();
                                    if (!GroupMakerG.groupEntries.isEmpty())
                                        GroupMakerG.groupEntries.clear();
                                    GroupMakerG.groupGrid.setAdapter(null);
                                    GroupMakerG.generationCount=0;
                                    GroupMakerG.generationInput.setText("0");
                                    Toast toast1 = Toast.makeText(context,
                                            context.getString(R.string.value_modified_message),
                                            Toast.LENGTH_SHORT);
                                    toast1.setGravity(Gravity.CENTER, 0, 0);
                                    toast1.show();
                                }
                            }
                        }
                });
                alertBuilder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //dismiss the dialog
                                dialog.cancel();
                            }
                        });
                alertBuilder.show();
                // Returning true consumes the long press.
                return true;
            }
        });

        return convertView;
    }

    public static class GroupHolder{

        TextView indexLabel;
        TextView valueText;
        ImageView removeButton;

    }
}
