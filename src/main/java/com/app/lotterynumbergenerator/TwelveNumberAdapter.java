/*
 * Shows a flat list of numbers as rows of twelve, one row for each twelve consecutive entries,
 * with each value shown one higher than stored. The first number of a row comes from the
 * constructor's list, and the other eleven from the static Twelve24.history list. The rows
 * therefore match only when both lists hold the same entries. A row's delete control removes its
 * twelve entries from Twelve24.history, then notifies Twelve24.historyAdapter, sets it on
 * Twelve24.historyGrid again and restores the scroll position.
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

class TwelveNumberAdapter extends BaseAdapter {

    /**
     * An instance field here, unlike the static inflater in the other row adapters; each adapter
     * keeps its own.
     */
    private LayoutInflater inflater=null;
    private Context context;
    private ArrayList numbers;

    TwelveNumberAdapter(Twelve24 fieldActivity, ArrayList records){
        numbers=records;
        context=fieldActivity;
        inflater=(LayoutInflater)fieldActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Integer division drops a partial row: 30 entries give 2 rows, and the last 6 entries are not
     * shown.
     */
    @Override
    public int getCount() {
        // each row takes twelve consecutive entries of the flat list
        return numbers.size()/12;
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
        final TwelveNumberHolder holder=new TwelveNumberHolder();

        if(convertView==null){
            convertView=inflater.inflate(R.layout.twelve_number_row_layout,parent,false);
        }

        holder.indexView=convertView.findViewById(R.id.index_number);
        holder.number1View=convertView.findViewById(R.id.first_number);
        holder.number2View=convertView.findViewById(R.id.second_number);
        holder.number3View=convertView.findViewById(R.id.third_number);
        holder.number4View=convertView.findViewById(R.id.fourth_number);
        holder.number5View=convertView.findViewById(R.id.fifth_number);
        holder.number6View=convertView.findViewById(R.id.sixth_number);
        holder.number7View=convertView.findViewById(R.id.seventh_number);
        holder.number8View=convertView.findViewById(R.id.eighth_number);
        holder.number9View=convertView.findViewById(R.id.nineth_number);
        holder.number10View=convertView.findViewById(R.id.ten_number);
        holder.number11View=convertView.findViewById(R.id.eleventh_number);
        holder.number12View=convertView.findViewById(R.id.twelveth_number);
        holder.removeView=convertView.findViewById(R.id.picked_delete);

        // Rows are numbered from 1.
        holder.indexView.setText(String.valueOf(position+1));

        // stored values are zero-based, shown one-based
        holder.number1View.setText(String.valueOf(Integer.parseInt((String) numbers.get(position*12))+1));
        // Entry k of a row sits at index position*12+k; the third row (position 2) reads indices
        // 24 to 35.
        holder.number2View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+1))+1));
        holder.number3View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+2))+1));
        holder.number4View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+3))+1));
        holder.number5View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+4))+1));
        holder.number6View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+5))+1));
        holder.number7View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+6))+1));
        holder.number8View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+7))+1));
        holder.number9View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+8))+1));
        holder.number10View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+9))+1));
        holder.number11View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+10))+1));
        holder.number12View.setText(String.valueOf(Integer.parseInt((String) Twelve24.history.get(position*12+11))+1));

        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first visible row is saved before the list changes, because setting the
                // adapter again below resets the grid's scroll.
                int index = Twelve24.historyGrid.getFirstVisiblePosition();
                // Twelve or fewer entries means only this row is left, so the list is cleared
                // outright.
                if(Twelve24.history.size()<=12){
                    Twelve24.history.clear();
                }
                else {
                    // Each remove shifts the later entries left, so twelve removals at the same
                    // index drop the row's block; for position 1 these are the entries that were
                    // at indices 12 to 23.
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                    Twelve24.history.remove(position*12);
                }
                // Notifying first lets the adapter report the shorter count before the grid is
                // given it again.
                Twelve24.historyAdapter.notifyDataSetChanged();
                // Setting the adapter again rebuilds every row, which also rebinds each delete
                // listener with its current position.
                Twelve24.historyGrid.setAdapter(Twelve24.historyAdapter);
                // Restores the saved scroll position after the rebuild.
                Twelve24.historyGrid.setSelection(index);
            }
        });

        return convertView;
    }

    public static class TwelveNumberHolder{

        /**
         * Buttons are used as display cells for the index and the twelve numbers; only removeView
         * gets a listener.
         */
        Button indexView;
        Button number1View;
        Button number2View;
        Button number3View;
        Button number4View;
        Button number5View;
        Button number6View;
        Button number7View;
        Button number8View;
        Button number9View;
        Button number10View;
        Button number11View;
        Button number12View;
        ImageView removeView;

    }
}
