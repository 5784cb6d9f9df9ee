/*
 * Start screen of the app: four cards lead to branches, download, contact_us and recent_files.
 * Three of them use the same gate, which needs a connection and then shows a loaded interstitial
 * whose onAdClosed reruns the method to navigate before reloading the ad. The download card needs
 * neither. onCreate first requests storage access and, when offline, opens download at once. Back
 * press is two-step: the first press warns and deletes .pdf files from one storage folder, and the
 * second ends the process.
 */
package com.aj.admin.modelanswerpaperdiploma;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.cardview_classes.branches;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.contact_us;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.download;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.recent_files;
import com.aj.admin.modelanswerpaperdiploma.internet.internet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class home extends AppCompatActivity {
  CardView cardView,cardView2,cardView3,cardView4;
    /**
     * Request code passed with every permission request in permission();
     * onRequestPermissionsResult compares against it.
     */
    private int STORAGE_PREMISSION_CODE=1;
    private int STORAGE_PREMISSION_CODE1=2;
    /**
     * Set by the first back press; a second press while it is true exits.
     */
    private boolean exit=false;
    InterstitialAd interstitialAdcontact,interstitialAdversion,interstitialAd,minterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        permission();
        // Offline, download opens immediately on top of this screen; the cards below are still
        // wired for when the user comes back.
        if(!internet.isInternetAvailable(home.this)) {
            download();
        }
                cardView = findViewById(R.id.modelanswerpaper);
                cardView2=findViewById(R.id.download);
                cardView3=findViewById(R.id.contactus);
                cardView4=findViewById(R.id.version);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelanswerpaper();
                    }
                });
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download();
                    }
                });
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactus();
                    }
                });

        cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                version();
            }
        });

        // Each of the three interstitials follows the close-then-navigate pattern: its listener
        // reruns the card method, which finds no loaded ad and navigates, then loads a new ad.
        interstitialAdcontact=new InterstitialAd(home.this);
        interstitialAdcontact.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAdcontact.loadAd(adRequest);
        interstitialAdcontact.setAdListener(new AdListener(){
            public void onAdClosed(){
                contactus();
                interstitialAdcontact.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAdversion=new InterstitialAd(home.this);
        interstitialAdversion.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestversion=new AdRequest.Builder().build();
        interstitialAdversion.loadAd(adRequestversion);
        interstitialAdversion.setAdListener(new AdListener(){
            public void onAdClosed(){
                version();
                interstitialAdversion.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAd=new InterstitialAd(home.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                modelanswerpaper();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    /**
     * The version card opens recent_files when online and no ad is ready.
     */
    public void version(){
        if( internet.isInternetAvailable(home.this)) {
            if (interstitialAdversion.isLoaded()) {

                interstitialAdversion.show();
            } else {
                Intent intent = new Intent(home.this, recent_files.class);
                startActivity(intent);
            }
      }else
      {
         Toast.makeText(home.this,"Intenet is not connected",Toast.LENGTH_SHORT).show();
      }
    }

    public void modelanswerpaper(){
        if( internet.isInternetAvailable(home.this)) {
            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
            } else {
                    Intent intent = new Intent(home.this, branches.class);
                    startActivity(intent);
                }
        }else
        {
            Toast.makeText(home.this,"Intenet is not connected",Toast.LENGTH_SHORT).show();
        }
    }
    public void contactus(){
        if( internet.isInternetAvailable(home.this)) {
            if (interstitialAdcontact.isLoaded()) {

                interstitialAdcontact.show();
            } else {
                Intent intent = new Intent(home.this, contact_us.class);
                startActivity(intent);
            }
        }else
        {
            Toast.makeText(home.this,"Intenet is not connected",Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Opens download directly, with no connection check and no ad, so it also works offline.
     */
    public void download()
    {
        Intent intent=new Intent(home.this, download.class);
        startActivity(intent);

    }
    /**
     * Read and write are requested together under STORAGE_PREMISSION_CODE (1), as Android drops a
     * second request made while the first is pending; write alone once read is granted. Nothing
     * here requests with code 2.
     */
    private void permission()
    {
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PREMISSION_CODE);//opens the permission
        }
        else if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PREMISSION_CODE);
        }

    }
    @Override
    public void onBackPressed() {//overriding the old functionality
        // Once exit is true it stays true for this activity's life, so any later back press exits,
        // however long after the warning.
        if(!exit)
        {
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            del_files();
            exit = true;
        }
        else
        {
            // Ends the whole process rather than finishing the activity, so nothing after this
            // line runs.
            System.exit(0);
            exit=false;
        }
    }
    /**
     * Removes .pdf files from a fixed folder under external storage. mkdirs creates the folder
     * first, so listing a missing folder still succeeds. For a folder holding a.pdf and b.txt,
     * only a.pdf is deleted.
     */
    private void del_files()
    {
        File file=new File(Environment.getExternalStorageDirectory()+"/android/data/com.software.aj.modelanswerpaper");// creates a folder in the given path and if the folder is already there it wont do anything
        file.mkdirs();
        File[] f = file.listFiles();//reading the files in the given directory and storing  into an array
        String path[]=file.list();
        // listFiles and list return null when the folder cannot be read; the loop runs only when
        // both are non-null and non-empty.
        if(f!=null&&path!=null&&f.length!=0) {//if there are files
          for(int i=0;i<f.length;i++)
          {

              if(f[i].getName().endsWith(".pdf")) {
                  // f[i] and path[i] come from two separate listings matched by index, so both
                  // must return names in the same order.
                  File file1 = new File(file, path[i]);
                  file1.delete();
              }
          }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The length check guards grantResults[0], since the array is empty when the request is
        // interrupted.
        if(requestCode==STORAGE_PREMISSION_CODE&&grantResults.length>0)//to check for the awnser the user given
        {
            boolean permission1=grantResults[0]==PackageManager.PERMISSION_GRANTED;//tells permission is granted or not
        }
        if(requestCode==STORAGE_PREMISSION_CODE1&&grantResults.length>0)//to check for the awnser the user given
        {
            boolean permission1=grantResults[0]==PackageManager.PERMISSION_GRANTED;//tells permission is granted or not
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
