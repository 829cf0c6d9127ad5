/*
 * Shows a flat list of strings as rows of four, with the values displayed exactly as stored and no
 * offset added. The first value of a row comes from the constructor's list, and the other three
 * from the static Top3.results list. A row's delete control removes its four entries from
 * Top3.results, then refreshes Top3.gridAdapter and Top3.resultGrid while keeping the scroll
 * position.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class FourNumberAdapter extends BaseAdapter {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    private final Context context;
    private final ArrayList numbers;

    FourNumberAdapter(Top3 fieldActivity,ArrayList records){
        numbers=records;
        context=fieldActivity;
        inflater=(LayoutInflater)fieldActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Integer division drops a partial row: 10 entries give 2 rows.
     */
    @Override
    public int getCount() {
        // each row takes four consecutive entries of the flat list
        return numbers.size()/4;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        // Uses the holder type declared in Pick536RowAdapter and fills it afresh on each call.
        final Pick536RowAdapter.Pick536RowHolder holder=new Pick536RowAdapter.Pick536RowHolder();

        if(convertView==null){
            convertView= inflater.inflate(R.layout.four_number_row_layout,parent,false);
        }

        holder.rowLabel=convertView.findViewById(R.id.index_number);
        holder.number1=convertView.findViewById(R.id.first_number);
        holder.number2=convertView.findViewById(R.id.second_number);
        holder.number3=convertView.findViewById(R.id.third_number);
        holder.number4=convertView.findViewById(R.id.fourth_number);

        holder.deleteButton=convertView.findViewById(R.id.picked_delete);

        holder.rowLabel.setText(String.valueOf(position+1));

        // Entries are cast to CharSequence, so the list must hold strings or other CharSequences.
        holder.number1.setText((CharSequence) numbers.get(position*4));
        // Entry k of a row is at index position*4+k; the row at position 2 reads indices 8 to 11.
        holder.number2.setText((CharSequence) Top3.results.get(position*4+1));
        holder.number3.setText((CharSequence) Top3.results.get(position*4+2));
        holder.number4.setText((CharSequence) Top3.results.get(position*4+3));

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Top3.resultGrid.getFirstVisiblePosition();
                // Four or fewer entries means this is the last row, so the list is cleared.
                if(Top3.results.size()<=4){
                    Top3.results.clear();
                }
                else {
                    // Four removals at the same index delete the row's block, since each removal
                    // shifts the next entry down; row 0 drops the entries at indices 0 to 3.
                    Top3.results.remove(position*4);
                    Top3.results.remove(position*4);
                    Top3.results.remove(position*4);
                    Top3.results.remove(position*4);
                }
                // The adapter is notified so the row count shrinks, and the views are invalidated
                // so the listeners are rebound with new positions.
                Top3.gridAdapter.notifyDataSetChanged();
                Top3.resultGrid.invalidateViews();
                // Returns to the first row that was visible before the delete.
                Top3.resultGrid.setSelection(index);
            }
        });
        return convertView;
    }
}
