/*
 * Shows the bill details as three swipeable tabs (all, income and expense), each a fragment given
 * the same category name. The island extra picks either the landlord name or the ordinary name.
 * The tab titles in arr line up index for index with the fragments in list, and the adapter serves
 * both.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.fragment.AllClientFragment;
import com.example.jiajiale.fragment.AlreadyFragment;
import com.example.jiajiale.fragment.FollowFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MoneyMoreActivity extends BaseActivity {
    private TextView title;
    private SlidingTabLayout tablayout;
    private ViewPager vp;
    private String[] arr;
    private List<Fragment> list;
    private String codename;
    @Override
    protected void initView() {
        findViewById(R.id.publicreturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = findViewById(R.id.publicmessage);
        tablayout = findViewById(R.id.mm_tabLayout);
        vp = findViewById(R.id.moneymore_vp);
    }

    @Override
    protected void initData() {
        title.setText("账单明细");
        arr = new String[]{"全部", "收入", "支出"};
        // codename is passed to every fragment, and the second argument is true for all three.
        boolean island=getIntent().getBooleanExtra("island",false);
        if(island){
            codename="房东账单明细";
        }else {
            codename="账单明细";
        }

        list = new ArrayList<>();
        list.add(new AllClientFragment(codename,true));
        list.add(new FollowFragment(codename,true));
        list.add(new AlreadyFragment(codename,true));

        // setViewPager must come after the adapter is set, because the tab strip reads the page
        // count from it and needs arr to have one title per page.
        vp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tablayout.setViewPager(vp,arr);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_money_more;
    }
    private class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return arr[position];
        }

        /**
         * Left empty, so the base class never detaches off-screen fragments; all three pages stay
         * attached once they have been created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
