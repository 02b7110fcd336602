/*
 * Shows a search-filtered single-choice dialog over the id/name pairs given at construction.
 * showSpinnerDialog inflates the layout, fills the list through showMatching with an empty query,
 * and refills it on each change of the search text. showMatching keeps the rows it shows in a list
 * that it shares with the item-click handler. That shared list is how a tapped row maps back to
 * its model.
 */
package com.privitix.useatharidwar.ui.searchspinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privitix.useatharidwar.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A single-choice list with a search box. The item whose id is passed to showSpinnerDialog is
 * marked; a tap answers with the name, the id and the position in the full list, whatever the
 * search shows, and closes the dialog.
 */
public class SpinnerDialog {

    private final Activity context;
    private final ArrayList<SpinnerDialogModel> items;
    private final String title;
    /**
     * Optional; while it is null a tap on a row only closes the dialog.
     */
    private OnSpinnerItemClick onSpinnerItemClick;

    public SpinnerDialog(Activity context, ArrayList<SpinnerDialogModel> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public void bindOnSpinerListener(OnSpinnerItemClick onSpinnerItemClick) {
        this.onSpinnerItemClick = onSpinnerItemClick;
    }

    public void showSpinnerDialog(final int selectedId) {
        View view = context.getLayoutInflater().inflate(R.layout.dialog_search_spinner, null);
        TextView tvTitle = view.findViewById(R.id.tvSpinnerDialogTitle);
        EditText edtSearch = view.findViewById(R.id.edtSpinnerDialogSearch);
        final ListView listView = view.findViewById(R.id.lvSpinnerDialogItems);
        TextView tvClose = view.findViewById(R.id.tvSpinnerDialogClose);
        tvTitle.setText(title);

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // showMatching refills this list in place and never replaces it, so the click lambda
        // always sees the rows of the current filter.
        final ArrayList<SpinnerDialogModel> shown = new ArrayList<>();
        // Any string contains the empty query, so the dialog opens with every item listed.
        showMatching(listView, shown, "", selectedId);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showMatching(listView, shown, s.toString(), selectedId);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // position counts rows of the filtered list, hence the lookup in shown; indexOf then
            // finds the model's place in items. With items A, B, C and a query that matches only
            // C, position 0 gives C and index 2.
            SpinnerDialogModel model = shown.get(position);
            dialog.dismiss();
            if (onSpinnerItemClick != null)
                onSpinnerItemClick.onClick(model.getName(), model.getId(), items.indexOf(model));
        });
        tvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showMatching(ListView listView, ArrayList<SpinnerDialogModel> shown, String query, int selectedId) {
        // Query and names are lowered with the same locale, which makes the match
        // case-insensitive; trimming makes " ab " match like "ab".
        String lowerQuery = query.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        ArrayList<String> names = new ArrayList<>();
        for (SpinnerDialogModel model : items) {
            // A null name is shown as an empty row, which only an empty query matches.
            String name = model.getName() == null ? "" : model.getName();
            if (name.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                shown.add(model);
                names.add(name);
            }
        }
        // A fresh adapter is built on every pass; clearChoices then drops any check left from the
        // previous filter.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        listView.clearChoices();
        // The mark follows the selected id through any filter, and when the filter hides that item
        // no row is checked.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getId() == selectedId)
                listView.setItemChecked(i, true);
        }
    }
}
