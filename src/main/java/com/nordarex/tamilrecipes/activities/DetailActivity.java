/*
 * Shows one post handed over in the intent. open() packs the title and the HTML content under
 * "judul" and "konten", and onCreate reads them back. It collects every quoted img src URL into
 * the static imgList, renders the text through Html.fromHtml and loads the first URL with Glide.
 * imgList is shared with FullScreenDialougeFragment, so each onCreate rebuilds it before the
 * picture's click can open the pager. Content without img tags hides the picture and registers no
 * click.
 */
package com.nordarex.tamilrecipes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.Utils.FullScreenDialougeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One post: its title, its content as text and its first picture. A tap on the picture opens all
 * pictures of the content full screen.
 */
public class DetailActivity extends AppCompatActivity {

    /** The pictures of the post shown, read by FullScreenDialougeFragment. */
    public static List<String> imgList = new ArrayList<>();

    public static void open(Context context, String title, String content) {
        context.startActivity(new Intent(context, DetailActivity.class)
                .putExtra("judul", title).putExtra("konten", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        String title = getIntent().getStringExtra("judul");
        String content = getIntent().getStringExtra("konten");
        // Reassigned on each creation, so the list holds only this post's pictures when the pager
        // reads it.
        imgList = new ArrayList<>();
        // Captures the double-quoted src value of each img tag, in document order; for example,
        // <img class="a" src="x.png"> yields x.png, while a single-quoted or unquoted src is not
        // matched.
        Matcher img = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(content);
        while (img.find()) {
            imgList.add(img.group(1));
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));

        ImageView picture = findViewById(R.id.iv_picture);
        if (imgList.isEmpty()) {
            picture.setVisibility(View.GONE);
            return;
        }
        Glide.with(this).load(imgList.get(0)).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // display() shows the fragment; its arguments are read in onCreateView.
                Bundle bundle = new Bundle();
                // Position 0 is the picture already shown in the activity.
                bundle.putInt("posisi", 0);
                bundle.putString("judul", title);
                FullScreenDialougeFragment.display(getSupportFragmentManager()).setArguments(bundle);
            }
        });
    }
}
