/*
 * Builds the home screen in code: one vertical RecyclerView whose AdapterHome gets four HomeModel
 * rows, in the order slider, labels, featured, recent. Night mode is chosen from CheckThemeMode
 * before the activity is created.
 */
package com.nordarex.tamilrecipes.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordarex.tamilrecipes.Utils.CheckThemeMode;
import com.nordarex.tamilrecipes.proCodes.AdapterHome;
import com.nordarex.tamilrecipes.proCodes.HomeModel;

import java.util.Arrays;

/**
 * The launcher: the home list of AdapterHome, slider, labels, featured and recent rows.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the delegate applies the mode while the activity is
        // created; the home test stores isNight to flip it.
        AppCompatDelegate.setDefaultNightMode(CheckThemeMode.isDark(this)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the adapter's context: SliderTime casts it to Activity.
        recyclerView.setAdapter(new AdapterHome(this, Arrays.asList(new HomeModel("Slider"),
                new HomeModel("Labels"), new HomeModel("Featured Recipes"), new HomeModel("Recent"))));
        setContentView(recyclerView);
    }
}
