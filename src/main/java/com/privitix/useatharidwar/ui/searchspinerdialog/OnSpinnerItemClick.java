package com.privitix.useatharidwar.ui.searchspinerdialog;

/**
 * Answer of a SpinnerDialog: the picked name, its id and its position in the full list.
 */
public interface OnSpinnerItemClick {
    /**
     * position counts in the list given to the SpinnerDialog, not in the filtered rows.
     */
    void onClick(String item, int id, int position);
}
