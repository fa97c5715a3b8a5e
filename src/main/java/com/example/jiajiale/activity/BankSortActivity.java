/*
 * Requests the bank list, and only a non-empty result reaches showlist. showlist tags each bean
 * with a letter, sorts the list in place, and binds it. The adapter, the item click handler and
 * the SideBar listener all share that one sorted list object, so a position means the same bank in
 * each. A failed request only shows its error message as a toast.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.HotBankAdapter;
import com.example.jiajiale.banksort.CharacterParser;
import com.example.jiajiale.banksort.GroupMemberBean;
import com.example.jiajiale.banksort.SideBar;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Bank picker: the server's banks sorted by pinyin, with the A-Z index bar. Returns the chosen
 * bank's name as "data_return" with RESULT_OK.
 */
public class BankSortActivity extends BaseActivity {
    private RecyclerView bankrv;
    private SideBar sideBar;
    private TextView dialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_bank_sort;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.back);
        bankrv = findViewById(R.id.bank_rv);
        sideBar = findViewById(R.id.sidebar);
        dialog = findViewById(R.id.floating_header);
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
        title.setText("选择银行");
        RequestUtils.gainBankList(this, new MyObserver<List<GroupMemberBean>>(this) {
            @Override
            public void onSuccess(List<GroupMemberBean> list) {
                // A null or empty list leaves the RecyclerView with no adapter and the SideBar
                // with no listener.
                if (list != null && list.size() > 0) {
                    showlist(list);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    private void showlist(final List<GroupMemberBean> list) {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (GroupMemberBean bean : list) {
            // Filed under the first letter of the name's pinyin, or "#" for anything else.
            String sortString = characterParser.getSelling(bean.getName()).substring(0, 1).toUpperCase();
            // For example, a first character of "7" stays "7" after toUpperCase, fails [A-Z], and
            // is stored as "#".
            bean.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
        }
        // Sorts in place before the adapter is built. Collections.sort is stable, so banks under
        // the same letter keep the server's order.
        Collections.sort(list, new Comparator<GroupMemberBean>() {
            @Override
            public int compare(GroupMemberBean o1, GroupMemberBean o2) {
                // '[' follows 'Z', so "#" sorts last.
                return o1.getSortLetters().replace('#', '[').compareTo(o2.getSortLetters().replace('#', '['));
            }
        });
        // The adapter is given the already sorted list, so the rows appear grouped by letter.
        HotBankAdapter adapter = new HotBankAdapter(this, list);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        bankrv.setLayoutManager(manager);
        bankrv.setAdapter(adapter);
        adapter.setItemClick(new HotBankAdapter.getItemClick() {
            @Override
            public void postitem(int pos) {
                Intent intent = new Intent();
                // pos indexes the sorted list, which is the same order the adapter shows.
                intent.putExtra("data_return", list.get(pos).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The SideBar gets the floating_header TextView from the layout.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the first bank of the letter; a letter without banks leaves the list.
                for (int i = 0; i < list.size(); i++) {
                    // The match is exact on the stored letter, so touching "#" jumps to the first
                    // of the entries that were sorted to the end.
                    if (list.get(i).getSortLetters().equals(s)) {
                        // An offset of 0 puts the matched bank at the top of the list.
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }
}
