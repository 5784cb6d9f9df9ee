/*
 * Adapter over pdf_paper items: rows are inflated from the layout given to the constructor and
 * recycled by the ListView, and a click on a row's download icon passes that row's position to the
 * listener.
 */
package com.aj.admin.modelanswerpaperdiploma.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.R;

import java.util.List;

/**
 * Rows of papers: the name and a download icon. The icon reports its row's position to the
 * listener; delete and share are hidden.
 */
public class ListAdptot extends ArrayAdapter<pdf_paper> {
    private int layout;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ListAdptot(Context context, int layout, List<pdf_paper> papers, OnItemClickListener onItemClickListener) {
        super(context, layout, papers);
        this.layout = layout;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            // These views are hidden only on first inflation; a recycled view was already hidden
            // when it was created.
            view.findViewById(R.id.title_url).setVisibility(View.GONE);
            view.findViewById(R.id.deleteimag).setVisibility(View.GONE);
            view.findViewById(R.id.shareimg).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.title)).setText(getItem(position).getName());
        // The listener is replaced on every bind because a recycled view may have shown another
        // position; the captured final position is the one reported.
        view.findViewById(R.id.downloadimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
        return view;
    }
}
