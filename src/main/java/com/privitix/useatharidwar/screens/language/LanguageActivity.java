/*
 * Shows a list of five languages and lets the user go back. onCreate builds one LanguageModel per
 * entry and marks as selected the one whose code matches the stored language preference. It hands
 * the list to LanguageAdapter in a vertical RecyclerView, and the adapter does the actual
 * switching when a row is tapped. The home icon only triggers back navigation.
 */
package com.privitix.useatharidwar.screens.language;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privitix.useatharidwar.databinding.ActivityLanguageBinding;
import com.privitix.useatharidwar.utils.ApplicationClass;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {
    ActivityLanguageBinding binding;
    /**
     * Holds the entries in display order; LanguageAdapter keeps this same list object, so index i
     * here is the position the adapter stores on selection.
     */
    ArrayList<LanguageModel> languageModelArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An entry is flagged only when its code equals the stored language ignoring case; the
        // five codes differ, so at most one row starts selected, and none does if the stored value
        // matches no code.
        languageModelArrayList.add(new LanguageModel("English", "en", ApplicationClass.preference.getLanguage().equalsIgnoreCase("en")));
        languageModelArrayList.add(new LanguageModel("\u0939\u093f\u0928\u094d\u0926\u0940", "hi", ApplicationClass.preference.getLanguage().equalsIgnoreCase("hi")));
        languageModelArrayList.add(new LanguageModel("ગુજરાતી", "gu", ApplicationClass.preference.getLanguage().equalsIgnoreCase("gu")));
        languageModelArrayList.add(new LanguageModel("\u092E\u0930\u093E\u0920\u0940", "mr", ApplicationClass.preference.getLanguage().equalsIgnoreCase("mr")));
        languageModelArrayList.add(new LanguageModel("\u092c\u0902\u0917\u093e\u0932\u0940", "bn", ApplicationClass.preference.getLanguage().equalsIgnoreCase("bn")));

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context, which it later uses to change the locale
        // of its resources.
        LanguageAdapter adapter = new LanguageAdapter(this, languageModelArrayList);
        binding.list.setAdapter(adapter);
        binding.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
