/*
 * Lists the PDF files that sit directly in the app's folder on external storage and opens the
 * tapped one in pdfview. The list is built once in the constructor, and onCreate shows either the
 * list or an info text. A tap shows a blocking progress dialog, starts the viewer with the file
 * name and finishes this screen, whose onDestroy closes the dialog.
 */
package com.aj.admin.modelanswerpaperdiploma.cardview_classes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.pdf_view.pdfview;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class recent_files extends AppCompatActivity {

    /**
     * Holds only the bare names of .pdf files; onCreate gives this list to an ArrayAdapter as it
     * is.
     */
    ArrayList<String> FilesInFolder;
    ListView lv;
    TextView txtinfo;

    private ProgressDialog progressDialog;

    public recent_files() {

        // Scans the parent folder, not its download subfolder, and does not descend into
        // subfolders.
        FilesInFolder = GetFiles(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_files);

        getSupportActionBar().setTitle("Recent Files");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        AdView adView2 = findViewById(R.id.adView2);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        adView.loadAd(adRequest);


        lv = findViewById(R.id.recent_files);
        txtinfo = findViewById(R.id.txtinfo_recent);

        txtinfo.setVisibility(View.GONE);


        // For a null or empty list no adapter or click listener is attached.
        if (FilesInFolder == null || FilesInFolder.isEmpty()) {
            lv.setVisibility(View.GONE);
            txtinfo.setVisibility(View.VISIBLE);
        } else {

            txtinfo.setVisibility(View.GONE);

            // With simple_list_item_1 and text1, each name shows as one line of text.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, FilesInFolder);
            lv.setAdapter(adapter);




            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The user cannot cancel this dialog by tapping outside or pressing back. The
                    // delayed runnable below dismisses it after 30000 ms (30 s), or onDestroy first
                    // if the screen goes before that.
                    progressDialog = new ProgressDialog(recent_files.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

// To dismiss the dialog
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            }, 30000);

                    // pdfview receives only the bare name, not a path.
                    Intent pdfopen = new Intent(getApplicationContext(), pdfview.class);
                    pdfopen.putExtra("FileName", (String) adapterView.getItemAtPosition(i));
                    startActivity(pdfopen);
                    recent_files.this.finish();

                }
            });

        }

    }

    /**
     * Keeps only names ending in ".pdf", case-sensitively: a folder holding a.pdf, B.PDF and the
     * download subfolder gives [a.pdf]. mkdirs creates the folder when it is missing, and a null
     * result from listFiles yields an empty list.
     */
    public ArrayList<String> GetFiles(String DirPath) {
        ArrayList<String> MyFiles = new ArrayList<String>();
        File f = new File(DirPath);
        f.mkdirs();
        File[] files = f.listFiles();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++) {

                if (files[i].getName().endsWith(".pdf"))
                    MyFiles.add(files[i].getName());
            }
        }

        return MyFiles;
    }

    @Override
    protected void onDestroy() {
        // The tap finishes this screen while the dialog shows; its window goes with the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
