/*
 * Robolectric tests of DetailActivity. The first builds the activity with three img tags that
 * point at the local Blogger server and taps the picture. It then checks the full-screen fragment:
 * the toolbar title, a 1-based counter that follows both tab selection and paging, closing through
 * the toolbar's button, and reopening with display() alone. The second checks that content without
 * img tags leaves imgList empty and the picture gone.
 */
package com.nordarex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordarex.tamilrecipes.Utils.FullScreenDialougeFragment;
import com.nordarex.tamilrecipes.activities.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static DetailActivity open(String content) {
        Intent intent = new Intent().putExtra("judul", "சிக்கன் பிரியாணி").putExtra("konten", content);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void pictureOpensFullScreenPagerThatCountsAndCloses() throws Exception {
        Blogger.start();
        // Each src is completed below with a different file name, giving three distinct picture
        // URLs on the local server.
        String img = "<img src=\"" + Blogger.url + "img/101";
        DetailActivity activity = open("<p>x</p>" + img + "a.png\">" + img + "b.png\">" + img + "c.png\">");
        assertEquals(3, DetailActivity.imgList.size());
        activity.findViewById(R.id.iv_picture).performClick();
        // Idling the main looper runs the pending fragment transaction, so the dialog and its view
        // exist when they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(FullScreenDialougeFragment.TAG);
        View view = dialog.getView();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView counter = view.findViewById(R.id.tv_posisiGambar);
        assertEquals("சிக்கன் பிரியாணி", toolbar.getTitle().toString());
        assertEquals("1/3", counter.getText().toString());
        ((TabLayout) view.findViewById(R.id.indikator)).getTabAt(2).select();
        assertEquals("3/3", counter.getText().toString());
        ((ViewPager) view.findViewById(R.id.pagerGambar)).setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());

        // The toolbar's navigation button is found by type among its children and clicked to close
        // the dialog.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FullScreenDialougeFragment.TAG));

        // No bundle is attached this time; the counter still reads 1/3 because the total comes
        // from DetailActivity.imgList, which the fragment reads.
        FullScreenDialougeFragment.display(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        counter = activity.getSupportFragmentManager().findFragmentByTag(FullScreenDialougeFragment.TAG).getView().findViewById(R.id.tv_posisiGambar);
        assertEquals("1/3", counter.getText().toString());
    }

    @Test
    public void postWithoutPicturesShowsNone() {
        DetailActivity activity = open("<p>x</p>");
        assertEquals(0, DetailActivity.imgList.size());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_picture).getVisibility());
    }
}
