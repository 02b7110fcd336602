// Stand-in for the SelectionAlertDialog library (com.drapps), which no registry serves: told which
// item was picked, or why the dialog could not open.
package com.drapps.selectionalertdialog;

public interface SingleSelectionListener {

    /**
     * position is the item's index in the content list as given, whatever the search showed.
     */
    void onDialogItemSelected(String selectedItem, int position, String tag);

    void onDialogError(String errorMessage, String tag);
}
