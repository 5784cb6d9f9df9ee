/*
 * Lets the user pick one of six semesters for a branch and scheme passed in the starting Intent,
 * then opens subjects with those values plus a "Semester N" label. onCreate wires the six buttons
 * to onClick, which dispatches to s1 through s6. Each of those checks connectivity, then either
 * shows its own interstitial or starts subjects straight away. full_screen gives each interstitial
 * a close listener that calls the same sN again, so closing the ad leads on to subjects. Back
 * presses go through showinter, which ends the screen either at once or after a separate exit
 * interstitial is closed.
 */
package com.aj.admin.modelanswerpaperdiploma.Branches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class gsem extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shown on back press; its close listener finishes the activity.
     */
    InterstitialAd minterstitialAd;
    /**
     * One interstitial per semester button, numbered to match s1 to s6, and set up in full_screen.
     */
    InterstitialAd interstitialAds1;
    InterstitialAd interstitialAds2;
    InterstitialAd interstitialAds3;
    InterstitialAd interstitialAds4;
    InterstitialAd interstitialAds5;
    InterstitialAd interstitialAds6;
    AdView adView1;
    /**
     * Copied from the starting Intent under the keys "branch" and "Scheme", and passed on
     * unchanged to subjects.
     */
    String branch,scheme;
    AdView ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem);

        // One request object is reused for both banner views below.
        AdRequest adRequest = new AdRequest.Builder().build();

        Intent intent=getIntent();
        branch=intent.getStringExtra("branch");
        scheme=intent.getStringExtra("Scheme");
        // Any scheme value other than "G" gets the I Scheme title, while the value itself is still
        // passed on as given.
        if (scheme.equals("G")){
            getSupportActionBar().setTitle("G Scheme");
        }else{
            getSupportActionBar().setTitle("I Scheme");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.sem1).setOnClickListener(this);
        findViewById(R.id.sem2).setOnClickListener(this);
        findViewById(R.id.sem3).setOnClickListener(this);
        findViewById(R.id.sem4).setOnClickListener(this);
        findViewById(R.id.sem5).setOnClickListener(this);
        findViewById(R.id.sem6).setOnClickListener(this);



        adView1 = findViewById(R.id.adView2);
        ad = findViewById(R.id.adView);

        ad.loadAd(adRequest);
        adView1.loadAd(adRequest);


        // Kept apart from the six per-semester ads so that its close listener can end the screen
        // without opening a semester.
        minterstitialAd = new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        minterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        minterstitialAd.loadAd(new AdRequest.Builder().build());
        minterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        // Must run in onCreate before any click, because s1 to s6 call isLoaded on the fields this
        // method fills.
        full_screen();

    }

    /**
     * If the exit ad has not finished loading, the screen closes at once; otherwise finish runs in
     * the close listener set in onCreate.
     */
    public void showinter(){
        if (minterstitialAd.isLoaded()) {
            minterstitialAd.show();
        } else {
            finish();
        }
    }
    private void full_screen(){

        interstitialAds1=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds1.loadAd(new AdRequest.Builder().build());
        interstitialAds1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // s1 runs before the reload is requested, so its isLoaded check is not answered by
                // the new load. Closing the ad then leads on to subjects for Semester 1, or to the
                // offline toast if the connection dropped in the meantime.
                s1();
                // Reloading after each close keeps an ad ready for the next click on the same
                // button.
                interstitialAds1.loadAd(new AdRequest.Builder().build());
            }
        });

        // Same pattern as the first ad, with the listener leading to s2; ads 3 to 6 repeat it for
        // s3 to s6.
        interstitialAds2=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds2.loadAd(new AdRequest.Builder().build());
        interstitialAds2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                s2();
                interstitialAds2.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAds3=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds3.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds3.loadAd(new AdRequest.Builder().build());
        interstitialAds3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                s3();
                interstitialAds3.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAds4=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds4.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds4.loadAd(new AdRequest.Builder().build());
        interstitialAds4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                s4();
                interstitialAds4.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAds5=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds5.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds5.loadAd(new AdRequest.Builder().build());
        interstitialAds5.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                s5();
                interstitialAds5.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAds6=new InterstitialAd(gsem.this);
        // Set the ad unit ID for the interstitial ad
        interstitialAds6.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAds6.loadAd(new AdRequest.Builder().build());
        interstitialAds6.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                s6();
                interstitialAds6.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; showinter
        // decides whether finish runs now or after the exit ad closes.
        showinter();
    }

    /**
     * Opens subjects for Semester 1 unless its ad is ready, in which case the ad is shown first
     * and its close listener calls back into this method. With no connection neither happens, and
     * only a toast appears.
     */
    public void s1(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds1.isLoaded()) {
                interstitialAds1.show();
            } else {
                    // The keys "Scheme", with a capital S, and "Sem" must match what subjects
                    // reads with getStringExtra; a mismatched key delivers null there.
                    Intent intent=new Intent(gsem.this,subjects.class);
                    intent.putExtra("branch",branch);
                    intent.putExtra("Scheme",scheme);
                    intent.putExtra("Sem","Semester 1");
                    startActivity(intent);

            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as s1, for Semester 2 and its own ad; s3 to s6 differ only in the same two places.
     */
    public void s2(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds2.isLoaded()) {
                interstitialAds2.show();
            } else {
                Intent intent=new Intent(gsem.this,subjects.class);
                intent.putExtra("branch",branch);
                intent.putExtra("Scheme",scheme);
                intent.putExtra("Sem","Semester 2");
                startActivity(intent);
            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }

    public void s3(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds3.isLoaded()) {
                interstitialAds3.show();
            } else {
                Intent intent=new Intent(gsem.this,subjects.class);
                intent.putExtra("branch",branch);
                intent.putExtra("Scheme",scheme);
                intent.putExtra("Sem","Semester 3");
                startActivity(intent);
            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }

    public void s4(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds4.isLoaded()) {
                interstitialAds4.show();
            } else {
                Intent intent=new Intent(gsem.this,subjects.class);
                intent.putExtra("branch",branch);
                intent.putExtra("Scheme",scheme);
                intent.putExtra("Sem","Semester 4");
                startActivity(intent);
            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }

    public void s5(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds5.isLoaded()) {
                interstitialAds5.show();
            } else {
                Intent intent=new Intent(gsem.this,subjects.class);
                intent.putExtra("branch",branch);
                intent.putExtra("Scheme",scheme);
                intent.putExtra("Sem","Semester 5");
                startActivity(intent);
            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }

    public void s6(){
        if (internet.isInternetAvailable(this)) {

            if (interstitialAds6.isLoaded()) {
                interstitialAds6.show();
            } else {
                Intent intent=new Intent(gsem.this,subjects.class);
                intent.putExtra("branch",branch);
                intent.putExtra("Scheme",scheme);
                intent.putExtra("Sem","Semester 6");
                startActivity(intent);
            }
        }else{
            Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Views other than the six semester buttons fall through with no action.
        switch (v.getId()){
            case R.id.sem1:
                s1();
                break;
            case R.id.sem2:
                s2();
                break;
            case R.id.sem3:
                s3();
                break;
            case R.id.sem4:
                s4();
                break;
            case R.id.sem5:
                s5();
                break;
            case R.id.sem6:
                s6();
                break;
        }
    }
}
