/*
 * Shows a flat list of numbers as rows of eight, one row for each eight consecutive entries, with
 * each value shown one higher than stored. The first number of a row is read from the list passed
 * to the constructor, and the other seven from the static Four20.history list. The rows therefore
 * match only when both lists hold the same entries. Each row's delete control removes its block of
 * eight from Four20.history, then refreshes Four20.historyAdapter and Four20.historyGrid while
 * keeping the scroll position.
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

class EightNumberAdapter extends BaseAdapter {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    private Context context;
    private ArrayList numbers;

    EightNumberAdapter(Four20 fieldActivity, ArrayList records){
        numbers=records;
        context=fieldActivity;
        inflater=(LayoutInflater)fieldActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Integer division drops a partial row: 20 entries give 2 rows, and the last 4 entries are not
     * shown.
     */
    @Override
    public int getCount() {
        // each row takes eight consecutive entries of the flat list
        return numbers.size()/8;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not any stored number.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        // The holder is filled afresh on every call, so the views are looked up each time the row
        // is bound.
        final EightNumberHolder holder=new EightNumberHolder();

        if(convertView==null){
            convertView=inflater.inflate(R.layout.eight_number_row_layout,parent,false);
        }

        holder.indexView=convertView.findViewById(R.id.eight_index_number);
        holder.number1View=convertView.findViewById(R.id.eight_first_number);
        holder.number2View=convertView.findViewById(R.id.eight_second_number);
        holder.number3View=convertView.findViewById(R.id.eight_third_number);
        holder.number4View=convertView.findViewById(R.id.eight_fourth_number);
        holder.number5View=convertView.findViewById(R.id.eight_fifth_number);
        holder.number6View=convertView.findViewById(R.id.eight_sixth_number);
        holder.number7View=convertView.findViewById(R.id.eight_seventh_number);
        holder.number8View=convertView.findViewById(R.id.eight_eighth_number);

        holder.removeView=convertView.findViewById(R.id.picked_delete);

        // Rows are numbered from 1.
        holder.indexView.setText(String.valueOf(position+1));

        // stored values are zero-based, shown one-based
        holder.number1View.setText(String.valueOf(Integer.parseInt((String) numbers.get(position*8))+1));
        // Entry k of a row sits at index position*8+k; the second row (position 1) reads indices 8
        // to 15.
        holder.number2View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+1))+1));
        holder.number3View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+2))+1));
        holder.number4View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+3))+1));
        holder.number5View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+4))+1));
        holder.number6View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+5))+1));
        holder.number7View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+6))+1));
        holder.number8View.setText(String.valueOf(Integer.parseInt((String) Four20.history.get(position*8+7))+1));

        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first visible row is saved so setSelection can return to it after the
                // refresh.
                int index = Four20.historyGrid.getFirstVisiblePosition();
                // With eight or fewer entries left, this is the last row, so the whole list is
                // emptied.
                if(Four20.history.size()<=8){
                    Four20.history.clear();
                }
                else {
                    // Each remove shifts the later entries left, so removing at the same index
                    // eight times drops the row's whole block; for position 1 this deletes the
                    // entries that were at indices 8 to 15.
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                    Four20.history.remove(position*8);
                }
                // notifyDataSetChanged makes getCount reflect the shorter list; invalidateViews
                // redraws the rows so each delete listener is rebound with its new position.
                Four20.historyAdapter.notifyDataSetChanged();
                Four20.historyGrid.invalidateViews();
                // Restores the saved scroll position, so the grid does not jump back to the top.
                Four20.historyGrid.setSelection(index);
            }
        });

        return convertView;
    }

    public static class EightNumberHolder{

        Button indexView;
        Button number1View;
        Button number2View;
        Button number3View;
        Button number4View;
        Button number5View;
        Button number6View;
        Button number7View;
        Button number8View;
        ImageView removeView;

    }
}
