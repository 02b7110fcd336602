// Stand-in for the SelectionAlertDialog library (com.drapps), which no registry serves: a
// single-choice list dialog with an optional search box. The previously chosen item is shown
// checked; tapping an item tells the listener and closes the dialog.
package com.drapps.selectionalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleSelectionDialog {

    private final Builder builder;

    private SingleSelectionDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * With no items the dialog does not open and the listener's onDialogError is called instead.
     */
    public void show() {
        final Context context = builder.context;
        if (builder.content == null || builder.content.isEmpty()) {
            if (builder.listener != null) {
                builder.listener.onDialogError("The list is empty", builder.tag);
            }
            return;
        }
        final List<Integer> shown = new ArrayList<>();
        final List<String> shownItems = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, shownItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(builder.textColor);
                return row;
            }
        };
        final ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (builder.searchEnabled) {
            EditText search = new EditText(context);
            search.setHint(builder.searchHint);
            search.setSingleLine(true);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter(s.toString(), shown, shownItems, listView, adapter);
                }
            });
            layout.addView(search);
        }
        layout.addView(listView);
        filter("", shown, shownItems, listView, adapter);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.color);
        title.setTextSize(20);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(layout)
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int index = shown.get(position);
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onDialogItemSelected(builder.content.get(index), index, builder.tag);
            }
        });
        dialog.show();
    }

    /**
     * Shows the items containing the query, ignoring case, and checks the previously chosen one.
     */
    private void filter(String query, List<Integer> shown, List<String> shownItems, ListView listView,
                        ArrayAdapter<String> adapter) {
        String needle = query.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        shownItems.clear();
        int checked = -1;
        for (int i = 0; i < builder.content.size(); i++) {
            String item = builder.content.get(i);
            if (item.toLowerCase(Locale.getDefault()).contains(needle)) {
                if (item.equals(builder.selectedField)) {
                    checked = shown.size();
                }
                shown.add(i);
                shownItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        listView.clearChoices();
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
    }

    public static class Builder {

        private final Context context;
        private final String tag;
        private String title;
        private ArrayList<String> content;
        private int color;
        private int textColor;
        private String selectedField;
        private boolean searchEnabled;
        private String searchHint;
        private SingleSelectionListener listener;

        /**
         * The tag is handed back to the listener with every call.
         */
        public Builder(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(ArrayList<String> content) {
            this.content = content;
            return this;
        }

        /**
         * Colour of the title.
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Colour of the items.
         */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setSelectedField(String selectedField) {
            this.selectedField = selectedField;
            return this;
        }

        public Builder enableSearch(boolean searchEnabled, String searchHint) {
            this.searchEnabled = searchEnabled;
            this.searchHint = searchHint;
            return this;
        }

        public Builder setListener(SingleSelectionListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleSelectionDialog build() {
            return new SingleSelectionDialog(this);
        }
    }
}
