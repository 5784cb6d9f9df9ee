/*
 * Static contact screen: it shows its layout with the action bar titled "Contact Us" and an up
 * arrow, and holds no state or logic.
 */
package com.aj.admin.modelanswerpaperdiploma.cardview_classes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.aj.admin.modelanswerpaperdiploma.R;

public class contact_us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
