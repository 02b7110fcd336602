package com.privitix.useatharidwar.screens.language;

/**
 * One row of the language list: the name shown, its locale code and whether it is the chosen one.
 */
public class LanguageModel {

    private final String language;
    private final String languageCode;
    /**
     * Only the selection can change; the name and locale code are fixed once the row is built.
     */
    private boolean selection;

    public LanguageModel(String language, String languageCode, boolean selection) {
        this.language = language;
        this.languageCode = languageCode;
        this.selection = selection;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean getSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
