/*
 * initDataFromOut builds one ImageView per URL, loaded through the shared ImageLoader, plus a dot
 * view for each, and hands the ImageViews to the ViewPager through an adapter that reads the same
 * list. A self-reposting runnable on the main-thread handler advances the pager every
 * TIME_INTERVAL ms and wraps to the first page, while a page listener whitens the dot at the
 * selected position and greys the rest. The loop runs from initDataFromOut until the view is
 * detached or initDataFromOut is called again.
 */
package com.brivavan.shop.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivavan.shop.databinding.LayoutSlideshowBinding;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel of the home page (layout layout_slideshow): one page per image URL, a dot per
 * page, and it moves on to the next page every few seconds.
 */
public class SlideShowView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final int TIME_INTERVAL = 4000;
    private LayoutSlideshowBinding binding;
    private List<ImageView> imageViewsList = new ArrayList<ImageView>();
    private List<View> dotViewsList = new ArrayList<View>();
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable slideShowTask = new Runnable() {
        @Override
        public void run() {
            // Next page wraps around: with 3 images page 2 moves to 0; with 0 or 1 image it only
            // reposts, so the loop keeps running until removed.
            int count = imageViewsList.size();
            if (count > 1) {
                binding.viewPager.setCurrentItem((binding.viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(slideShowTask, TIME_INTERVAL);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutSlideshowBinding.inflate(LayoutInflater.from(context), this, true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotViewsList.size(); i++) {
                    dotViewsList.get(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
                }
            }
        });
    }

    // imageUrls: the pictures; the home page passes the same URLs as links and titles, which the
    // layout has no place for.
    public void initDataFromOut(String[] imageUrls, String[] linkUrls, String[] titles) {
        // Dropping the pending task first keeps repeated calls from running two loops at once.
        handler.removeCallbacks(slideShowTask);
        imageViewsList.clear();
        dotViewsList.clear();
        binding.dotLayout.removeAllViews();
        // Dots are 8 dp square with half a dot of margin on each side, e.g. 16 px and 8 px at
        // density 2.
        int dotSize = (int) (8 * MyCommon.getScreenRate(getContext()));
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(imageUrls[i], view);
            imageViewsList.add(view);

            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
            // Only the first dot starts white, matching the pager's initial page 0.
            dot.setBackgroundColor(i == 0 ? Color.WHITE : Color.GRAY);
            binding.dotLayout.addView(dot, params);
            dotViewsList.add(dot);
        }
        // A fresh adapter makes the pager rebuild its pages from the refilled list.
        binding.viewPager.setAdapter(new MyPagerAdapter());
        handler.postDelayed(slideShowTask, TIME_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler no longer turns pages on a detached view.
        handler.removeCallbacks(slideShowTask);
        super.onDetachedFromWindow();
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are the stored ImageViews themselves, so each instance has to be removed in
            // destroyItem before the pager can add it again.
            ImageView view = imageViewsList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
