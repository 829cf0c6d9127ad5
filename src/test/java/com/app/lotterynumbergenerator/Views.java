package com.app.lotterynumbergenerator;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views that tests tap by what they show, for buttons that only a layout's onClick binds,
 * taps a history row's delete icon, and tells whether a button's background is tinted.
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

    /**
     * Taps the delete icon of the grid's first shown row and returns what the history should hold
     * then. The grid scrolls to its newest rows, so its first child is the row at its first
     * visible position.
     */
    static List<Object> deleteFirstShownRow(GridView grid, int deleteId, List<?> history, int rowSize) {
        List<Object> remaining = new ArrayList<Object>(history);
        int first = grid.getFirstVisiblePosition();
        remaining.subList(first * rowSize, (first + 1) * rowSize).clear();
        grid.getChildAt(0).findViewById(deleteId).performClick();
        return remaining;
    }

    /**
     * Whether the drawable or any layer it wraps carries a colour filter. A button's background
     * passes a filter down to the shapes it is drawn from, so a tint shows only on those.
     */
    static boolean tinted(Drawable drawable) {
        if (drawable == null) {
            return false;
        }
        if (drawable.getColorFilter() != null) {
            return true;
        }
        if (drawable instanceof DrawableWrapper) {
            return tinted(((DrawableWrapper) drawable).getDrawable());
        }
        if (drawable instanceof LayerDrawable) {
            for (int i = 0; i < ((LayerDrawable) drawable).getNumberOfLayers(); i++) {
                if (tinted(((LayerDrawable) drawable).getDrawable(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
