package com.aj.admin.modelanswerpaperdiploma.Branches;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.paper.DownloadTask;
import com.aj.admin.modelanswerpaperdiploma.paper.ListAdptot;
import com.aj.admin.modelanswerpaperdiploma.paper.pdf_paper;
import com.aj.admin.modelanswerpaperdiploma.paper.saveofflineDownloadTask;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the papers for one subject. A row tap downloads through DownloadTask, and the adapter's
 * item callback downloads through saveofflineDownloadTask.
 */
public class papers extends AppCompatActivity implements ListAdptot.OnItemClickListener {
    ListView listView;
    String branch,scheme,sem,subject;

    private int STORAGE_PREMISSION_CODE = 1;
    private int STORAGE_PREMISSION_CODE1 = 2;

    String FinalJSonObject;

    List<pdf_paper> pdfList;
    JSONObject obj;
    ProgressBar progressBar;
    List<pdf_paper> paperList = new ArrayList<>();
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers);
        AdView adView1 = findViewById(R.id.adView2);
        AdView adView = findViewById(R.id.adView);
        permission();
        Intent intent=getIntent();
        branch=intent.getStringExtra("branch");
        // The keys here are lowercase "scheme" and "sem", matching what subjects puts, unlike
        // gsem's "Scheme" and "Sem".
        scheme=intent.getStringExtra("scheme");
        sem=intent.getStringExtra("sem");
        subject=intent.getStringExtra("subject_name");


        getSupportActionBar().setTitle(subject);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView=findViewById(R.id.fylistview);
        progressBar=findViewById(R.id.progressBar);
        pdfList = new ArrayList<>();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView.loadAd(adRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pdf_paper model = (pdf_paper) parent.getItemAtPosition(position);
                String url=model.getUrl();
                // The file name is the paper name with ".pdf" appended, for example "Maths"
                // becomes "Maths.pdf".
                String name=model.getName()+".pdf";
                new DownloadTask(papers.this, url, name);
            }
        });


        fetch_papers();

    }
    /**
     * Read and write storage are requested together with request code 1, as Android drops a second
     * request made while the first is pending; write alone once read is granted. This method does
     * not wait for the result, so onCreate carries on whether or not they are granted.
     */
    public void permission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PREMISSION_CODE);
        }

        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PREMISSION_CODE);
        }
    }


    public void fetch_papers() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // All four values are URL encoded and joined with commas into a single ID parameter, so a
        // subject containing spaces or '&' keeps the query intact.
        String URL = "http://papers.example/APIs/papers_fetch.php?ID="+Uri.encode(branch)+","+Uri.encode(scheme)+","+Uri.encode(sem)+","+Uri.encode(subject);
        StringRequest stringRequest = new StringRequest(URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // On a parse failure, obj keeps its previous value, or stays null on the
                        // first load, and the error is shown. The parse task still runs in that case.
                        try {
                            obj = new JSONObject(response);
                        }
                        catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(papers.this, e1.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        // JSON-to-list conversion runs off the UI thread, and the adapter is set
                        // in onPostExecute.
                        new papers.ParseJSonDataClass(papers.this).execute();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // getMessage may be null, for example on some network errors, which gives an empty
                // toast. The progress bar stays visible on error.
                String msg = error.getMessage();
                Toast.makeText(papers.this, msg, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue = Volley.newRequestQueue(papers.this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen that made them.
        requestQueue.stop();
        super.onDestroy();
    }



    /**
     * Fills paperList from obj's "names" array. Each element needs "name" and
     * "pdfurl".
     */
    private  class ParseJSonDataClass extends AsyncTask<Void, Void, Void> {

        public Context context;

        public ParseJSonDataClass(Context context){

            this.context = context ;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {

                JSONObject jsonObject;

                try {
                    // If obj is null, a NullPointerException is caught by the outer catch, and the
                    // list keeps its previous content, empty on the first load.
                    JSONArray jsonArray = obj.getJSONArray("names");

                    paperList = new ArrayList<>();

                    // A missing key in any element stops the loop, and entries added before it are
                    // kept.
                    for(int i = 0; i < jsonArray.length(); i++){

                        jsonObject = jsonArray.getJSONObject(i);
                        // Creating a pdf_paper holding the name and url.
                        pdf_paper paper = new pdf_paper(jsonObject.getString("name"),jsonObject.getString("pdfurl"));

                        // Adding the extracted name and url to the list.
                        paperList.add(paper);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // If no response ever parsed, paperList is still the empty list.
            ListAdptot customListViewAdapter = new ListAdptot(papers.this, R.layout.customlistview, paperList,papers.this);
            listView.setAdapter(customListViewAdapter);

            progressBar.setVisibility(ProgressBar.GONE);

        }
    }
    @Override
    public void onItemClick(final int position) {
        // The position indexes paperList, which is the same list backing the adapter.
        pdf_paper model = paperList.get(position);
        String url=model.getUrl();
        String name=model.getName()+".pdf";
        new saveofflineDownloadTask(papers.this,url, name);

    }

}
