/*
 * Presents a menu of client lists and opens GroupClientActivity or GroupClientNewActivity with a
 * title and scope extras. initData reads "isstatu" and "clientcut" from the starting intent.
 * Merchant mode shows the all-clients section, while sales mode shows sections gated by operation
 * codes in the current workbench entry. Each click forwards clientcut unchanged; rows opening
 * GroupClientActivity also pass titlestatu, and old-client rows add isold=true.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

public class ClientsActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    /**
     * Read from the "isstatu" extra and false when absent; true selects merchant mode, and the
     * value is forwarded as "titlestatu" to GroupClientActivity.
     */
    private boolean titlestatu;
    private LinearLayout allslayout;
    private LinearLayout groupuser;
    private LinearLayout alllayout;
    private LinearLayout newlayout;
    private LinearLayout oldlayout;
    /**
     * Read from the "clientcut" extra, -1 when absent, and passed on unchanged to every screen
     * this menu opens.
     */
    private int clientcut;

    @Override
    protected int initLayout() {
        return R.layout.activity_clients;
    }

    @Override
    protected void initView() {
        LinearLayout left = findViewById(R.id.title_back);//返回
        title = findViewById(R.id.title_title);//空间标题
        alllayout = findViewById(R.id.client_alllayout);//商家所有客户
        LinearLayout myuser = findViewById(R.id.client_myuser);//我的客户
        groupuser = findViewById(R.id.client_groupuser);//我所有的小组的客户
        allslayout = findViewById(R.id.client_alls);
        newlayout = findViewById(R.id.client_newalllayout);//销售所有新客户
        oldlayout = findViewById(R.id.client_oldlayout);//销售所有老客户
        LinearLayout client_newuser = findViewById(R.id.client_newuser);//销售我的新客户
        LinearLayout client_newgroupuser = findViewById(R.id.client_newgroupuser);//销售我所有的小组的新客户
        LinearLayout client_newalls = findViewById(R.id.client_newalls);//销售我所有的新客户
        LinearLayout client_olduser = findViewById(R.id.client_olduser);//销售我的老客户
        LinearLayout client_oldgroupuser = findViewById(R.id.client_oldgroupuser);//销售我所有的小组的老客户
        LinearLayout client_oldalls = findViewById(R.id.client_oldalls);//销售我所有的老客户

        left.setOnClickListener(this);
        myuser.setOnClickListener(this);
        groupuser.setOnClickListener(this);
        allslayout.setOnClickListener(this);

        client_newuser.setOnClickListener(this);
        client_newgroupuser.setOnClickListener(this);
        client_newalls.setOnClickListener(this);
        client_olduser.setOnClickListener(this);
        client_oldgroupuser.setOnClickListener(this);
        client_oldalls.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titlestatu = getIntent().getBooleanExtra("isstatu", false);
        clientcut = getIntent().getIntExtra("clientcut",-1);
        // Visibility is only ever switched on here, never off, so any section not switched on
        // keeps the visibility its layout gives it; merchant mode switches on only the all-clients
        // section.
        if (titlestatu) {
            title.setText("客户管理(商户)");
            alllayout.setVisibility(View.VISIBLE);
        } else {
            title.setText("客户管理(销售)");
            // MyApplition.itempos selects the current entry in the user's workbench_list; its
            // operations_btn codes each switch on one section: 210 the all-clients section, 207
            // the new-client section, 208 the old-client section.
            if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(210)) {
                alllayout.setVisibility(View.VISIBLE);
            }
            if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(207)) {
                newlayout.setVisibility(View.VISIBLE);
            }
            if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(208)) {
                oldlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.client_myuser:
                // The three rows leading to GroupClientActivity differ only in the toptitle text;
                // the receiving screen gets the same titlestatu and clientcut for each.
                Intent intent = new Intent(this, GroupClientActivity.class);
                intent.putExtra("toptitle", "我的客户");
                intent.putExtra("titlestatu",titlestatu);
                intent.putExtra("clientcut",clientcut);
                startActivity(intent);
                break;
            case R.id.client_groupuser:
                Intent intents = new Intent(this, GroupClientActivity.class);
                intents.putExtra("toptitle", "小组客户");
                intents.putExtra("titlestatu",titlestatu);
                intents.putExtra("clientcut",clientcut);
                startActivity(intents);
                break;
            case R.id.client_alls:
                Intent intentss = new Intent(this, GroupClientActivity.class);
                intentss.putExtra("toptitle", "全部客户");
                intentss.putExtra("titlestatu",titlestatu);
                intentss.putExtra("clientcut",clientcut);
                startActivity(intentss);
                break;
            case R.id.client_newuser:
                // New-client rows send no titlestatu and no isold extra, so GroupClientNewActivity
                // reads whatever defaults it uses for those.
                Intent n_intents = new Intent(this, GroupClientNewActivity.class);
                n_intents.putExtra("toptitle", "我的客户");
                n_intents.putExtra("clientcut",clientcut);
                startActivity(n_intents);
                break;
            case R.id.client_newgroupuser:
                Intent n_intentss = new Intent(this, GroupClientNewActivity.class);
                n_intentss.putExtra("toptitle", "小组客户");
                n_intentss.putExtra("clientcut",clientcut);
                startActivity(n_intentss);
                break;
            case R.id.client_newalls:
                Intent n_intentsss = new Intent(this, GroupClientNewActivity.class);
                n_intentsss.putExtra("toptitle", "全部客户");
                n_intentsss.putExtra("clientcut",clientcut);
                startActivity(n_intentsss);
                break;
            case R.id.client_olduser:
                Intent o_intents = new Intent(this, GroupClientNewActivity.class);
                o_intents.putExtra("toptitle", "我的客户");
                o_intents.putExtra("clientcut",clientcut);
                // Old-client rows reuse the same three titles as the new-client rows, so
                // isold=true is the only extra that tells the target screen to show old clients.
                o_intents.putExtra("isold",true);
                startActivity(o_intents);
                break;
            case R.id.client_oldgroupuser:
                Intent o_intentss = new Intent(this, GroupClientNewActivity.class);
                o_intentss.putExtra("toptitle", "小组客户");
                o_intentss.putExtra("clientcut",clientcut);
                o_intentss.putExtra("isold",true);
                startActivity(o_intentss);
                break;
            case R.id.client_oldalls:
                Intent o_intentsss = new Intent(this, GroupClientNewActivity.class);
                o_intentsss.putExtra("toptitle", "全部客户");
                o_intentsss.putExtra("clientcut",clientcut);
                o_intentsss.putExtra("isold",true);
                startActivity(o_intentsss);
                break;
        }
    }
}
