/*
 * Shows one downloaded PDF, named by the FileName extra, from the app's download folder, with a
 * toolbar menu for night mode and full screen. onCreate sets up the toolbar, shows the banners
 * only when online, preloads an interstitial and loads the file. Back goes through showinter: a
 * loaded interstitial is shown, and its close handler finishes this screen and starts download;
 * otherwise the same finish-and-start happens at once. Either way the user returns to a new
 * download screen, which scans the folder again.
 */
package com.aj.admin.modelanswerpaperdiploma.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.download;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class pdfviewdownload extends AppCompatActivity {

    PDFView pdfview1;
    AdView adView1, adView;
    Toolbar toolbar;
    /**
     * Tracks the current reading mode, with true meaning day colours; the day/night menu item
     * flips it on each tap.
     */
    Boolean day = true;
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfreader);

        pdfview1 = findViewById(R.id.pdfView);
        adView = findViewById(R.id.adView2);
        adView1 = findViewById(R.id.adView);
        toolbar = findViewById(R.id.toolbar);

        // The toolbar colours are set in code before it becomes the action bar.
        toolbar.setTitleTextColor(getResources().getColor(R.color.blackColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.endblue));
        setSupportActionBar(toolbar);

        // Both banners start hidden. They are loaded and shown only when a connection is available.
        adView.setVisibility(View.GONE);
        adView1.setVisibility(View.GONE);


        if (!internet.isInternetAvailable(pdfviewdownload.this)) {

            adView.setVisibility(View.GONE);
            adView1.setVisibility(View.GONE);


        } else {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView1.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
            adView1.setVisibility(View.VISIBLE);

        }


        // Requested at creation, so it can be ready by the time back is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Finishes before starting download, so this viewer is not left beneath the new
                // screen.
                pdfviewdownload.this.finish();
                Intent i = new Intent(pdfviewdownload.this, download.class);
                startActivity(i);
            }
        });


        // If the extra is absent, fileName is null and the concatenation ends in "null". That fails
        // the ".pdf" check below, so a toast is shown.
        String fileName = getIntent().getStringExtra("FileName");
        getSupportActionBar().setTitle(fileName);
        // Example: FileName "unit1.pdf" gives <external
        // storage>/android/data/com.software.aj.modelanswerpaper/download/unit1.pdf.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper/download/" + fileName));
        File file = new File(uri.getPath());


        // Tests for a substring of the whole URI, not its ending: "unit1.pdf" and "unit1.pdf.bak"
        // pass, while "unit1.txt" does not.
        if (uri.toString().contains(".pdf")) {
            // Opens at the first page with swipe and double-tap zoom on and no scroll handle.
            pdfview1.fromFile(file).enableSwipe(true).enableDoubletap(true).defaultPage(0).scrollHandle(null).load();
        } else {
            Toast.makeText(pdfviewdownload.this, "File not downloaded properly please try again ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onBackPressed; both branches end with this screen finished and download started,
     * the first one through onAdClosed.
     */
    public void showinter() {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {

            finish();
            Intent go = new Intent(pdfviewdownload.this, download.class);
            startActivity(go);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply pops this screen; showinter decides what
        // happens.
        showinter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.daynight, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item id, whether matched or not.
        switch (item.getItemId()) {
            case R.id.daynightchange:

                // Night mode: PDFView in night mode, white toolbar and black status bar, and the
                // item title then offers the way back.
                if (day == true) {
                    pdfview1.setNightMode(true);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.whitecolor));
                    Window window = getWindow();
                    // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
                    // their status bar colour. The translucent flag is cleared and bar backgrounds
                    // are enabled so that the colour shows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.blackColor));
                    }
                    day = false;
                    item.setTitle("Day Mode");
                } else {
                    pdfview1.setNightMode(false);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    Window window = getWindow();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    }
                    day = true;
                    item.setTitle("Night Mode");
                }
                break;
            case R.id.fullscreen:

                Window window = getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(this, R.color.blackColor));
                }
                // Nothing in this class makes the toolbar or banners visible again, so full screen
                // lasts until the screen is left.
                toolbar.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
                adView1.setVisibility(View.GONE);


                break;

        }

        return true;
    }
}
