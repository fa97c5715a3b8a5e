/*
 * Sets the title, then passes the lease id and bill type from the intent to a LeaseThreeFragment
 * added into leasebill_layout. The back button only finishes the screen.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.fragment.LeaseThreeFragment;

/**
 * The bills of the lease "leaseid", shown by LeaseThreeFragment; "billtype" shows them merged.
 */
public class LeaseBillActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_lease_bill;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.tv_title);
        title.setText("租约账单");
        // A missing extra gives -1, which is passed on to the fragment without any check.
        long leaseid = getIntent().getLongExtra("leaseid", -1);
        // A missing extra gives false.
        boolean billtype = getIntent().getBooleanExtra("billtype", false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.leasebill_layout, new LeaseThreeFragment(leaseid, billtype, false, false))
                .commit();
    }
}
