/*
 * Shows a flat list of numbers as rows of nine, one row for each nine consecutive entries, with
 * each value shown one higher than stored. The first number of a row comes from the constructor's
 * list, and the other eight from the static Rapido.picked list. The rows therefore match only when
 * both lists hold the same entries. A row's delete control removes its block of nine from
 * Rapido.picked, then refreshes Rapido.adapter and Rapido.gridView and restores the scroll
 * position.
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

public class NineNumberAdapter extends BaseAdapter {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    private final Context context;
    private final ArrayList numbers;

    NineNumberAdapter(Rapido fieldActivity, ArrayList records){
        numbers=records;
        context=fieldActivity;
        inflater=(LayoutInflater)fieldActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Integer division drops a partial row: 20 entries give 2 rows, and the last 2 entries are not
     * shown.
     */
    @Override
    public int getCount() {
        // each row takes nine consecutive entries of the flat list
        return numbers.size()/9;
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
        final NineNumberHolder holder=new NineNumberHolder();

        if(convertView==null){
            convertView= inflater.inflate(R.layout.nine_number_row_layout,parent,false);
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

        holder.removeView=convertView.findViewById(R.id.picked_delete);

        // Rows are numbered from 1.
        holder.indexView.setText(String.valueOf(position+1));

        // stored values are zero-based, shown one-based
        holder.number1View.setText(String.valueOf(Integer.parseInt((String) numbers.get(position*9))+1));
        // Entry k of a row sits at index position*9+k; the second row (position 1) reads indices 9
        // to 17.
        holder.number2View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+1))+1));
        holder.number3View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+2))+1));
        holder.number4View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+3))+1));
        holder.number5View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+4))+1));
        holder.number6View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+5))+1));
        holder.number7View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+6))+1));
        holder.number8View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+7))+1));
        holder.number9View.setText(String.valueOf(Integer.parseInt((String) Rapido.picked.get(position*9+8))+1));

        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first visible row is saved so setSelection can return to it after the
                // refresh.
                int index = Rapido.gridView.getFirstVisiblePosition();
                // Nine or fewer entries means only this row is left, so the list is cleared
                // outright.
                if(Rapido.picked.size()<=9){
                    Rapido.picked.clear();
                }
                else {
                    // Each remove shifts the later entries left, so nine removals at the same
                    // index drop the row's block; for position 1 these are the entries that were
                    // at indices 9 to 17.
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);
                    Rapido.picked.remove(position*9);

                }
                // notifyDataSetChanged makes getCount see the shorter list; invalidateViews
                // redraws the rows so each delete listener is rebound with its new position.
                Rapido.adapter.notifyDataSetChanged();
                Rapido.gridView.invalidateViews();
                // Restores the saved scroll position, so the grid does not jump back to the top.
                Rapido.gridView.setSelection(index);
            }
        });

        return convertView;
    }

    public static class NineNumberHolder{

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
        ImageView removeView;

    }
}
