/*
 * Shows three recommendation fragments as tabs in a NoScrollViewPager and switches between them
 * with a SegmentControlView. initView finds the views and wires the back button. initData then
 * fills the fragment list, attaches MyAdapter to the pager, binds the segment to the pager and
 * moves the pager whenever the segment index changes.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.fragment.MyRecomFragment;
import com.example.jiajiale.fragment.MyRecomHomeFragment;
import com.example.jiajiale.fragment.MyRecomNewFragment;
import com.example.jiajiale.view.NoScrollViewPager;
import com.example.jiajiale.view.SegmentControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推荐页面
 */
public class MyRecommendActivity extends BaseActivity {
    private TextView title;
    private SegmentControlView segment;
    private NoScrollViewPager vp;
    /**
     * Pager pages in tab order; index 0, 1 and 2 must line up with the segment's items.
     */
    private List<Fragment> list;
    @Override
    protected int initLayout() {
        return R.layout.activity_my_recommend;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.public_back);
        title = findViewById(R.id.public_title);
        segment = findViewById(R.id.activity_myr_segment);
        vp = findViewById(R.id.activity_myr_vp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("我的推荐");
        list = new ArrayList<>();
        list.add(new MyRecomFragment());
        list.add(new MyRecomHomeFragment());
        list.add(new MyRecomNewFragment());
        // The adapter reads list, so list must be filled before this call.
        vp.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Binds the segment control to this pager; the listener below also sets the page directly.
        segment.setViewPager(vp);

        segment.getSelectedIndex();
        segment.setGradient(true);
        segment.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                // Passing false jumps to the tab without a scroll animation.
                vp.setCurrentItem(index,false);
            }
        });
    }

    /**
     * Serves the same three fragment instances from list, so getCount is 3 and getItem never
     * creates new fragments.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        // 不销毁页面，保留已创建的 Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }
}
