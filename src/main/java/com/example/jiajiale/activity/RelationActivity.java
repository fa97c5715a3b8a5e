/*
 * Shows a contact menu whose three rows each open FillMessActivity with a different role label in
 * the "fillmess" extra, while the back row closes the screen. initView wires all four views to
 * onClick, and initData only sets the title.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

public class RelationActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    @Override
    protected int initLayout() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.layout_back);
        title = findViewById(R.id.tv_title);
        RelativeLayout owner = findViewById(R.id.relation_ownerlayout);
        RelativeLayout operator = findViewById(R.id.relation_operatorlayout);
        RelativeLayout user = findViewById(R.id.relation_userlayout);
        back.setOnClickListener(this);
        owner.setOnClickListener(this);
        operator.setOnClickListener(this);
        user.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("联系我们");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                finish();
                break;
            // The three role cases differ only in the string put under "fillmess", which is the
            // only extra FillMessActivity receives from here.
            case R.id.relation_ownerlayout:
                Intent ownerintent = new Intent(this,FillMessActivity.class) ;
                String owner = "业主";
                ownerintent.putExtra("fillmess",owner);
                startActivity(ownerintent);
                break;
            case R.id.relation_operatorlayout:
                Intent operatorintent = new Intent(this,FillMessActivity.class) ;
                String operator = "运营商";
                operatorintent.putExtra("fillmess",operator);
                startActivity(operatorintent);
                break;
            case R.id.relation_userlayout:
                Intent userintent = new Intent(this,FillMessActivity.class) ;
                String user = "用户";
                userintent.putExtra("fillmess",user);
                startActivity(userintent);
                break;
        }
    }
}
