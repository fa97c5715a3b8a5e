// Stand-in for XBanner: a paging banner of images that plays itself and reports clicks.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows banner data as centre-cropped images in a ViewPager, lets the loader fill each page and
 * reports taps to the click listener. Autoplay steps every 5000 ms, a fixed interval that is not
 * read from layout attributes.
 */
public class XBanner extends FrameLayout {
    private final ViewPager pager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener clicks;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With three pages, page 2 goes to (2 + 1) % 3 = 0, and a single page never moves.
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, 5000);
        }
    };
    private final PagerAdapter pages = new PagerAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (clicks != null) clicks.onItemClick(XBanner.this, data.get(position), v, position);
            });
            container.addView(image);
            if (loader != null) loader.loadBanner(XBanner.this, data.get(position), image, position);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> list) {
        data.clear();
        data.addAll(list);
        pager.setAdapter(pages);
    }

    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
        pager.setAdapter(pages);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clicks = listener;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        postDelayed(next, 5000);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
