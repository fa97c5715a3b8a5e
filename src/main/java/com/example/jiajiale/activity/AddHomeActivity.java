/*
 * Hosts QueryFragment in its true-flag mode to let the user choose a house, then returns that
 * house's id, image, title, size, label and price id to the caller with RESULT_OK and closes.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.fragment.QueryFragment;

public class AddHomeActivity extends BaseActivity {



    private TextView title;




    @Override
    protected int initLayout() {
        return R.layout.activity_add_home;
    }

    @Override
    protected void initView() {

        LinearLayout layoutback = findViewById(R.id.layout_back);
        title = findViewById(R.id.title);


        layoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("添加房源");

        // The fragment is added to fragment_container before the callback is set, and the callback
        // is what ends this screen.
        QueryFragment queryFragment = new QueryFragment(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, queryFragment).commit();

        queryFragment.sethomedata(new QueryFragment.gethomedata() {
            @Override
            public void comment(long homeid, String img, String homename, String homesize, String homelabe, int priceid) {
                // The extra keys here are the names the caller must read, for example "homeprice"
                // holds the int price id.
                Intent intent=new Intent();
                intent.putExtra("homeid",homeid);
                intent.putExtra("homeimg",img);
                intent.putExtra("hometitle",homename);
                intent.putExtra("homesize",homesize);
                intent.putExtra("homelabel",homelabe);
                intent.putExtra("homeprice",priceid);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

}
