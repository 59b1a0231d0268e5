/*
 * Runs the home screen against the Blogger replacement and prints what it shows, for reading
 * rather than for asserting. It waits up to 10 seconds for the slider, featured and recent rows to
 * have items, then collects the text of each row: slider pages are instantiated into a detached
 * FrameLayout, and list items are bound through fresh view holders. The two texts overloads walk
 * each item view depth-first and collect the text of every TextView. The two headings and the load
 * button are read directly.
 */
package com.nordarex.tamilrecipes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordarex.tamilrecipes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start for the README, outside the normal test run (mvn test -Dtest=Launch): MainActivity
 * against the Blogger replacement on a free local port, printing each home row once it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void home() throws Exception {
        Blogger.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager slider = activity.findViewById(R.id.vp_slider);
        RecyclerView labels = activity.findViewById(R.id.rv_label_homepage);
        RecyclerView featured = activity.findViewById(R.id.rv_label);
        RecyclerView recent = activity.findViewById(R.id.rv_recent);
        // The label row is not part of the condition, and the result is ignored, so printing goes
        // ahead even if the wait times out with some rows still empty.
        Blogger.waitFor(10000, () -> slider.getAdapter().getCount() > 0
                && featured.getAdapter().getItemCount() > 0 && recent.getAdapter().getItemCount() > 0);

        List<String> slides = new ArrayList<>();
        // The FrameLayout is never attached to the screen; it only serves as the parent that
        // instantiateItem needs.
        FrameLayout pages = new FrameLayout(activity);
        for (int i = 0; i < slider.getAdapter().getCount(); i++) {
            texts((View) slider.getAdapter().instantiateItem(pages, i), slides);
        }
        System.out.println("Blogger replacement: " + Blogger.url);
        System.out.println("Slider: " + slides);
        System.out.println("Labels: " + texts(labels));
        System.out.println(((TextView) activity.findViewById(R.id.tv_home3)).getText() + ": " + texts(featured));
        System.out.println(((TextView) activity.findViewById(R.id.tv_home2)).getText() + ": " + texts(recent)
                + " [" + ((TextView) activity.findViewById(R.id.btnLoadpost)).getText() + "]");
    }

    /**
     * Raw types are needed because the adapter's holder type is unknown here, and bindViewHolder
     * must accept the holder that createViewHolder returned.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for every position, instead of reading the list's
            // children, prints every item, including items the RecyclerView has not laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts(holder.itemView, texts);
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        // Button and other TextView subclasses also match here, so their text is collected too.
        // Views that are neither a TextView nor a ViewGroup, such as images, add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
