package com.aj.admin.modelanswerpaperdiploma.Branches;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.contact_us;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class computer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    NavigationView navigationView;
    AdView ad,adView1;
    private DrawerLayout drawerLayout;
    Button gscheme,ischeme;
    private ActionBarDrawerToggle actionBarDrawerToggle;
   /**
    * Branch name read from the starting intent; used as the toolbar title and forwarded with each
    * scheme choice.
    */
   String id;
   /**
    * One interstitial per destination method, each created in full_screen(), plus minterstitialAd
    * for the back press.
    */
   InterstitialAd interstitialAdcomputer,interstitialAdmechanic,interstitialAdauto,interstitialAdcivil,
           interstitialAdch,interstitialAdelectrical,interstitialAdelectronic,interstitialAdgscheme,interstitialAdshare,interstitialAdischeme,interstitialAdversion,interstitialAdcontact,minterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstlayout);
        // One request object is shared by the three banner views loaded below.
        AdRequest request=new AdRequest.Builder().build();



        drawerLayout=findViewById(R.id.drawer);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        navigationView=findViewById(R.id.nev);
        navigationView.setNavigationItemSelectedListener(this);
        gscheme=findViewById(R.id.g);
        ischeme=findViewById(R.id.i);
        // The starting intent must carry a "branch" extra, otherwise id is null and the equals
        // checks below throw.
        id=getIntent().getStringExtra("branch");//reading the branch name passed from the other class

        if(id.equals("Chemical")||id.equals("Textile")||id.equals("Industrial")||id.equals("Production"))
        {
            gscheme.setVisibility(View.GONE);
        }
        getSupportActionBar().setTitle(id);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gscheme.setOnClickListener(this);
        ischeme.setOnClickListener(this);
        ad=findViewById(R.id.adView);
        adView1=findViewById(R.id.adView2);
        AdView adView2=findViewById(R.id.adView12);
        ad.loadAd(request);
        adView2.loadAd(request);
        adView1.loadAd(request);
        // Creates all destination interstitials before any user input can reach the click or
        // drawer handlers.
        full_screen();


        // Back-press interstitial; closing it finishes this activity, so back leaves only after
        // the ad is dismissed.
        minterstitialAd=new InterstitialAd(this);
        minterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest=new AdRequest.Builder().build();
        minterstitialAd.loadAd(adRequest);
        minterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                super.onAdClosed();
                finish();
            }
        });
    }
    /**
     * Either shows the back-press ad, leaving finish() to its onAdClosed, or finishes at once when
     * no ad is ready, so back never waits on a load.
     */
    public void showinter()
    {
        if(minterstitialAd.isLoaded())
        {
            minterstitialAd.show();

        }
        else
        {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; leaving happens only through finish() inside
        // showinter() or the ad listener.
        showinter();


    }

    /**
     * Builds one interstitial per destination, each with its own request and a listener that
     * re-enters the matching method after the ad closes.
     */
    private void full_screen()
    {

        //for menu objects
        //for version
        interstitialAdversion=new InterstitialAd(this);
        interstitialAdversion.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestversion=new AdRequest.Builder().build();
        interstitialAdversion.loadAd(adRequestversion);
        // After the version ad closes, version() runs again while this ad no longer reports
        // loaded, so the dialog opens; loadAd is called afterwards so the next tap can show an ad.
        interstitialAdversion.setAdListener(new AdListener(){
            public void onAdClosed(){
                version();
                interstitialAdversion.loadAd(new AdRequest.Builder().build());
            }
        });

        //for contact us
        interstitialAdcontact=new InterstitialAd(this);
        interstitialAdcontact.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestcontact=new AdRequest.Builder().build();
        interstitialAdcontact.loadAd(adRequestcontact);
        // Same close-then-navigate pattern: contact() reruns and opens contact_us, then a new ad
        // is requested.
        interstitialAdcontact.setAdListener(new AdListener(){
            public void onAdClosed(){
                contact();
                interstitialAdcontact.loadAd(new AdRequest.Builder().build());
            }
        });

        // The share ad reruns share() on close, which then falls through to the chooser.
        interstitialAdshare=new InterstitialAd(this);
        interstitialAdshare.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestshare=new AdRequest.Builder().build();
        interstitialAdshare.loadAd(adRequestshare);
        interstitialAdshare.setAdListener(new AdListener(){
            public void onAdClosed(){
                share();
                interstitialAdshare.loadAd(new AdRequest.Builder().build());
            }
        });

       //for button objects
       //for computer



        interstitialAdcomputer=new InterstitialAd(this);
        interstitialAdcomputer.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestcomputer=new AdRequest.Builder().build();
        interstitialAdcomputer.loadAd(adRequestcomputer);
        // Each branch listener reruns its branch method, which restarts this activity with that
        // branch before the ad is reloaded.
        interstitialAdcomputer.setAdListener(new AdListener(){
            public void onAdClosed(){
                computer();
                interstitialAdcomputer.loadAd(new AdRequest.Builder().build());
            }
        });
        //for mechanic
        interstitialAdmechanic=new InterstitialAd(this);
        interstitialAdmechanic.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestmechanic=new AdRequest.Builder().build();
        interstitialAdmechanic.loadAd(adRequestmechanic);
        interstitialAdmechanic.setAdListener(new AdListener(){
            public void onAdClosed(){
                mechanic();
                interstitialAdmechanic.loadAd(new AdRequest.Builder().build());
            }
        });
        //for electrical
        interstitialAdelectrical=new InterstitialAd(this);
        interstitialAdelectrical.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestelectrical=new AdRequest.Builder().build();
        interstitialAdelectrical.loadAd(adRequestelectrical);
        interstitialAdelectrical.setAdListener(new AdListener(){
            public void onAdClosed(){
                electrical();
                interstitialAdelectrical.loadAd(new AdRequest.Builder().build());
            }
        });

        //for electronic
        interstitialAdelectronic=new InterstitialAd(this);
        interstitialAdelectronic.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestelectronic=new AdRequest.Builder().build();
        interstitialAdelectronic.loadAd(adRequestelectronic);
        interstitialAdelectronic.setAdListener(new AdListener(){
            public void onAdClosed(){
                electronic();
                interstitialAdelectronic.loadAd(new AdRequest.Builder().build());
            }
        });

        //for auto
        interstitialAdauto=new InterstitialAd(this);
        interstitialAdauto.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestauto=new AdRequest.Builder().build();
        interstitialAdauto.loadAd(adRequestauto);
        interstitialAdauto.setAdListener(new AdListener(){
            public void onAdClosed(){
                auto();
                interstitialAdauto.loadAd(new AdRequest.Builder().build());
            }
        });


        //for civil
        interstitialAdcivil=new InterstitialAd(this);
        interstitialAdcivil.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestcivil=new AdRequest.Builder().build();
        interstitialAdcivil.loadAd(adRequestcivil);
        interstitialAdcivil.setAdListener(new AdListener(){
            public void onAdClosed(){
                civil();
                interstitialAdcivil.loadAd(new AdRequest.Builder().build());
            }
        });
        //for ch

        interstitialAdch=new InterstitialAd(this);
        interstitialAdch.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestch=new AdRequest.Builder().build();
        interstitialAdch.loadAd(adRequestch);
        interstitialAdch.setAdListener(new AdListener(){
            public void onAdClosed(){
                ch();
                interstitialAdch.loadAd(new AdRequest.Builder().build());
            }
        });

        //for gscheme

        interstitialAdgscheme=new InterstitialAd(this);
        // The scheme ads reopen gsem on close, carrying the current id and the scheme letter.
        interstitialAdgscheme.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestgscheme=new AdRequest.Builder().build();
        interstitialAdgscheme.loadAd(adRequestgscheme);
        interstitialAdgscheme.setAdListener(new AdListener(){
            public void onAdClosed(){
                gscheme();
                interstitialAdgscheme.loadAd(new AdRequest.Builder().build());
            }
        });


        //for ischeme

        interstitialAdischeme=new InterstitialAd(this);
        interstitialAdischeme.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestischeme=new AdRequest.Builder().build();
        interstitialAdischeme.loadAd(adRequestischeme);
        interstitialAdischeme.setAdListener(new AdListener(){
            public void onAdClosed(){
                ischeme();
                interstitialAdischeme.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; the up arrow enabled in onCreate is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps drawer item ids to destination methods and closes the drawer after each; ad6 to ad8
     * also clear its focus. It returns true for every id, matched or not.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.ad1){
            computer();
            drawerLayout.closeDrawers();
        }
        else if(id==R.id.ad2){
            mechanic();
            drawerLayout.closeDrawers();
        }
        else if(id==R.id.ad3){
            civil();
            drawerLayout.closeDrawers();

        }
        else if(id==R.id.ad4){
            electrical();
            drawerLayout.closeDrawers();

        }else if(id==R.id.ad5){
            electronic();
            drawerLayout.closeDrawers();

        }else if(id==R.id.ad6){
            share();
            drawerLayout.closeDrawers();
            drawerLayout.clearFocus();

        }else if(id==R.id.ad7){
            contact();
            drawerLayout.closeDrawers();
            drawerLayout.clearFocus();

        }else if(id==R.id.ad8){
            version();
            drawerLayout.closeDrawers();
            drawerLayout.clearFocus();

        }

        return true;

    }
    /**
     * Offline, only a toast appears. Online with no ad ready and id "Civil", gsem starts with
     * branch "Civil" and Scheme "I"; with an ad ready, the same start happens later from the ad's
     * onAdClosed.
     */
    public void ischeme()
    {

        if( internet.isInternetAvailable(computer.this)) {
            if (interstitialAdischeme.isLoaded()) {

                interstitialAdischeme.show();
            } else {
                Intent intent = new Intent(computer.this, gsem.class);
                intent.putExtra("branch", id);
                intent.putExtra("Scheme", "I");
                startActivity(intent);
            }
        }else
        {
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Same flow as ischeme() but passes Scheme "G"; reachable only for branches whose G button
     * stays visible.
     */
    public void gscheme()
    {


        if( internet.isInternetAvailable(computer.this)) {
            if (interstitialAdgscheme.isLoaded()) {

                interstitialAdgscheme.show();
            } else {
                Intent intent = new Intent(computer.this, gsem.class);
                intent.putExtra("branch", id);
                intent.putExtra("Scheme", "G");
                startActivity(intent);
            }
        }else
        {
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

        }

    }
    @Override
    public void onClick(View v) {
        // Dispatches the two scheme buttons; the last case needs no break.
        switch (v.getId()){
            case R.id.g:
                gscheme();
                break;
            case R.id.i:
               ischeme();
        }
    }
     //for menu objects
public void computer(){


    // Branch switches need a connection; without one only a toast is shown and nothing opens.
    if( internet.isInternetAvailable(computer.this)) {
        if (interstitialAdcomputer.isLoaded()) {

            interstitialAdcomputer.show();
        } else {
            // Starts a new instance of this same activity for "Computer" on top of the current
            // one; the current screen stays in the back stack.
            Intent intent = new Intent(computer.this, computer.class);
            intent.putExtra("branch", "Computer");
            startActivity(intent);
        }
    }else
    {
        Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

    }


    }
public void mechanic(){


    if( internet.isInternetAvailable(computer.this)) {
        if (interstitialAdmechanic.isLoaded()) {

            interstitialAdmechanic.show();
        } else {
            // Same restart as computer(), with branch "Mechanical".
            Intent intent = new Intent(computer.this, computer.class);
            intent.putExtra("branch", "Mechanical");
            startActivity(intent);
        }
    }else
    {
        Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

    }

    }
public void electrical(){


        if( internet.isInternetAvailable(computer.this)) {
            if (interstitialAdelectrical.isLoaded()) {

                interstitialAdelectrical.show();
            } else {
                // Same restart, with branch "Electrical".
                Intent intent = new Intent(computer.this, computer.class);
                intent.putExtra("branch", "Electrical");
                startActivity(intent);
            }
        }else
        {
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

        }

    }
public void civil(){


    if( internet.isInternetAvailable(computer.this)) {
        if (interstitialAdcivil.isLoaded()) {

            interstitialAdcivil.show();
        } else {
            // Same restart, with branch "Civil".
            Intent intent = new Intent(computer.this, computer.class);
            intent.putExtra("branch", "Civil");
            startActivity(intent);
        }
    }else
    {
        Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

    }

    }
public void electronic(){

    if( internet.isInternetAvailable(computer.this)) {
        if (interstitialAdelectronic.isLoaded()) {

            interstitialAdelectronic.show();
        } else {
            // Same restart, with branch "Electronics".
            Intent intent = new Intent(computer.this, computer.class);
            intent.putExtra("branch", "Electronics");
            startActivity(intent);
        }
    }else
    {
        Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

    }

    }

  public void auto(){


            if( internet.isInternetAvailable(computer.this)) {
                if (interstitialAdauto.isLoaded()) {

                    interstitialAdauto.show();
                } else {
                    // Same restart, with branch "Automobile".
                    Intent intent = new Intent(computer.this, computer.class);
                    intent.putExtra("branch", "Automobile");
                    startActivity(intent);
                }
            }else
            {
                Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

            }



    }
    public void ch(){

            if( internet.isInternetAvailable(computer.this)) {
                if (interstitialAdch.isLoaded()) {

                    interstitialAdch.show();
                } else {
                    // Same restart, with branch "Chemical", one of the branches whose G button
                    // onCreate hides.
                    Intent intent = new Intent(computer.this, computer.class);
                    intent.putExtra("branch", "Chemical");
                    startActivity(intent);
                }
            }else
            {
                Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

            }

    }
    public void contact(){


        // Unlike the branch methods, contact, share and version run without a connection check, so
        // offline they still open their screens when no ad is loaded.
        if (interstitialAdcontact.isLoaded()) {

            interstitialAdcontact.show();
        } else {

            Intent intent = new Intent(computer.this, contact_us.class);
            startActivity(intent);
        }

    }
    public void share(){
        if(interstitialAdshare.isLoaded())
        {
            interstitialAdshare.show();
        }else {
            // Any exception while building or starting the chooser is caught and ignored, so the
            // tap then has no effect.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Model Answer Paper");

                // The shared text is the greeting line followed by the store link, both passed as
                // EXTRA_TEXT under a fixed subject.
                String shareBody = "\nLet me recommend you this application\n\n";
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.aj.admin.modelanswerpaperdiploma&hl=en \n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {

            }
        }

    }
    /**
     * Without a loaded ad, a new dialog built from R.layout.message, inflated with no parent, is
     * shown on every call.
     */
    public void version(){
        if(interstitialAdversion.isLoaded()) {

            interstitialAdversion.show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(computer.this);
            View view = getLayoutInflater().inflate(R.layout.message, null);
            builder.setView(view);
            builder.create().show();
        }

    }


}
