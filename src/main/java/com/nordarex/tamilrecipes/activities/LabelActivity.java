/*
 * Shows a fixed list of recipe category names in a two-column grid under an adaptive banner ad,
 * and opens LabelPostsActivity for the tapped category. onCreate sets the toolbar title and the
 * back button, then builds the AdView, adds it to its container and loads it through loadBanner,
 * which gets its size from getAdSize. It then fills dataModels and passes it to LabelAdapter
 * together with a click listener. The listener and the adapter share the same list, so a clicked
 * position indexes straight into it.
 */
package com.nordarex.tamilrecipes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.adapters.LabelAdapter;
import com.nordarex.tamilrecipes.models.DataModel;

import java.util.ArrayList;

public class LabelActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private LabelAdapter adapter;
    ArrayList<DataModel> dataModels;

    LabelAdapter.itemClickListener clickListener;
    private AdView adView;
    private FrameLayout adContainerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);

         TextView txt = findViewById(R.id.toolbar_title);
         txt.setText(getString(R.string.label));

         ImageButton imgBtn = findViewById(R.id.back);

         imgBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Acts like the system back key, which by default finishes this activity.
                 LabelActivity.this.onBackPressed();
             }
         });

        adContainerView = findViewById(R.id.bannerAd);
// Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The unit ID is set here, but loadBanner still has to give the view a size before it can
        // load.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.addView(adView);
        loadBanner();


        recyclerView = findViewById(R.id.list);

        // The second argument is the column count, so the category names fill two columns, row by
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LabelActivity.this,2);



        recyclerView.setLayoutManager(gridLayoutManager);

        // The twenty-six names are added in display order; adapter position i is the i-th entry
        // added here.
        dataModels = new ArrayList<>();
                dataModels.add(new DataModel("சைவ  உணவுகள்" ));
                dataModels.add(new DataModel("அசைவ  உணவுகள்" ));
                dataModels.add(new DataModel("சைவ குழம்பு வகைகள்"));
                dataModels.add(new DataModel("அசைவ குழம்பு வகைகள்" ));
                dataModels.add(new DataModel("பிரியாணி"));
                dataModels.add(new DataModel("செட்டிநாடு உணவுகள்" ));
                dataModels.add(new DataModel("மீன் உணவுகள்" ));
                dataModels.add(new DataModel("சைடு டிஷ்-அசைவம்" ));
                dataModels.add(new DataModel("சட்னி வகைகள்" ));
                dataModels.add(new DataModel("சிறுதானிய உணவுகள்" ));
                dataModels.add(new DataModel("சூப் வகைகள்" ));
                dataModels.add(new DataModel("பலகாரங்கள்" ));
                dataModels.add(new DataModel("காரவகைகள்" ));
                dataModels.add(new DataModel("இனிப்பு வகைகள்" ));
                dataModels.add(new DataModel("கூட்டு-பொரியல்- வறுவல்" ));
                dataModels.add(new DataModel("முட்டை உணவுகள்" ));
                dataModels.add(new DataModel("ஜூஸ் வகைகள்"));
                dataModels.add(new DataModel("காபி டீ வகைகள்"));
                dataModels.add(new DataModel("துரித உணவுகள்" ));
                dataModels.add(new DataModel("பிஸ்கட் - கேக்"));
                dataModels.add(new DataModel("கோழி" ));
                dataModels.add(new DataModel("மட்டன்" ));
                dataModels.add(new DataModel("இறால்" ));
                dataModels.add(new DataModel("ஆரோக்கியம்-டிப்ஸ்" ));
                dataModels.add(new DataModel("அதிசயம்" ));
                dataModels.add(new DataModel("ஆன்மிகம்" ));
        clickListener = new LabelAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DataModel model = dataModels.get(position);
                Intent intent = new Intent(getApplicationContext(),LabelPostsActivity.class);
                // The category name is sent under the key "lebel", spelled as here; the screen
                // that receives it must read that exact key.
                intent.putExtra("lebel",model.getName());
                startActivity(intent);
            }
        };
            adapter= new LabelAdapter(dataModels,getApplicationContext(),clickListener);


            recyclerView.setAdapter(adapter);

    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called; the AdView cannot load an ad without
        // one.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels and truncates: 1080 px at density 2.75
        // gives 392.7, so the width is 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

}
