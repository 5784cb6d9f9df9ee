/*
 * Lists the files in the app's download folder on external storage and lets the user open, share
 * or delete each one. The constructor scans the folder once into FilesInFolder, which onCreate
 * hands to the list adapter. Opening, sharing and deleting all index into that same list. Tapping
 * a row opens pdfviewdownload with the file name and closes this screen, and the viewer's back
 * handling starts a fresh instance of this screen, which scans again. Sharing goes through
 * share_file, which shows a loaded interstitial first and calls itself again from onAdClosed.
 */
package com.aj.admin.modelanswerpaperdiploma.cardview_classes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.adapter.PdfAdapterdownload;
import com.aj.admin.modelanswerpaperdiploma.download.pdfviewdownload;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class download extends AppCompatActivity implements PdfAdapterdownload.OnItemClickListener {


    /**
     * Holds bare file names, not paths; every action rebuilds the full path by joining the same
     * folder string with an entry.
     */
    ArrayList<String> FilesInFolder;
    ListView lv;
    TextView txtinfo;
    /**
     * Index into FilesInFolder that the share icon sets and share_file reads later, so it must be
     * set before share_file runs, including the call from onAdClosed.
     */
    int sharePosition;
    PdfAdapterdownload pdfAdapterdownload;

    InterstitialAd minterstitialAd;

    public download() {
        // Runs when the activity is instantiated, before onCreate, so the list shows the folder as
        // it was when this screen was created.
        FilesInFolder = GetFiles(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper/download");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        getSupportActionBar().setTitle("Download");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both banners are requested whatever the connection; only their visibility depends on it.
        AdView adView2 = findViewById(R.id.adView2);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        adView.loadAd(adRequest);

        if (internet.isInternetAvailable(download.this)) {
            adView2.setVisibility(View.VISIBLE);
            adView.setVisibility(View.VISIBLE);
        } else {
            adView2.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }


        minterstitialAd = new InterstitialAd(this);
        minterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        minterstitialAd.loadAd(new AdRequest.Builder().build());
        minterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // share_file runs before the new request is made, so whether this call shares the
                // file or shows an ad again depends on isLoaded at that moment.
                share_file();
                minterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        lv = findViewById(R.id.downloadlis);
        txtinfo = findViewById(R.id.txtinfo);
        txtinfo.setVisibility(View.GONE);

        // Needs lv and txtinfo looked up above, since it toggles both.
        check_files();

    }

    private void check_files() {

        // For a null or empty list the info text replaces the list, and neither the adapter nor
        // the click listener is set up.
        if (FilesInFolder == null || FilesInFolder.isEmpty()) {
            lv.setVisibility(View.GONE);
            txtinfo.setVisibility(View.VISIBLE);
        } else {

            txtinfo.setVisibility(View.GONE);

            pdfAdapterdownload = new PdfAdapterdownload(this, FilesInFolder, this);
            lv.setAdapter(pdfAdapterdownload);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Intent Openfile = new Intent(getApplicationContext(), pdfviewdownload.class);
                    Openfile.putExtra("FileName", (String) adapterView.getItemAtPosition(i));
                    startActivity(Openfile);
                    // Because this instance finishes here, back from the viewer cannot return to
                    // it; the viewer starts a new one instead.
                    download.this.finish();
                }
            });


        }

    }

    /**
     * mkdirs creates the folder if it is missing, so a first run yields an empty list. listFiles
     * can still return null, for example when the path is not a directory, and the check turns
     * that into an empty list. Every entry is added whatever its extension: a.pdf and b.txt give
     * [a.pdf, b.txt].
     */
    public ArrayList<String> GetFiles(String DirPath) {
        ArrayList<String> MyFiles = new ArrayList<String>();
        File f = new File(DirPath);
        f.mkdirs();
        File[] files = f.listFiles();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++)
                MyFiles.add(files[i].getName());
        }

        return MyFiles;
    }


    public void share_file() {


        // Without a connection neither the ad nor the share happens; only the toast shows.
        if (internet.isInternetAvailable(download.this)) {

            if (minterstitialAd.isLoaded()) {


                    minterstitialAd.show();


            } else {

                String filename = FilesInFolder.get(sharePosition);
                File folder = new File(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper/download");

               // FileProvider throws IllegalArgumentException if no provider is declared with this
               // authority or its configured paths do not cover the file.
               Uri uri = FileProvider.getUriForFile(this, "com.aj.admin.modelanswerpaperdiploma.provider", new File(folder, filename));


                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Restricts the send intent to one named package.
                shareIntent.setPackage("com.whatsapp");
                Intent send = Intent.createChooser(shareIntent, "choose one");
                startActivity(send);
                startActivity(shareIntent);
            }
        } else {

            Toast.makeText(download.this, "No internet connection", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onItemClick(int Position, View v) {

        // The adapter reports which child view was tapped; the view id chooses between share and
        // delete.
        if (v.getId() == R.id.shareimg) {
            sharePosition = pos(Position);

            share_file();


        }
        if (v.getId() == R.id.deleteimag) {


            // Position is used as the adapter gives it, so it must still match this list's current
            // order.
            String filename = FilesInFolder.get(Position);
            File folder = new File(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper/download");


            if (folder.exists()) {
                File myfile = new File(folder, filename);

                myfile.delete();
            }

            // The entry leaves the list whether or not the folder existed and whatever delete()
            // returns.
            FilesInFolder.remove(Position);
            pdfAdapterdownload.notifyDataSetChanged();

            // Once the last row is deleted, the info text replaces the list, as in check_files.
            if (FilesInFolder == null || FilesInFolder.isEmpty()) {
                lv.setVisibility(View.GONE);
                txtinfo.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onBackPressed() {

        finish();

        super.onBackPressed();
    }

    public int pos(int p) {

        return p;
    }
}
