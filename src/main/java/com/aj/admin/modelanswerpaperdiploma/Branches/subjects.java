/*
 * Lists the subjects for one branch, scheme and semester by fetching them from a web API, then
 * opens papers for the subject tapped. onCreate reads the three values from the Intent, starts
 * fetch_subjects and sets the item listener. The Volley response fills pdfList, and the adapter is
 * attached only after that. The request queue made in fetch_subjects lives until onDestroy stops
 * it.
 */
package com.aj.admin.modelanswerpaperdiploma.Branches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.R;
import com.aj.admin.modelanswerpaperdiploma.subjects.Pdf;
import com.aj.admin.modelanswerpaperdiploma.subjects.PdfAdapter;
import com.android.volley.Request;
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

public class subjects extends AppCompatActivity {
    private ProgressBar progressBar;
    ListView lv;
    /**
     * Only ever appended to, never cleared, so fetch_subjects relies on being called once per
     * screen; a second call would repeat each subject.
     */
    List<Pdf> pdfList;
    String branch,scheme,sem;
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        Intent intent=getIntent();
        // These keys match the capitalised ones gsem sets; papers is later sent the lowercase
        // "scheme" and "sem" instead.
        branch=intent.getStringExtra("branch");
        scheme=intent.getStringExtra("Scheme");
        sem=intent.getStringExtra("Sem");

        getSupportActionBar().setTitle(sem);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView adView1 = findViewById(R.id.adView2);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView.loadAd(adRequest);

        lv=findViewById(R.id.recent_files);
        progressBar=findViewById(R.id.progressBar);
        pdfList = new ArrayList<>();
        fetch_subjects();


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Pdf model = (Pdf) parent.getItemAtPosition(position);
                Intent intent=new Intent(subjects.this,papers.class);
                // The lowercase keys here, plus "subject_name", are the ones papers reads, and
                // they differ from the keys this screen receives.
                intent.putExtra("branch",branch);
                intent.putExtra("scheme",scheme);
                intent.putExtra("sem",sem);
                intent.putExtra("subject_name",model.getName());
                startActivity(intent);

            }
        });
    }
    public void fetch_subjects() {
        // branch, scheme and sem are URL encoded and comma-joined into ID, so "Semester 1" carries
        // its space as %20.
        String URL = "http://papers.example/APIs/Api?ID="+Uri.encode(branch)+","+Uri.encode(scheme)+","+Uri.encode(sem);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // The request is a POST, but its data travels in the query string and no body is sent.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // INVISIBLE hides the bar but keeps its space in the layout.
                        progressBar.setVisibility(ProgressBar.INVISIBLE);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray pdfArray = obj.getJSONArray("names");
                            for (int i =0; i<pdfArray.length();i++){
                                JSONObject pdfObject =pdfArray.getJSONObject(i);
                                // A missing "subject" key throws JSONException, and so does a
                                // "names" value that is not an array. Items added before the
                                // failure stay in pdfList, but the adapter is never set, so the
                                // list shows nothing and the message is toasted.
                                Pdf pdf1 =new Pdf(pdfObject.getString("subject"));
                                pdfList.add(pdf1);
                            }
                            // The adapter is built only after the whole array has parsed, and it
                            // gets the application context rather than the activity.
                            PdfAdapter adapter = new PdfAdapter(pdfList, getApplicationContext());
                            lv.setAdapter(adapter);
                        }
                        catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String msg = error.getMessage();
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        // onDestroy depends on this assignment; onCreate always calls this method, so the queue
        // exists by the time the screen is destroyed.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen that made them.
        requestQueue.stop();
        super.onDestroy();
    }
}
