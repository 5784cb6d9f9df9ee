/*
 * Shows the diploma branch choices as cards and in a navigation drawer, and sends each branch
 * choice to one target activity tagged with the branch name. Each action first tries to show its
 * own interstitial ad; when that ad closes, its listener calls the same action again, which now
 * finds the ad used up and does the real work, and only then starts loading a fresh ad. Branch
 * actions also need a network connection and show a toast without one. Contact, share and version
 * skip the network check, and the back-press ad finishes the activity instead of being reloaded.
 */
package com.aj.admin.modelanswerpaperdiploma.cardview_classes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class branches extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    NavigationView navigationView;
    private AdView ad;
    private AdView adView1;
    /**
     * Back-press interstitial; its close handler finishes the activity, and it is loaded only
     * once, in full_screen.
     */
    InterstitialAd minterstitialAd;
    /**
     * One interstitial per action. Each is created, loaded and given its close handler in
     * full_screen, which must run before any action method reads isLoaded, or that call would hit
     * a null field.
     */
    InterstitialAd interstitialAdcomputer;
    InterstitialAd interstitialAdversion;
    InterstitialAd interstitialAdcontact;
    InterstitialAd interstitialAdshare;
    InterstitialAd interstitialAdmechanic;
    InterstitialAd interstitialAdelectrical;
    InterstitialAd interstitialAdelectronic,interstitialAdauto,interstitialAdcivil,interstitialAdch,interstitialAdtx,interstitialAdpt,interstitialAdie;

    /**
     * full_screen runs before any click or drawer listener is attached, so the ads exist by the
     * time the user can trigger an action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        load_ads();
        full_screen();
        findViewById(R.id.computer).setOnClickListener(this);
        findViewById(R.id.mechanical).setOnClickListener(this);
        findViewById(R.id.electrical).setOnClickListener(this);
        findViewById(R.id.electronics).setOnClickListener(this);
        findViewById(R.id.civil).setOnClickListener(this);
        findViewById(R.id.auto).setOnClickListener(this);
        // The ch, tx, ie and pt cards are hidden and are not given this activity as click
        // listener, so only the six cards above respond to taps.
        findViewById(R.id.ch).setVisibility(View.GONE);
        findViewById(R.id.tx).setVisibility(View.GONE);
        findViewById(R.id.ie).setVisibility(View.GONE);
        findViewById(R.id.pt).setVisibility(View.GONE);
        drawerLayout = findViewById(R.id.drawer);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // syncState after registering the toggle makes the action bar indicator match the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState();
        // getSupportActionBar returns null when the theme has no action bar, so this activity
        // needs a theme that supplies one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView = findViewById(R.id.nev);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The same built request is passed to both banner views, and each loads its own ad.
     */
    private void load_ads() {
        AdRequest adRequest=new AdRequest.Builder().build();
        adView1=findViewById(R.id.adView2);
        ad=findViewById(R.id.adView);
        ad.loadAd(adRequest);
        adView1.loadAd(adRequest);

    }

    /**
     * Creates every interstitial, starts its first load and installs its close handler. Loading is
     * asynchronous, so isLoaded stays false until an ad arrives, and until then each action takes
     * its non-ad path. A failed load is not retried here, so that action keeps taking the non-ad
     * path until one of its ads closes or the activity is created again.
     */
    private void  full_screen() {

        minterstitialAd = new InterstitialAd(this);
        minterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        minterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing this ad ends the activity, since it was shown in place of leaving; it is not
        // reloaded, which does not matter once the activity is finishing.
        minterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();

            }
        });

        interstitialAdversion= new InterstitialAd(this);
        interstitialAdversion.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdversion.loadAd(new AdRequest.Builder().build());
        // Pattern shared by every handler below: the action is called again first; the ad just
        // shown no longer reports isLoaded, so that call takes its non-ad path, here the version
        // dialog. Only after that is a new ad requested, for the next tap.
        interstitialAdversion.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                version();
                interstitialAdversion.loadAd(new AdRequest.Builder().build());

            }
        });

        interstitialAdcontact= new InterstitialAd(this);
        interstitialAdcontact.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdcontact.loadAd(new AdRequest.Builder().build());
        interstitialAdcontact.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                contact();
                interstitialAdcontact.loadAd(new AdRequest.Builder().build());

            }
        });
        interstitialAdshare= new InterstitialAd(this);
        interstitialAdshare.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdshare.loadAd(new AdRequest.Builder().build());
        interstitialAdshare.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                share();
                interstitialAdshare.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdcomputer= new InterstitialAd(this);
        interstitialAdcomputer.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdcomputer.loadAd(new AdRequest.Builder().build());
        // Trace of a card tap with network and a loaded ad: computer() shows the ad; on close this
        // calls computer() again, the ad now reports not loaded, so the branch activity starts
        // with "Computer", and then a new ad load begins.
        interstitialAdcomputer.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                computer();
                interstitialAdcomputer.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdmechanic= new InterstitialAd(this);
        interstitialAdmechanic.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdmechanic.loadAd(new AdRequest.Builder().build());
        interstitialAdmechanic.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mechanic();
                interstitialAdmechanic.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdelectrical= new InterstitialAd(this);
        interstitialAdelectrical.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdelectrical.loadAd(new AdRequest.Builder().build());
        interstitialAdelectrical.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                electrical();
                interstitialAdelectrical.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdelectronic= new InterstitialAd(this);
        interstitialAdelectronic.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdelectronic.loadAd(new AdRequest.Builder().build());
        interstitialAdelectronic.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                electronic();
                interstitialAdelectronic.loadAd(new AdRequest.Builder().build());


            }
        });
        interstitialAdauto= new InterstitialAd(this);
        interstitialAdauto.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdauto.loadAd(new AdRequest.Builder().build());
        interstitialAdauto.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                auto();
                interstitialAdauto.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdcivil= new InterstitialAd(this);
        interstitialAdcivil.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdcivil.loadAd(new AdRequest.Builder().build());
        interstitialAdcivil.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                civil();
                interstitialAdcivil.loadAd(new AdRequest.Builder().build());


            }
        });
        interstitialAdch= new InterstitialAd(this);
        interstitialAdch.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdch.loadAd(new AdRequest.Builder().build());
        interstitialAdch.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                ch();
                interstitialAdch.loadAd(new AdRequest.Builder().build());


            }
        });
        interstitialAdtx= new InterstitialAd(this);
        interstitialAdtx.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdtx.loadAd(new AdRequest.Builder().build());
        interstitialAdtx.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                tx();
                interstitialAdtx.loadAd(new AdRequest.Builder().build());


            }
        });
        interstitialAdpt= new InterstitialAd(this);
        interstitialAdpt.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdpt.loadAd(new AdRequest.Builder().build());
        interstitialAdpt.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                pt();
                interstitialAdpt.loadAd(new AdRequest.Builder().build());


            }
        });

        interstitialAdie= new InterstitialAd(this);
        interstitialAdie.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdie.loadAd(new AdRequest.Builder().build());
        interstitialAdie.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                ie();
                interstitialAdie.loadAd(new AdRequest.Builder().build());


            }
        });


    }

    /**
     * With a loaded ad, showing it hands the leaving to its close handler, which calls finish;
     * otherwise the default back handling runs and finish is called as well.
     */
    @Override
    public void onBackPressed() {
        if (minterstitialAd.isLoaded()) {
            minterstitialAd.show();
        }else {
            super.onBackPressed();
            finish();}

    }

    /**
     * No network check here; without a ready ad the contact screen opens directly.
     */
    public void contact() {
        if (interstitialAdcontact.isLoaded()) {
            interstitialAdcontact.show();
        } else {
            Intent intent = new Intent(this, contact_us.class);
            startActivity(intent);

        }
    }
    /**
     * Builds a plain-text ACTION_SEND with a subject and a store link, and lets the user pick the
     * app through a chooser. Any exception while launching is caught and dropped, so the tap then
     * has no visible effect.
     */
    public  void  share() {
        if (interstitialAdshare.isLoaded()) {
            interstitialAdshare.show();
        } else {

            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Model Answer Paper");
                String shareBody = "\nLet me recommend you this application\n\n";
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.aj.admin.modelanswerpaperdiploma&hl=en \n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Without a loaded ad, shows a dialog whose whole content is the inflated message layout; the
     * builder adds no title or buttons.
     */
    public void version() {
        if (interstitialAdversion.isLoaded()){
            interstitialAdversion.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            builder.setView(inflater.inflate(R.layout.message, null));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    /**
     * Letting the toggle handle the item first makes the home button open and close the drawer;
     * other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps drawer items to the same actions the cards use; the drawer has no entry for auto.
     * Returns true for every item, including ids with no branch here, so each selection counts as
     * handled. The drawer closes after the action call, underneath any ad or activity that call
     * started.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.ad1) {
            computer();
            drawerLayout.closeDrawers();

        } else if (id == R.id.ad2) {
            mechanic();

            drawerLayout.closeDrawers();


        } else if (id == R.id.ad3) {
            civil();
            drawerLayout.closeDrawers();


        } else if (id == R.id.ad4) {
            electrical();
            drawerLayout.closeDrawers();


        } else if (id == R.id.ad5) {
            electronic();
            drawerLayout.closeDrawers();


        } else if (id == R.id.ad6) {
            // For share, contact and version the drawer also drops focus after closing.
            share();

            drawerLayout.closeDrawers();


            drawerLayout.clearFocus();


        } else if (id == R.id.ad7) {
            contact();

            drawerLayout.closeDrawers();


            drawerLayout.clearFocus();


        } else if (id == R.id.ad8) {

            version();
            drawerLayout.closeDrawers();


            drawerLayout.clearFocus();

        }
        return true;
    }
    /**
     * Sends card taps by view id to the matching action; an id with no case is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.computer:
                computer();
                break;
            case R.id.mechanical:
                mechanic();
                break;
            case R.id.electrical:
                electrical();
                break;
            case R.id.civil:
                civil();
                break;

            case R.id.electronics:
                electronic();
                break;
            case R.id.auto:
                auto();
                break;
            case R.id.tx:
                tx();
                break;
            case R.id.ch:
                ch();
                break;

            case R.id.pt:
                pt();
                break;
            case R.id.ie:
                ie();
                break;


        }
    }

    /**
     * Network is checked before the ad, so an offline tap shows the toast and leaves the ad
     * unused. When the ad's close handler calls back in, the network is checked again; if it
     * dropped meanwhile, the user gets the toast instead of the branch screen.
     */
    public void computer() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdcomputer.isLoaded()) {
                interstitialAdcomputer.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);
                intent.putExtra("branch", "Computer");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    public void mechanic() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdmechanic.isLoaded()) {
                interstitialAdmechanic.show();
            } else {
                // Every branch opens the same activity class; only the "branch" extra differs,
                // here "Mechanical".
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);

                intent.putExtra("branch", "Mechanical");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    public void electrical() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdelectrical.isLoaded()) {
                interstitialAdelectrical.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);
                intent.putExtra("branch", "Electrical");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    public void civil() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdcivil.isLoaded()) {
                interstitialAdcivil.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Civil");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    public void electronic() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdelectronic.isLoaded()) {
                interstitialAdelectronic.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Electronics");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Reached from its card only, since no drawer item calls it; the flow is the same as computer,
     * with "Automobile" as the extra.
     */
    public void auto() {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdauto.isLoaded()) {
                interstitialAdauto.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Automobile");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same flow as computer, with its own ad and "Textile" as the extra.
     */
    public void tx( ) {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdtx.isLoaded()) {
                interstitialAdtx.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Textile");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same flow as computer, with its own ad and "Production" as the extra.
     */
    public void pt( ) {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdpt.isLoaded()) {
                interstitialAdpt.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Production");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same flow as computer, with its own ad and "Chemical" as the extra.
     */
    public void ch( ) {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdch.isLoaded()) {
                interstitialAdch.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Chemical");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as computer, with its own ad and "Industrial" as the extra.
     */
    public void ie( ) {
        if (internet.isInternetAvailable(this)) {
            if (interstitialAdie.isLoaded()) {
                interstitialAdie.show();
            } else {
                Intent intent = new Intent(this, com.aj.admin.modelanswerpaperdiploma.Branches.computer.class);


                intent.putExtra("branch", "Industrial");
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }



}
