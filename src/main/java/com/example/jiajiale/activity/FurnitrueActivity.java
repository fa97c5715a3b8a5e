/*
 * Shows a handover list passed in by the caller in up to three sections: written items from the
 * wribean list, and the two lists inside the FurniBean under furlist. Each section gets its own
 * adapter and a non-scrolling linear layout, and a section whose data is missing or empty has its
 * layout set to GONE instead. Nothing is loaded from the network; all data arrives in the intent.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.FurniaAdapter;
import com.example.jiajiale.adapter.FurnibAdapter;
import com.example.jiajiale.adapter.WriteAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FurniBean;

import java.util.List;

//家具页面
public class FurnitrueActivity extends BaseActivity {
    private LinearLayout publiclayout;
    private LinearLayout privatelayout;
    private RecyclerView pubrv, prirv;
    private TextView title;
    private LinearLayout wrilayout;
    private RecyclerView wrirv;

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.all_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = findViewById(R.id.all_title);
        publiclayout = findViewById(R.id.furni_public_layout);
        privatelayout = findViewById(R.id.furni_private_layout);
        wrilayout = findViewById(R.id.furni_wri_layout);

        pubrv = findViewById(R.id.furni_public_rv);
        prirv = findViewById(R.id.furni_private_rv);
        wrirv = findViewById(R.id.wri_rv);
    }

    @Override
    protected void initData() {
        title.setText("交割清单");
        FurniBean furniBean = (FurniBean) getIntent().getSerializableExtra("furlist");
        // Read as a raw List and handed to WriteAdapter without an element type check.
        List wirity = (List) getIntent().getSerializableExtra("wribean");
        if (wirity != null && wirity.size() != 0) {
            WriteAdapter write = new WriteAdapter(this, wirity);
            // Vertical scrolling is turned off in each section's RecyclerView, so the lists do not
            // scroll on their own.
            wrirv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            wrirv.setAdapter(write);
        } else {
            wrilayout.setVisibility(View.GONE);
        }


        // A null bean, a null list or an empty list each hide the section, so a missing furlist
        // extra hides both bean sections.
        if (furniBean != null && furniBean.getC() != null && furniBean.getC().size() != 0) {

            List<FurniBean.PublicBean> publicbean = furniBean.getC();
            FurniaAdapter pubadapter = new FurniaAdapter(this, publicbean);
            pubrv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            pubrv.setAdapter(pubadapter);
        } else {
            publiclayout.setVisibility(View.GONE);
        }


        // getR() holds PrivateBean items shown through FurnibAdapter, checked the same way as
        // getC().
        if (furniBean != null && furniBean.getR() != null && furniBean.getR().size() != 0) {

            List<FurniBean.PrivateBean> privatebean = furniBean.getR();
            FurnibAdapter pribadapter = new FurnibAdapter(this, privatebean);
            prirv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            prirv.setAdapter(pribadapter);
        } else {
            privatelayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_furnitrue;
    }

}
