/*
 * Shows a fixed two-group expandable list of client sources, online platforms and offline ones,
 * and returns the tapped source name as the "fromtype" extra with RESULT_OK. A separate row
 * outside the list returns 其他 the same way, and the back button finishes without setting a result.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.FromAdapter;
import com.example.jiajiale.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientFromActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ExpandableListView exlistview;

    @Override
    protected int initLayout() {
        return R.layout.activity_client_from;
    }

    @Override
    protected void initView() {
        LinearLayout left = findViewById(R.id.title_back);//返回
        title = findViewById(R.id.title_title);//空间标题
        exlistview = findViewById(R.id.exListView);
        // A row outside the expandable list that returns 其他 directly.
        RelativeLayout from_othre = findViewById(R.id.from_othre);
        from_othre.setOnClickListener(this);
        left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("客户来源");
        //组名数据
        List<String> groupName = new ArrayList<String>();
        groupName.add("线上平台");
        groupName.add("线下平台");
        //组内数据
        List<String> children1 = new ArrayList<String>();
        children1.add("天猫好房");
        children1.add("58同城");
        children1.add("闲鱼");
        children1.add("贝壳");
        children1.add("安居客");
        children1.add("蘑菇租房");
        children1.add("赶集网");
        List<String> children2 = new ArrayList<String>();
        children2.add("租客介绍");
        children2.add("中介介绍");
        children2.add("传单宣传");
        //装载组内数据
        final List<List<String>> children = new ArrayList<List<String>>();
        children.add(children1);
        children.add(children2);
        FromAdapter adapter = new FromAdapter(ClientFromActivity.this, groupName, children);
        exlistview.setAdapter(adapter);
        exlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Intent intent = new Intent();
                intent.putExtra("fromtype",children.get(i).get(i1));
                setResult(RESULT_OK,intent);
                finish();
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.from_othre:
                Intent intent = new Intent();
                intent.putExtra("fromtype","其他");
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
