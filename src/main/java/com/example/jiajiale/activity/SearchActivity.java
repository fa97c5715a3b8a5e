/*
 * Collects a search query and hands it back to the caller with setResult and RESULT_OK, either
 * typed and sent with the keyboard search action or picked from a stored history list. initData
 * loads the history from RecordsDao, and each typed search is written back to it; once ten or more
 * records exist, the table is rewritten from the reversed copy notelist. When the "chattype" extra
 * is true, a row of three category tabs is shown and the selected category is returned along with
 * the text. Each exit calls overridePendingTransition(0, 0), so the screen closes without an
 * animation.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.SerchHistoryAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.database.RecordsDao;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText serchedit;
    private RecordsDao recordsDao;
    private RecyclerView rv;
    private TextView serchtv, serchnewtv, sercholdtv;
    private View serchline, serchnewline, sercholdline;
    /**
     * History in the order RecordsDao returns it; the adapter shows this list and item clicks
     * index into it.
     */
    private ArrayList<String> all;
    /**
     * The same entries in reverse order, used only to rebuild the table when it holds ten or more
     * records.
     */
    private List<String> notelist;
    /**
     * Matches the first tab, so a caller that shows tabs gets a category even if no tab is tapped.
     */
    private String serchtype = "租房";
    /**
     * False keeps the tabs hidden and leaves "searchtype" out of the result.
     */
    private boolean chattype;
    private Paint mSearchHistoryPaint;

    private RelativeLayout layout;

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        serchedit = findViewById(R.id.et_serch);
        ImageView detele = findViewById(R.id.serch_detele);
        rv = findViewById(R.id.serch_rv);
        layout = findViewById(R.id.serch_layout);
        TextView cancel = findViewById(R.id.serch_cancel);
        serchtv = findViewById(R.id.serch_tv);
        serchnewtv = findViewById(R.id.serchnew_tv);
        sercholdtv = findViewById(R.id.serchold_tv);
        serchline = findViewById(R.id.serch_line);
        serchnewline = findViewById(R.id.serchnew_line);
        sercholdline = findViewById(R.id.serchold_line);
        LinearLayout top = findViewById(R.id.serchtop_layout);
        detele.setOnClickListener(this);
        cancel.setOnClickListener(this);
        serchtv.setOnClickListener(this);
        serchnewtv.setOnClickListener(this);
        sercholdtv.setOnClickListener(this);
        chattype = getIntent().getBooleanExtra("chattype", false);
        if (chattype) {
            top.setVisibility(View.VISIBLE);
        }
        serchedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String edit = serchedit.getText().toString();
                    if (!TextUtils.isEmpty(edit)) {
                        // Keep at most 10 records: drop the first entry and rewrite the list
                        if (all.size()>9){
                            // With 10 or more records, the table is cleared, the new text is
                            // appended to notelist, its first element is removed, and the list is
                            // written back under keys 0 upward. For example, 10 records become 11
                            // entries, are trimmed back to 10 and stored under 0 to 9. With fewer
                            // records the text is stored under key all.size(), so 3 records put it
                            // at key 3.
                            recordsDao.clearRecords();
                            notelist.add(edit);
                            notelist.remove(0);
                            for (int k = 0; k < notelist.size(); k++) {
                                recordsDao.addRecords(k, notelist.get(k));
                            }
                        }else {
                            recordsDao.addRecords(all.size(), edit);
                        }
                        // The result carries the text under "searchtext" and, in tab mode, the
                        // category under "searchtype". hideSoftInput runs before finish so the
                        // keyboard closes along with the screen.
                        Intent intent = new Intent();
                        intent.putExtra("searchtext", edit);
                        if (chattype) {
                            intent.putExtra("searchtype", serchtype);
                        }
                        setResult(RESULT_OK, intent);
                        hideSoftInput();
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        recordsDao = new RecordsDao(this);
        all = (ArrayList<String>) recordsDao.getRecordsList();
        notelist = new ArrayList<>();
        // Walks all from last to first, so notelist holds the history in reverse.
        for (int i = all.size() - 1; i >= 0; i--) {
            notelist.add(all.get(i));
        }
        // Focus is requested here so the user can start typing as soon as the screen opens.
        serchedit.setFocusable(true);
        serchedit.setFocusableInTouchMode(true);
        serchedit.requestFocus();
        // With no history, the header layout and list are hidden and no adapter is attached.
        if (all != null && all.size() > 0) {
            SerchHistoryAdapter historyAdapter = new SerchHistoryAdapter(this, all);
            // A row direction with wrapping lays the entries out side by side, starting a new line
            // when a row is full.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(historyAdapter);
            historyAdapter.setItemClick(new SerchHistoryAdapter.getItemClick() {
                @Override
                public void itemserch(int position) {
                    // Picking a history entry returns the same extras as a typed search but does
                    // not store a new record.
                    Intent intent = new Intent();
                    intent.putExtra("searchtext", all.get(position));
                    if (chattype) {
                        intent.putExtra("searchtype", serchtype);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
        } else {
            layout.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.serch_detele:
                // Clears the stored records and hides the header and list straight away.
                recordsDao.clearRecords();
                layout.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                break;
            case R.id.serch_cancel:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.serch_tv:
                // Each tab case sets serchtype and highlights only its own label and underline,
                // resetting the other two labels to the plain color and hiding their underlines.
                serchtype = "租房";
                serchtv.setTextColor(Color.parseColor("#FA8614"));
                serchline.setVisibility(View.VISIBLE);
                serchnewtv.setTextColor(Color.parseColor("#333333"));
                serchnewline.setVisibility(View.GONE);
                sercholdtv.setTextColor(Color.parseColor("#333333"));
                sercholdline.setVisibility(View.GONE);
                break;
            case R.id.serchnew_tv:
                serchtype = "新房";
                serchtv.setTextColor(Color.parseColor("#333333"));
                serchline.setVisibility(View.GONE);
                serchnewtv.setTextColor(Color.parseColor("#FA8614"));
                serchnewline.setVisibility(View.VISIBLE);
                sercholdtv.setTextColor(Color.parseColor("#333333"));
                sercholdline.setVisibility(View.GONE);
                break;
            case R.id.serchold_tv:
                serchtype = "二手房";
                serchtv.setTextColor(Color.parseColor("#333333"));
                serchline.setVisibility(View.GONE);
                serchnewtv.setTextColor(Color.parseColor("#333333"));
                serchnewline.setVisibility(View.GONE);
                sercholdtv.setTextColor(Color.parseColor("#FA8614"));
                sercholdline.setVisibility(View.VISIBLE);
                break;
        }
    }
}
