/*
 * Uses the platform one-line layout: the base class builds or recycles each TextView row, and
 * getView then replaces its text with the subject's name.
 */
package com.aj.admin.modelanswerpaperdiploma.subjects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one subject name a row. The items are the Pdf objects themselves.
 */
public class PdfAdapter extends ArrayAdapter<Pdf> {

    public PdfAdapter(List<Pdf> pdfList, Context context) {
        super(context, android.R.layout.simple_list_item_1, pdfList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView row = (TextView) super.getView(position, view, viewGroup);
        // Without this the row would show Pdf's toString, which Pdf does not override.
        row.setText(getItem(position).getName());
        return row;
    }
}
