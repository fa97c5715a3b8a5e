/*
 * Lets the user pick which fee items are included, then returns the list and the number of picked
 * items to the caller. initData takes the items either straight from the intent (isrent) or from a
 * server request keyed by houseid, and both paths end in setshow, which builds the adapter and the
 * item-click handler. The list, checknum and isall are shared by the item handler, the select-all
 * button and the confirm button, and each of these keeps the count and the button label in step.
 * Nothing is returned until the list has loaded and holds at least one item.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.CostAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.RentBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;

import java.io.Serializable;
import java.util.List;

//包含费用页面
public class CostActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, righttitle;
    private RecyclerView costrv;
    private List<RentBean> list;
    private CostAdapter costAdapter;
    /**
     * Id sent with the fee-list request; -1 when the intent carries none.
     */
    private long houseid;
    /**
     * Whether the intent also carries names of already-included fees to pre-mark after the server
     * list arrives.
     */
    private boolean isinclude;

    private boolean isall = false;//是否已全选
    /**
     * Reused by the item handler as a scratch flag: reset to true, then cleared if any item is
     * unpicked.
     */
    private boolean ischeck = true;//默认是选中的
    /**
     * Sent back as checknum; recomputed on each item click, and set to 0 or the list size by
     * select-all.
     */
    private int checknum = 0;//选中了几项


    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.all_back);
        title = findViewById(R.id.all_title);
        righttitle = findViewById(R.id.all_righttitle);

        costrv = findViewById(R.id.cost_rv);

        TextView success = findViewById(R.id.cost_success_tv);

        back.setOnClickListener(this);
        righttitle.setOnClickListener(this);
        success.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Writes to the title views, so initView must have run before this.
        title.setText("包含费用");
        righttitle.setText("全选");
        boolean isrent = getIntent().getBooleanExtra("isrent", false);
        isinclude = getIntent().getBooleanExtra("isinclude", false);
        houseid = getIntent().getLongExtra("houseid", -1);

        int num = -1;

        if (isrent) {
            // The list passed in already carries each item's picked state; chenus is the caller's
            // count of picked items. Example: 5 items with chenus 5 start in the all-selected
            // state, while chenus 3 leaves the button as select all.
            list = (List<RentBean>) getIntent().getSerializableExtra("publics");
            num = getIntent().getIntExtra("chenus", -1);
            if (num == list.size()) {
                righttitle.setText("取消全选");
                isall = true;
            }
            // If chenus is absent, checknum starts at -1 until an item click or select-all
            // replaces it.
            checknum = num;
            setshow();

        } else {
            getlistdata();
        }
    }

    //获取费用列表，并标记已包含的项
    private void getlistdata() {

        // On failure nothing happens, so list stays null and both the select-all and confirm
        // buttons do nothing.
        RequestUtils.getrentlist(this, new MyObserver<List<RentBean>>(this) {
            @Override
            public void onSuccess(List<RentBean> list) {
                CostActivity.this.list = list;
                if (isinclude) {
                    List<String> strings = (List<String>) getIntent().getSerializableExtra("inclides");
                    boolean ismoneytrue = getIntent().getBooleanExtra("ismoneytrue", false);
                    // Marks as picked each fetched item whose name equals a passed-in name; with
                    // ismoneytrue the match is also flagged ischeck, which the item handler treats
                    // as locked.
                    for (int i = 0; i < strings.size(); i++) {
                        for (int j = 0; j < CostActivity.this.list.size(); j++) {
                            if (strings.get(i).equals(CostActivity.this.list.get(j).getName())) {
                                CostActivity.this.list.get(j).setIstrue(true);
                                if (ismoneytrue) {
                                    CostActivity.this.list.get(j).setIscheck(true);
                                }

                            }

                        }

                    }
                    // Counts the passed-in names, not the matches: 3 names of which 2 match give
                    // checknum 3. isall is not set here, so the button starts as select all.
                    checknum = strings.size();

                }
                setshow();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        }, houseid);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_back:

                finish();
                break;
            case R.id.all_righttitle:
                // Sets every item at once; unlike an item click, setupdata does not skip items
                // flagged ischeck.
                if (list != null && list.size() > 0) {
                    if (isall) {
                        righttitle.setText("全选");
                        isall = false;
                        setupdata(false);
                        checknum = 0;
                    } else if (!isall && list != null && list.size() > 0) {
                        righttitle.setText("取消全选");
                        isall = true;
                        setupdata(true);
                        checknum = list.size();
                    }

                }


                break;
            case R.id.cost_success_tv:
                // Sends the whole list, each item's picked state included, under public together
                // with checknum.
                if (list != null && list.size() > 0) {
                    Intent upintent = new Intent();
                    upintent.putExtra("public", (Serializable) list);
                    upintent.putExtra("checknum", checknum);
                    setResult(RESULT_OK, upintent);
                    finish();
                }

                break;
        }
    }

    //根据是否全选来设置数据
    private void setupdata(boolean ischeck) {
        // costAdapter exists whenever list is non-empty here, since both paths that set list go on
        // to setshow.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIstrue(ischeck);
            }
            costAdapter.notifyDataSetChanged();
        }
    }

    private void setshow() {
        costAdapter = new CostAdapter(this, list);
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        costrv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        costrv.setAdapter(costAdapter);

        costAdapter.setItemClieck(new CostAdapter.getItemCleck() {
            @Override
            public void success(int position) {
                ischeck = true;
                checknum = 0;
                // An item that is picked and flagged ischeck cannot be unpicked; any other item
                // flips its picked state.
                if (list.get(position).isIstrue()) {
                    if (list.get(position).isIscheck()) {
                        showToast("不可修改此状态");
                    } else {
                        list.get(position).setIstrue(false);
                    }

                } else {
                    list.get(position).setIstrue(true);
                }
                costAdapter.notifyItemChanged(position);
                // Recounts from scratch rather than adjusting by one. Example: 4 items with 3
                // picked after this click give checknum 3 and ischeck false, so the button reads
                // select all.
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isIstrue()) {
                        ischeck = false;
                    } else {
                        checknum = checknum + 1;
                    }
                }
                if (ischeck) {
                    righttitle.setText("取消全选");
                    isall = true;
                } else {
                    righttitle.setText("全选");
                    isall = false;
                }

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cost;
    }

}
