/*
 * Robolectric tests of the label screens against the local Blogger replacement: the grid of all
 * labels, the post list of one label, and a label that has no posts. setUp calls Blogger.start
 * before each test, and posts() opens LabelPostsActivity with the label under the "lebel" extra,
 * the same key the grid puts on the Intent it starts. The post lists are checked only after
 * Blogger.waitFor, since their rows are not there yet when setup returns.
 */
package com.nordarex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.nordarex.tamilrecipes.activities.DetailActivity;
import com.nordarex.tamilrecipes.activities.LabelActivity;
import com.nordarex.tamilrecipes.activities.LabelPostsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Before
    public void setUp() throws Exception {
        Blogger.start();
    }

    private static LabelPostsActivity posts(String label) {
        Intent intent = new Intent().putExtra("lebel", label);
        return Robolectric.buildActivity(LabelPostsActivity.class, intent).setup().get();
    }

    @Test
    public void gridTapOpensTheTappedLabel() {
        LabelActivity activity = Robolectric.buildActivity(LabelActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.list);
        assertEquals(activity.getString(R.string.label), ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        // The grid is expected to hold 26 labels in two columns.
        assertEquals(26, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The banner holder must hold the ad view as its first child, so the screen has added its
        // banner.
        assertTrue(activity.<android.view.ViewGroup>findViewById(R.id.bannerAd).getChildAt(0) instanceof AdView);
        // The fifth cell, index 4, is the label expected on the started Intent below.
        grid.getChildAt(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabelPostsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("பிரியாணி", intent.getStringExtra("lebel"));
    }

    @Test
    public void labelPostsListsTheLabelsPosts() throws Exception {
        LabelPostsActivity activity = posts("பிரியாணி");
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals("பிரியாணி", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Waits up to 10000 ms for exactly two rows, so that child 1, the second post, exists
        // before it is clicked.
        assertTrue(Blogger.waitFor(10000, () -> list.getChildCount() == 2));
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("காய்கறி பிரியாணி", intent.getStringExtra("judul"));
        // The toolbar back control is expected to finish the screen rather than start another one.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void labelWithoutPostsShowsAnEmptyList() throws Exception {
        LabelPostsActivity activity = posts("ஆன்மிகம்");
        // The condition never holds, so this only waits out the full 1000 ms, giving the load time
        // to finish before the count is read; the result can only be false and is ignored.
        Blogger.waitFor(1000, () -> false);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
