/*
 * Titles the screen with the intent's name extra and hosts one PagedFragment that is given the
 * intent's id extra under the argument key tag_id.
 */
package com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.R;

import unnamed.BaseActivity;
import unnamed.PagedFragment;

/**
 * The latest full videos of the tag "id", titled "name".
 */
public class FullVideoCategoryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second one in the frame.
        if (savedInstanceState == null) {
            PagedFragment fragment = new PagedFragment();
            Bundle args = new Bundle();
            args.putString("tag_id", getIntent().getStringExtra("id"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }
}
