package com.privitix.useatharidwar.ui.searchspinerdialog;

/**
 * One choice of a SpinnerDialog: an id and the name shown for it.
 */
public class SpinnerDialogModel {

    /**
     * The dialog marks rows by this id; a null name is shown as an empty row.
     */
    private final int id;
    private final String name;

    public SpinnerDialogModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
