/*
 * Robolectric tests of the home screen against the local Blogger server, which setUp starts before
 * each test. start() destroys any earlier activity, builds a fresh MainActivity and returns one of
 * its views, and tearDown destroys the last one. Network results arrive by polling the main looper
 * with Blogger.waitFor. The tests cover the row layout, the stored night mode, automatic slider
 * paging, rebinding, the label strip, the featured and recent rows, and servers that answer empty
 * or not at all.
 */
package com.nordarex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordarex.tamilrecipes.Utils.SliderTime;
import com.nordarex.tamilrecipes.activities.DetailActivity;
import com.nordarex.tamilrecipes.activities.LabelActivity;
import com.nordarex.tamilrecipes.activities.LabelPostsActivity;
import com.nordarex.tamilrecipes.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import blogger.BloggerServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Blogger.start();
    }

    /** Destroyed, the home screen's views leave the window, so its slider timer touches no later test. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Destroying the previous controller first matters when a test starts twice, as
     * appliesStoredNightMode does, so the earlier activity's views leave the window before the
     * next one runs.
     */
    private <T extends View> T start(int id) {
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity.findViewById(id);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private Intent started() {
        // Robolectric's getNextStartedActivity returns and removes the oldest recorded intent, so
        // consecutive calls see consecutive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsFourRows() {
        // Two levels up from the slider is the home RecyclerView, so its child count is the number
        // of rows laid out: 4.
        RecyclerView home = (RecyclerView) start(R.id.vp_slider).getParent().getParent();
        assertEquals(4, home.getChildCount());
        for (int id : new int[] {R.id.rv_label_homepage, R.id.rv_label, R.id.rv_recent}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void appliesStoredNightMode() {
        start(R.id.vp_slider);
        // uiMode carries more than the night bits; masking with UI_MODE_NIGHT_MASK keeps only
        // those.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // commit() writes synchronously, so the next start() already reads isNight as true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isNight", true).commit();
        start(R.id.vp_slider);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void sliderShowsTopPostsAndMovesByItself() throws Exception {
        ViewPager slider = start(R.id.vp_slider);
        TabLayout tabs = activity.findViewById(R.id.indicator_slider);
        // The server was started with a page size of 3, so the slider fills to 3 pages, with a
        // matching tab for each.
        assertTrue(Blogger.waitFor(10000, () -> slider.getAdapter().getCount() == 3));
        assertEquals(3, tabs.getTabCount());
        assertEquals("சிக்கன் பிரியாணி", ((TextView) slider.getChildAt(0).findViewById(R.id.tv_post)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer3).getVisibility());
        // Nothing here changes the page, so reaching page 1 within 8 s shows the slider's timer is
        // running.
        assertTrue(Blogger.waitFor(8000, () -> slider.getCurrentItem() == 1));
        assertEquals(1, tabs.getSelectedTabPosition());

        // Starting from page 1, four steps are expected to visit 2, 1, 0, 1: the direction turns
        // at the last and at the first page instead of wrapping around.
        SliderTime.time step = new SliderTime.time(activity, slider, Collections.nCopies(3, null));
        int[] pages = new int[4];
        for (int i = 0; i < 4; i++) {
            step.run();
            pages[i] = slider.getCurrentItem();
        }
        assertEquals("[2, 1, 0, 1]", java.util.Arrays.toString(pages));
    }

    @Test
    public void rowsBoundAgainShowEachPostOnce() throws Exception {
        RecyclerView home = (RecyclerView) start(R.id.vp_slider).getParent().getParent();
        ViewPager slider = activity.findViewById(R.id.vp_slider);
        RecyclerView featured = activity.findViewById(R.id.rv_label);
        assertTrue(Blogger.waitFor(10000, () -> slider.getAdapter().getCount() == 3 && count(featured) == 3));
        // Rebinding rows 0 (slider) and 2 (featured), as scrolling back would, must not add a
        // second copy of their posts.
        for (int row : new int[] {0, 2}) {
            home.getAdapter().bindViewHolder(home.findViewHolderForAdapterPosition(row), row);
        }
        assertTrue(Blogger.waitFor(10000, () -> !activity.findViewById(R.id.shimmer2).isShown() && !activity.findViewById(R.id.shimmer3).isShown()));
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, count(featured));
        // Once on page 1, the slider is still there a second later, so the rebind added no quicker
        // paging.
        assertTrue(Blogger.waitFor(8000, () -> slider.getCurrentItem() == 1));
        // A condition that never holds turns waitFor into a plain 1 s run of the main looper.
        Blogger.waitFor(1000, () -> false);
        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    public void labelStripOpensLabelPostsAndGrid() {
        RecyclerView strip = start(R.id.rv_label_homepage);
        // The strip holds 20 labels; getChildAt(4) is adapter position 4 only because the strip
        // has not scrolled.
        assertEquals(20, count(strip));
        strip.getChildAt(4).performClick();
        Intent intent = started();
        assertEquals(LabelPostsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("பிரியாணி", intent.getStringExtra("lebel"));
        ((View) strip.getParent()).findViewById(R.id.tv_see_all).performClick();
        assertEquals(LabelActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void featuredRowShowsFeaturedPosts() throws Exception {
        RecyclerView featured = start(R.id.rv_label);
        assertEquals("Featured Recipes", ((TextView) activity.findViewById(R.id.tv_home3)).getText().toString());
        assertTrue(Blogger.waitFor(10000, () -> count(featured) == 3));
        featured.getChildAt(0).performClick();
        Intent intent = started();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("மட்டன் குழம்பு", intent.getStringExtra("judul"));
        ((View) featured.getParent()).findViewById(R.id.tv_see_all).performClick();
        // The featured row's see-all sends its row title, the HomeModel text, as the label.
        assertEquals("Featured Recipes", started().getStringExtra("lebel"));
    }

    @Test
    public void recentRowLoadsMoreUntilTheLastPage() throws Exception {
        RecyclerView recent = start(R.id.rv_recent);
        Button more = activity.findViewById(R.id.btnLoadpost);
        // The first page brings 3 posts; after LOAD MORE the total of 5 means the second page had
        // 2. The disabled button marks it as the last.
        assertTrue(Blogger.waitFor(10000, () -> count(recent) == 3));
        assertEquals("LOAD MORE", more.getText().toString());
        more.performClick();
        assertTrue(Blogger.waitFor(10000, () -> count(recent) == 5));
        assertEquals("Recent Post Loaded ", more.getText().toString());
        assertFalse(more.isEnabled());
    }

    /** A page size of 0 answers every label as Blogger answers a label without posts: no items. */
    @Test
    public void rowsStayEmptyWhenTheLabelsHaveNoPosts() throws Exception {
        // A second server with page size 0 replaces blogger.url for this test only, because
        // setUp's Blogger.start sets the property again before the next test.
        System.setProperty("blogger.url", "http://127.0.0.1:" + BloggerServer.start(0, 0).getAddress().getPort() + "/");
        ViewPager slider = start(R.id.vp_slider);
        // Hidden shimmers show that both rows got their answer; a summed count of 0 means neither
        // the slider nor the featured row added anything.
        assertTrue(Blogger.waitFor(10000, () -> !activity.findViewById(R.id.shimmer2).isShown() && !activity.findViewById(R.id.shimmer3).isShown()));
        assertEquals(0, slider.getAdapter().getCount() + count(activity.findViewById(R.id.rv_label)));
    }

    @Test
    public void rowsKeepTheirShimmerWhenTheServerIsUnreachable() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so every request fails
        // and the failure paths run.
        System.setProperty("blogger.url", "http://127.0.0.1:1/");
        ViewPager slider = start(R.id.vp_slider);
        Blogger.waitFor(1000, () -> false);
        assertEquals(0, slider.getAdapter().getCount());
        assertEquals(0, count(activity.findViewById(R.id.rv_label)) + count(activity.findViewById(R.id.rv_recent)));
        // After a failure, each of the three shimmers is still shown a second later.
        for (int id : new int[] {R.id.shimmer1, R.id.shimmer2, R.id.shimmer3}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
