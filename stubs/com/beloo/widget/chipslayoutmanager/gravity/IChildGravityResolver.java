/*
 * Replacement written for this project (stubs/): a small stand-in for ChipsLayoutManager
 * (com.beloo.widget.chipslayoutmanager), which no registry serves: a RecyclerView LayoutManager that flows
 * items left to right in rows, starting a new row when the next item does not fit.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

/**
 * The vertical gravity (Gravity.TOP, CENTER_VERTICAL/CENTER, BOTTOM) of an item inside its row.
 */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
