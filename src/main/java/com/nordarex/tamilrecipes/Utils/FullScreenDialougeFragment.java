/*
 * Shows the images in DetailActivity.imgList as a full-screen, swipeable pager with a tab
 * indicator, a toolbar title and an "n/total" counter. display creates the fragment with an empty
 * argument bundle and shows it under TAG. onCreate applies the full-screen style, and onCreateView
 * reads the start index "posisi" and the title "judul" and wires up the pager, indicator and
 * counter. onViewCreated makes the toolbar's navigation button dismiss the dialog, and onStart
 * stretches the window to fill the screen.
 */
package com.nordarex.tamilrecipes.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.activities.DetailActivity;
import com.nordarex.tamilrecipes.adapters.AdapterPicture;

import java.util.List;

public class FullScreenDialougeFragment extends DialogFragment {

    public static final String TAG="DialogGambar";

    private int position;

    private ConstraintLayout rootError;
    private LinearLayout tapError;
    private TextView tvError;
    private ImageView ivError;

    private Toolbar toolbar;
    private TextView tvPosisi;
    /**
     * The list is read from the static field when the fragment is constructed, so it must be
     * filled before display is called; a list assigned to DetailActivity.imgList afterwards does
     * not reach this fragment.
     */
    private List<String> imgList = DetailActivity.imgList;
    private ViewPager viewPager;
    private TabLayout indikator;

    private AdapterPicture adapter;

    public static FullScreenDialougeFragment display(FragmentManager fragmentManager){

        FullScreenDialougeFragment fullScreenDialogFragment = new FullScreenDialougeFragment();
        // Callers may set their own arguments after this; without them the first image is shown.
        fullScreenDialogFragment.setArguments(new Bundle());
        fullScreenDialogFragment.show(fragmentManager,TAG);
        return fullScreenDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built in a later lifecycle step, or
        // it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.full_screen_dialog,container,false);

        //ambil data posisi dari bundel
        Bundle bundle = getArguments();

        // With the empty bundle from display, this falls back to 0 and the title read below is
        // null.
        position = bundle.getInt("posisi",0);

        rootError = view.findViewById(R.id.root_errorLayout);
        tapError = view.findViewById(R.id.linearlayout_error);
        ivError = view.findViewById(R.id.iv_error);
        tvError = view.findViewById(R.id.tv_error);
        toolbar = view.findViewById(R.id.toolbar);
        indikator = view.findViewById(R.id.indikator);
        tvPosisi = view.findViewById(R.id.tv_posisiGambar);
        viewPager = view.findViewById(R.id.pagerGambar);

        adapter = new AdapterPicture(getContext(),imgList);
        viewPager.setAdapter(adapter);
        // The page is set before the indicator is linked so that setupWithViewPager selects the
        // tab for that page.
        viewPager.setCurrentItem(position);
        indikator.setupWithViewPager(viewPager);

        toolbar.setTitle(bundle.getString("judul"));
        // The counter is 1-based: start index 2 of 5 images shows "3/5".
        tvPosisi.setText((position +1)+"/"+imgList.size());

        indikator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swipes also reach this listener, because setupWithViewPager selects the tab for
                // each new page.
                tvPosisi.setText((tab.getPosition()+1)+"/"+imgList.size());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setError(String text){
        tvError.setText(text);
        rootError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog =getDialog();
        if(dialog !=null){
            // By onStart the dialog's window exists, so this full-screen size replaces the default
            // dialog width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
