/*
 * Shows one fragment at a time in the frame as bottom navigation items are chosen, starting with
 * VideoListFragment. Each choice builds a new fragment and replaces the current one, with no back
 * stack.
 */
package com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import unnamed.BaseActivity;
import unnamed.HomeFragment;
import unnamed.ImageCategoryFragment;
import unnamed.PagedFragment;
import unnamed.VideoListFragment;

/**
 * The hub of half videos and images: search, latest full videos, image categories and "me".
 */
public class BottomNavigationHalfVideo extends BaseActivity implements NavigationBarView.OnItemSelectedListener {
    public BottomNavigationView navigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_navigation_activity);
        navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(this);
        // Skipped on recreation, when the fragment manager already restores the shown fragment.
        if (savedInstanceState == null) {
            show(new VideoListFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // nav_latest, nav_images and nav_me map to their fragments, and any other id falls back to
        // VideoListFragment. The PagedFragment here gets no arguments, so it has no tag_id.
        show(id == R.id.nav_latest ? new PagedFragment() : id == R.id.nav_images ? new ImageCategoryFragment()
                : id == R.id.nav_me ? new HomeFragment() : new VideoListFragment());
        // Returning true marks the item as selected in the bar.
        return true;
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }
}
