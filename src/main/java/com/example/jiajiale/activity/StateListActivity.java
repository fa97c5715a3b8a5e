/*
 * Lets the user pick a country or region and returns its label to the caller as the data_return
 * extra with RESULT_OK. Entries come from a JSON asset and are tagged with the upper-cased first
 * character of the string characterParser.getSelling returns for their label, or # when that is
 * not A to Z. They are then sorted with PinyinsComparator and shown in a list with a letter side
 * bar for jumping. A header row above the list offers four fixed choices that return their labels
 * directly, and the back button closes without a result.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.banksort.CharacterParser;
import com.example.jiajiale.banksort.PinyinsComparator;
import com.example.jiajiale.banksort.SideBar;
import com.example.jiajiale.banksort.StateGroupMemberAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.StateBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StateListActivity extends BaseActivity implements View.OnClickListener {
    private TextView title,dialog;
    private ListView sortListView;
    private SideBar sideBar;
    private StateGroupMemberAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Parsed entries; item clicks index into it directly, so its order must match the rows shown.
     */
    private List<StateBean> list;
    private PinyinsComparator pinyinComparator;

    @Override
    protected int initLayout() {
        return R.layout.activity_state_list;
    }

    @Override
    protected void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinsComparator();
        LinearLayout fanhui = findViewById(R.id.fanhui);
        title =  findViewById(R.id.title);
        sortListView =  findViewById(R.id.listaa);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        dialog = (TextView) findViewById(R.id.floating_header);
        fanhui.setOnClickListener(this);
        // Added as a list header, so it takes list position 0.
        View view=LayoutInflater.from(this).inflate(R.layout.state_top_layout,null,false);
        TextView top_stateone=view.findViewById(R.id.top_stateone);
        TextView top_statetwo=view.findViewById(R.id.top_statetwo);
        TextView top_statethree=view.findViewById(R.id.top_statethree);
        TextView top_statefour=view.findViewById(R.id.top_statefour);
        sortListView.addHeaderView(view);
        top_stateone.setOnClickListener(this);
        top_statetwo.setOnClickListener(this);
        top_statethree.setOnClickListener(this);
        top_statefour.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("国家或地区");
        // getJsons returns an empty or partial string on a read error; Gson returns null for empty
        // input, and the check below then skips showing the list.
        String jsons = getJsons("countryarea.json");
        Type type =new TypeToken<List<StateBean>>(){}.getType();
        list=new Gson().fromJson(jsons,type);
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                String pinyin = characterParser.getSelling(list.get(i).getLabel());
                // Only the first character of getSelling's result decides the section letter.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // Example: a result starting with "b" is stored as "B"; a digit or symbol
                    // files the entry under "#".
                    list.get(i).setSortLetters(sortString.toUpperCase());
                } else {
                    list.get(i).setSortLetters("#");
                }

            }
            showlist();
        }
    }

    private void showlist(){
        adapter=new StateGroupMemberAdapter(this,list);
        sortListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Sorts list in place, the order that item clicks rely on when they look up list entries.
        Collections.sort(list,pinyinComparator);

        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Asks the adapter for the first row of the touched letter's section; -1 means no
                // entry has that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                Intent intent=new Intent();
                // The header view counts as position 0, so the entry sits at position-1.
                intent.putExtra("data_return",list.get(position-1).getLabel());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Reads an asset as UTF-8 and joins its lines, each trimmed, with no separator; on IOException
     * whatever was read so far is returned.
     */
    public String getJsons(String fileName) {
        StringBuilder Builder = new StringBuilder();
        AssetManager am = getAssets();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName),"utf-8"));
            String next = "";
            while (null != (next = br.readLine())) {
                Builder.append(next.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Builder.toString(); }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui:
                // Closes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.top_stateone:
                // The four header shortcuts return fixed labels without touching the parsed list.
                Intent intent1=new Intent();
                intent1.putExtra("data_return","中国");
                setResult(RESULT_OK,intent1);
                finish();
                break;
            case R.id.top_statetwo:
                Intent intent2=new Intent();
                intent2.putExtra("data_return","中国(香港)");
                setResult(RESULT_OK,intent2);
                finish();
                break;
            case R.id.top_statethree:
                Intent intent3=new Intent();
                intent3.putExtra("data_return","中国(澳门)");
                setResult(RESULT_OK,intent3);
                finish();
                break;
            case R.id.top_statefour:
                Intent intent4=new Intent();
                intent4.putExtra("data_return","中国(台湾)");
                setResult(RESULT_OK,intent4);
                finish();
                break;
            default:
                break;
        }
    }
}
