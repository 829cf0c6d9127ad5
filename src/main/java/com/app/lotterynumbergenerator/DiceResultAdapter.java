/*
 * Supplies read-only rows for a grid of die results. Each row shows its one-based index twice,
 * followed by the image for the face stored as a string at that position. The rows have no click
 * handlers.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DiceResultAdapter extends BaseAdapter {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    Context context;
    ArrayList values;

    DiceResultAdapter(DiceG fieldActivity, ArrayList records){
        values=records;
        context=fieldActivity;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the stored face.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        // The holder is rebuilt and the views are looked up on every call.
        DiceResultHolder holder=new DiceResultHolder();

        if(convertView==null){
            convertView= inflater.inflate(R.layout.dice_result_layout,parent,false);
        }

        holder.indexLabel=convertView.findViewById(R.id.first_index);
        holder.secondaryLabel=convertView.findViewById(R.id.second_index);
        holder.diceImage=convertView.findViewById(R.id.die);

        holder.indexLabel.setText((position+1)+"-");
        holder.secondaryLabel.setText((position+1)+"-");

        // A stored "1" to "6" maps to image index 0 to 5; a value that is not a number, or is
        // outside that range, throws here.
        holder.diceImage.setImageResource(DiceG.diceImages[Integer.parseInt((String) values.get(position))-1]);

        return convertView;
    }

    public static class DiceResultHolder{

        TextView indexLabel,secondaryLabel;
        ImageView diceImage;
    }
}
