/*
 * Shows saved downloads in three swipeable tabs, "Half Screen", "Full Screen" and "Image Status",
 * each backed by a fragment, under a toolbar with an up arrow. setupViewPager fills a
 * TabPagerAdapter, and the TabLayout then takes its tabs from that adapter.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.FullScreenFragment;
import unnamed.HalfScreenFragment;
import unnamed.ImageStatusFragment;

public class MyDownloadActivity extends BaseActivity {
  public TabLayout tabs;
  public ViewPager viewPager;
  public Toolbar toolbar;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_download);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar() returns the toolbar's bar only after setSupportActionBar above has
    // run.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("MY DOWNLOADS");
    viewPager = findViewById(R.id.viewpager);
    // The adapter must be set before setupWithViewPager, which builds the tabs from the adapter's
    // page titles.
    setupViewPager(viewPager);
    tabs = findViewById(R.id.tabs);
    tabs.setupWithViewPager(viewPager);
  }

  public final void setupViewPager(ViewPager viewPager) {
    MyDownloadActivity.TabPagerAdapter adapter = new MyDownloadActivity.TabPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(new HalfScreenFragment(), "Half Screen");
    adapter.addFragment(new FullScreenFragment(), "Full Screen");
    adapter.addFragment(new ImageStatusFragment(), "Image Status");
    viewPager.setAdapter(adapter);
  }

  class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles are parallel lists. addFragment appends to both, so index i holds a
     * page and its title.
     */
    public final List<BaseFragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager supportFragmentManager) {
      super(supportFragmentManager);
    }

    @Override
    public BaseFragment getItem(int position) {
      // Positions run from 0 to getCount() - 1; any other index throws from the list.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    public void addFragment(BaseFragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

}
