/*
 * Shows every file in the image download folder as a swipeable page, sorted by path, opening at
 * the intent's position extra, or 0 if it is absent. The pager asks for each page, which then
 * decodes its file into a fresh ImageView, and the view is dropped when the page leaves. An
 * ImagePageChangeListener follows page changes.
 */
package com.LanvaTix.PunjabiVideoStatus.InstaSaver;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.io.File;
import java.util.Arrays;

import unnamed.BaseActivity;
import unnamed.ImagePageChangeListener;
import unnamed.ProgressTask;

/**
 * Swipes through the downloaded image statuses, from the one at "position".
 */
public class ShowImages extends BaseActivity {
    public int position;
    public String imagePath;
    public File[] imageFiles;
    public ViewPager viewPager;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_images);
        toolbar = findViewById(R.id.toolbar);
        // File::isFile keeps subfolders out of the pages, and sorting gives stable page indexes
        // for a given set of files.
        imageFiles = ProgressTask.folder(ProgressTask.IMAGE_FOLDER).listFiles(File::isFile);
        Arrays.sort(imageFiles);
        position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageFiles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(ShowImages.this);
                image.setImageBitmap(BitmapFactory.decodeFile(imageFiles[index].getAbsolutePath()));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so an identity check matches a page to
                // its view.
                return view == object;
            }
        });
        ImagePageChangeListener listener = new ImagePageChangeListener(this);
        viewPager.addOnPageChangeListener(listener);
        viewPager.setCurrentItem(position);
        // ViewPager reports no selection when the requested item is already current, as 0 is on
        // open, so the listener is called directly for the first page.
        listener.onPageSelected(position);
    }
}
