/*
 * Moves a ViewPager back and forth through its pages on a timer, turning around at the first and
 * last page. Each run of the TimerTask posts to the UI thread of the Activity passed as context,
 * steps one page in the direction held by mundur, and reverses at either end.
 */
package com.nordarex.tamilrecipes.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.nordarex.tamilrecipes.proCodes.CategoryList;

import java.util.List;
import java.util.TimerTask;

public class SliderTime {

    public static class time extends TimerTask {

        private List<CategoryList> lists;

        private ViewPager viewPager;

        private Context context;

        /**
         * false steps forward and true steps back; with three items the pages go 0, 1, 2, 1, 0, 1.
         */
        private boolean mundur= false;


        public time(Context context,ViewPager viewPager,List<CategoryList> lists){
            this.context=context;
            this.viewPager=viewPager;
            this.lists=lists;
        }


        @Override
        public void run() {

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!mundur) {
                        int posisi = viewPager.getCurrentItem() + 1;
                        viewPager.setCurrentItem(posisi);
                        // The check runs after the move, so reaching index size - 1 flips the
                        // direction for the next run.
                        if (viewPager.getCurrentItem() == lists.size() - 1) {
                            mundur = true;
                        }
                    } else {
                        int posisi = viewPager.getCurrentItem() - 1;
                        viewPager.setCurrentItem(posisi);
                        if (viewPager.getCurrentItem() == 0) {
                            mundur= false;
                        }
                    }

                }
            });

        }
    }

}
