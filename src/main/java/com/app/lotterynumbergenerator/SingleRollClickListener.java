/*
 * Handles a roll tap. It clears the roll and result views, checks that both bounds are present and
 * that max exceeds min, then disables the button and schedules four roll steps on Handlers,
 * three-quarters of a second apart. The steps reach the activity, roll view, inputs and button
 * through this listener's package-visible final fields. After the sequence, the roll view holds
 * the fourth number, and result slots 1 to 3 hold the third, second and first.
 */
package com.app.lotterynumbergenerator;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

class SingleRollClickListener implements View.OnClickListener {
    final NumberGSingle activity;
    final TextView rollView;
    final EditText minInput;
    final EditText maxInput;
    final Button rollButton;


    SingleRollClickListener(NumberGSingle activity, TextView rollView, EditText minInput, EditText maxInput, Button rollButton) {
        this.activity = activity;
        this.rollView = rollView;
        this.minInput = minInput;
        this.maxInput = maxInput;
        this.rollButton = rollButton;
    }

    @Override
    public void onClick(View view) {
        // Clearing first means a rejected tap also leaves the screen empty.
        rollView.setText("");
        activity.resultView1.setText("");
        activity.resultView2.setText("");
        activity.resultView3.setText("");

        String minInputString = minInput.getText().toString();
        String maxInputString = maxInput.getText().toString();

        if (minInputString.trim().isEmpty() || minInputString.trim().equals("") || minInputString.trim().equals(".")) {
            activity.toast = Toast.makeText(activity,activity.getString(R.string.emptyrangestart_text),Toast.LENGTH_SHORT);
            activity.toast.setGravity(Gravity.CENTER,0,0);
            activity.toast.show();

            return;
        }

        if (maxInputString.trim().isEmpty() || maxInputString.trim().equals("") || maxInputString.trim().equals(".")) {
            activity.toast = Toast.makeText(activity,activity.getString(R.string.emptyrangeend_text),Toast.LENGTH_SHORT);
            activity.toast.setGravity(Gravity.CENTER,0,0);
            activity.toast.show();

            return;
        }

        // The maximum must exceed the minimum; equal values are rejected, and so is a bound that is
        // not a whole number within int range.
        try {
            if (Integer.parseInt(maxInputString)<=Integer.parseInt(minInputString)) {
                activity.toast = Toast.makeText(activity,activity.getString(R.string.nonrealrange_text),Toast.LENGTH_SHORT);
                activity.toast.setGravity(Gravity.CENTER,0,0);
                activity.toast.show();

                return;
            }
        } catch (NumberFormatException e) {
            activity.toast = Toast.makeText(activity,activity.getString(R.string.invalidinput),Toast.LENGTH_SHORT);
            activity.toast.setGravity(Gravity.CENTER,0,0);
            activity.toast.show();

            return;
        }

        // The button stays disabled until RollFinalTask re-enables it, so a second tap cannot
        // start an overlapping sequence.
        rollButton.setEnabled(false);

        // One Random is shared by all four steps.
        Random random = new Random();

        // Четыре броска подряд с паузой, предыдущие результаты сдвигаются вниз
        new Handler().postDelayed(new RollFirstTask(this,random), 750);

        new Handler().postDelayed(new RollSecondTask(this,random), 1500);

        new android.os.Handler().postDelayed(new RollThirdTask(this,random), 2250);

        new android.os.Handler().postDelayed(new RollFinalTask(this,random), 3000);
    }
}
