/*
 * Shows two fragments, labelled 我的收藏 and 我的约看, in a pager switched by a segment control at the
 * top. initView binds the title, segment control and pager. initData builds both fragments,
 * attaches them through MyAdapter and links the segment control to the pager.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.CollectAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.fragment.AwaitFragment;
import com.example.jiajiale.fragment.ContractFragment;
import com.example.jiajiale.view.NoScrollViewPager;
import com.example.jiajiale.view.SegmentControlView;
import com.example.jiajiale.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity{
    private TextView title;
    private SegmentControlView landsegment;
    private ImageView nullimg;
    private SmartRefreshLayout refresh;
    private SlideRecyclerView rv;

    private int page = 1;
    private int limit = 10;
    private CollectAdapter adapter;
    private List<HomeListBean> list;
    private boolean isnull=true;
    private boolean isclear=false;

    private NoScrollViewPager vp;
    private List<Fragment> listfragment;



    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.aabasetitle_back);
        title = findViewById(R.id.aabasetitle_title);
        landsegment = findViewById(R.id.contract_landsegment);
        vp=findViewById(R.id.mycollect_vp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("收藏/约看");

        list = new ArrayList<>();
        listfragment = new ArrayList<>();
        // The order of the fragments sets the segment positions: index 0 is the 我的收藏 page and
        // index 1 the 我的约看 page.
        AwaitFragment collectFragment = new AwaitFragment("我的收藏", false);
        ContractFragment contractFragment = new ContractFragment("我的约看", false);
        listfragment.add(collectFragment);
        listfragment.add(contractFragment);
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());

        vp.setAdapter(adapter);

        landsegment.setViewPager(vp);
        landsegment.getSelectedIndex();
        landsegment.setGradient(true);
        // Selecting a segment moves the pager to the same index, and false turns off the smooth
        // scroll animation.
        landsegment.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int position) {
                vp.setCurrentItem(position, false);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collect;
    }

    /**
     * Serves fragments from listfragment by position.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }

        /**
         * Left empty without calling super, so neither fragment is destroyed when paging away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
