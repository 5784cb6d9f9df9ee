/*
 * Viewer screen: it colours the toolbar and installs it as the action bar, then reads the file
 * name from the intent and shows it as the title. It loads the file with swipe and double-tap
 * enabled, starting at the first page.
 */
package com.aj.admin.modelanswerpaperdiploma.pdf_view;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows the PDF named by the "FileName" extra from the app's cache folder, where DownloadTask puts
 * papers and recent_files finds them.
 */
public class pdfview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfreader);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.blackColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.endblue));
        // The toolbar must become the support action bar before getSupportActionBar is used below.
        setSupportActionBar(toolbar);

        String fileName = getIntent().getStringExtra("FileName");
        getSupportActionBar().setTitle(fileName);
        File file = new File(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper/" + fileName);
        // Only the name is checked: "notes.txt" toasts and loads nothing, while any name
        // containing ".pdf" goes to the viewer whether or not the file exists.
        if (file.getName().contains(".pdf")) {
            ((PDFView) findViewById(R.id.pdfView)).fromFile(file).enableSwipe(true).enableDoubletap(true).defaultPage(0).scrollHandle(null).load();
        } else {
            Toast.makeText(pdfview.this, "File not downloaded properly please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}
