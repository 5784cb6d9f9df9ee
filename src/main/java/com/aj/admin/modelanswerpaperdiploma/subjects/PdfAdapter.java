package com.aj.admin.modelanswerpaperdiploma.subjects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one subject name a row. The items are the Pdf objects themselves.
 */
public class PdfAdapter extends BaseAdapter {
    List<Pdf> pdfList;
    LayoutInflater inflater;

    public PdfAdapter(List<Pdf> pdfList, Context context) {
        this.pdfList = pdfList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pdfList.size();
    }

    @Override
    public Object getItem(int i) {
        return pdfList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(pdfList.get(position).getName());
        return view;
    }
}
