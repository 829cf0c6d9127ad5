package com.app.lotterynumbergenerator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds the views that tests tap by what they show, for buttons that only a layout's onClick binds.
 */
final class Views {

    private Views() {
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
