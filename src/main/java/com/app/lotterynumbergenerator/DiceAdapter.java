/*
 * Supplies the rows of a dice grid, with one row for each die face in the list, stored as a string
 * "1" to "6". A long press on a row rerolls that die. The reroll writes into DiceG's static state:
 * it replaces the face in DiceG.rolls, redraws DiceG.rollGrid and puts the sum of every roll into
 * DiceG.rollTotal. It then empties the result grid, its total and DiceG.results, because they no
 * longer match the rolls. A sound and a short vibration accompany each reroll.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class DiceAdapter extends BaseAdapter {

    /**
     * Static, so all instances share one inflater, and each constructor replaces it.
     */
    private static LayoutInflater inflater=null;
    Context context;
    ArrayList results;
    /**
     * Holds the win sound; a reroll releases it and builds a new one.
     */
    private MediaPlayer player;

    DiceAdapter(DiceG fieldActivity, ArrayList records){
        results=records;
        context=fieldActivity;
        player = MediaPlayer.create(context, R.raw.dice_selected_win_sound);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the stored face.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        // A fresh holder is filled on every call and is not attached to the row, so the views are
        // looked up again each time.
        DiceHolder holder=new DiceHolder();

        if(convertView==null){
            convertView= inflater.inflate(R.layout.dice_row_layout,parent,false);
        }

        holder.label=convertView.findViewById(R.id.index);
        holder.secondaryLabel=convertView.findViewById(R.id.secondary_index);
        holder.diceImage=convertView.findViewById(R.id.dice);

        holder.label.setText((position+1)+"-");
        holder.secondaryLabel.setText((position+1)+"-");

        // die values run from 1 to 6, the image array is zero-based
        holder.diceImage.setImageResource(DiceG.diceImages[Integer.parseInt((String) results.get(position))-1]);


        holder.rowLayout=convertView.findViewById(R.id.number_row);
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // nextInt(6) gives 0 to 5, so adding 1 yields a face from 1 to 6.
                Random rand=new Random();
                int rand_number=rand.nextInt(6)+1;
                // The previous player is released before a new one is created, so each long press
                // plays the sound from its start.
                player.release();
                player = MediaPlayer.create(context, R.raw.dice_selected_win_sound);
                player.start();
                vibrateDevice();
                // position is the value captured when this row was bound; invalidateViews rebinds
                // every row with fresh listeners.
                DiceG.rolls.set(position,String.valueOf(rand_number));
                DiceG.rollGrid.invalidateViews();

                int score=0;
                // Every stored roll is parsed and added; for example, rolls "3", "5", "2" give a
                // score of 10.
                for(int k=0;k<DiceG.rolls.size();k++){
                    score+=Integer.parseInt((String) DiceG.rolls.get(k));
                }
                DiceG.rollTotal.setText(String.valueOf(score));
                // The result grid, its total and its list are cleared because they were derived
                // from the rolls that just changed.
                DiceG.resultGrid.setAdapter(null);
                DiceG.resultTotal.setText("0");
                DiceG.results.clear();

                return true;
            }
        });
        return convertView;
    }

    public static class DiceHolder{

        TextView label,secondaryLabel;
        ImageView diceImage;
        LinearLayout rowLayout;

    }
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect of 300 ms at the default amplitude; older
        // devices use the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibrator.vibrate(300);
        }
    }
}
