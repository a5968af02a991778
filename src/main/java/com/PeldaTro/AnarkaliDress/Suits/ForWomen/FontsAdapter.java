/*
 * Lists font names using the platform's one-TextView row layout, restyling every row as it is
 * bound through the shared FontProvider.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The bubble dialogs' font list: each font name written in its own typeface.
 */
public class FontsAdapter extends ArrayAdapter<String> {
    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the simple_list_item_1 row, whose root is a TextView,
        // and has already set the name as its text.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // This runs on every bind because a recycled row would otherwise keep the previous font's
        // typeface.
        textView.setTypeface(fontProvider.getTypeface(getItem(position)));
        return textView;
    }
}
