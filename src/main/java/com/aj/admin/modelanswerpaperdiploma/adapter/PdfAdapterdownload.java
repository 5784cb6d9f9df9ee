/*
 * Shows a list of strings as rows of the customlistview layout, each with a title and share and
 * delete icons. Rows are recycled through a ViewHolder kept in the view tag, so view lookups and
 * visibility setup run only when a row is first inflated. Taps on either icon go to one listener
 * supplied by the caller, with the row position and the tapped view.
 */
package com.aj.admin.modelanswerpaperdiploma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.R;

import java.util.ArrayList;

public class PdfAdapterdownload extends BaseAdapter {
    Context mcontext;
     ArrayList<String> pdfList;
    LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    ArrayList<String> arrayList;


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

     /**
      * Keeps the caller's list itself, not a copy; it must be non-null because getCount and
      * getView read it directly.
      */
     public  PdfAdapterdownload(Context context,ArrayList<String> pdfList,OnItemClickListener onItemClickListener){
        this.mcontext=context;
        this.pdfList=pdfList;
        inflater=LayoutInflater.from(mcontext);
        this.mOnItemClickListener=onItemClickListener;

     }

    @Override
    public int getCount() {
        return pdfList.size();
    }

    @Override
    public Object getItem(int i) {
        return pdfList.get(i);
    }

    /**
     * The position is the only id a row has.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        TextView textViewName,txturl;
        ImageView share,delete,download;

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.customlistview, null);

            holder.textViewName =  view.findViewById(R.id.title);
            holder.txturl=view.findViewById(R.id.title_url);
            holder.download=view.findViewById(R.id.downloadimage);
            holder.delete=view.findViewById(R.id.deleteimag);
            holder.share=view.findViewById(R.id.shareimg);
           // The URL line and download icon are hidden once, at inflation; recycled rows keep
           // these settings, so a rebind need not reset them.
           holder.txturl.setVisibility(View.GONE);
            holder. download.setVisibility(View.GONE);
           holder. delete.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textViewName.setText(pdfList.get(position));



        // Listeners are set again on every bind because a recycled row may now show another
        // position. Share and delete reach the same callback, which can tell them apart only by
        // the view passed in.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position,view);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position,view);
            }
        });


        return view;
    }
}
