/*
 * Edits a handover checklist of utility rows (water, electricity, gas, property, heating, network)
 * and two furniture lists, public-area and room. Data comes either straight from intent extras or
 * from a server fetch, which is then overlaid with saved values that the caller passes in. setdata
 * binds three RecyclerViews whose adapter callbacks write edits straight into the shared lists.
 * Adding and deleting furniture call the server first and change the local lists only on success.
 * The confirm button hands the lists back to the caller with RESULT_OK.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.FurnPrivateAdapter;
import com.example.jiajiale.adapter.FurnitureAdapter;
import com.example.jiajiale.adapter.WriNetAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.WriNetBean;
import com.example.jiajiale.dialog.AddLocalFragment;
import com.example.jiajiale.dialog.LeaseMoreDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.HiddenAnimUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作用 : 交割清单-家具
 */
public class FurnitureActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private TextView righttitle;
    private RecyclerView furnrv;
    private FurnitureAdapter adapter;
    private List<FurniBean.PublicBean> publicX; //家具
    private List<FurniBean.PrivateBean> privateX;
    private FurnPrivateAdapter priadapter;
    private RecyclerView privaterv;
    /**
     * Options for the utility type picker; cleared and refilled on each row click before the
     * dialog opens, and passed to LeaseMoreDialogFragment.
     */
    private List<String> liststring;
    private RecyclerView wrirv;
    private WriNetAdapter wriadapter;
    /**
     * Utility rows, filled only when isconfig is false. Their order matters because showdialog and
     * the picker callback pick options and units by position.
     */
    private List<WriNetBean> netBean;
    private RelativeLayout threebt;
    private RelativeLayout threelayout;
    private TextView threetv;
    private RelativeLayout onelayout;
    private TextView onetv;
    private RelativeLayout twolayout;
    private TextView twotv;
    /**
     * When true, the utility section is neither shown, built nor returned; only the two furniture
     * lists are handled.
     */
    private boolean isconfig;
    /**
     * When true, utility values saved earlier ("writedata" extra) are copied onto the default rows
     * after the fetch.
     */
    private boolean iswrite;
    /**
     * Chooses which endpoint pair is used: addpub/delpub when true, addpubpt/delpubpt when false.
     */
    private boolean isstatus;
    /**
     * Defaults to -1 when the caller passes no "houseid"; it is sent unchanged with the furniture
     * fetch.
     */
    private long houseid;
    /**
     * When true, the saved checklist in the "ishasfui" extra is merged into the fetched furniture.
     */
    private boolean isfurnicheck;

    @Override
    protected void initView() {
        // Only looks up views and wires clicks; every clickable view routes to onClick on this
        // activity.
        LinearLayout back = findViewById(R.id.lef_back);
        title = findViewById(R.id.title);
        righttitle = findViewById(R.id.right_title);

        furnrv = findViewById(R.id.furn_rv);
        privaterv = findViewById(R.id.private_rv);
        wrirv = findViewById(R.id.wri_rv);

        // threebt is kept as a field because initData changes its visibility, while the other two
        // section buttons stay local.
        threebt = findViewById(R.id.fur_threebt);
        threelayout = findViewById(R.id.furthree_layout);
        threetv = findViewById(R.id.threetv);

        TextView addpub = findViewById(R.id.addpub);
        TextView addlocal = findViewById(R.id.add_pri);

        RelativeLayout onebt = findViewById(R.id.fur_onebt);
        onelayout = findViewById(R.id.furone_layout);
        onetv = findViewById(R.id.onetv);

        RelativeLayout twobt = findViewById(R.id.fur_twobt);
        twolayout = findViewById(R.id.furtwo_layout);
        twotv = findViewById(R.id.twotv);

        back.setOnClickListener(this);
        righttitle.setOnClickListener(this);

        threebt.setOnClickListener(this);
        onebt.setOnClickListener(this);
        twobt.setOnClickListener(this);
        addpub.setOnClickListener(this);
        addlocal.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        title.setText("交割清单");
        righttitle.setText("确定");
        // ischecks chooses the data source: true reads the lists from extras, false fetches
        // furniture from the server.
        boolean ischecks = getIntent().getBooleanExtra("ischecks", false);
        isfurnicheck = getIntent().getBooleanExtra("isfurnicheck", false);
        houseid = getIntent().getLongExtra("houseid", -1L);
        isconfig = getIntent().getBooleanExtra("isconfig", false);
        iswrite = getIntent().getBooleanExtra("iswrite", false);
        isstatus = getIntent().getBooleanExtra("isstatus", false);
        // The utilities toggle is made visible only when isconfig is false.
        if (!isconfig) {
            threebt.setVisibility(View.VISIBLE);
        }
        // Created before any list is bound, because the picker callback clears it on the first row
        // click.
        liststring = new ArrayList<>();
        if (ischecks) {
            // Unchecked casts; the caller must put lists of exactly these bean types under
            // "publics", "privates" and "netbean".
            publicX = (List<FurniBean.PublicBean>) getIntent().getSerializableExtra("publics");
            privateX = (List<FurniBean.PrivateBean>) getIntent().getSerializableExtra("privates");
            if (!isconfig) {
                netBean = (List<WriNetBean>) getIntent().getSerializableExtra("netbean");
            }
            // No network here, so the lists are bound straight away.
            setdata();
        } else {
            //水电等
            if (!isconfig) {
                // Six default rows with empty values. Indices 0–2 are meter readings with units 吨,
                // 度 and m³, and indices 3–5 are balances in 元. For example, index 1 is 电 with 读数
                // and 度.
                netBean = new ArrayList<>();
                netBean.add(new WriNetBean("水", "读数", "", "吨", ""));
                netBean.add(new WriNetBean("电", "读数", "", "度", ""));
                netBean.add(new WriNetBean("天然气", "读数", "", "m³", ""));
                netBean.add(new WriNetBean("物业", "结余", "", "元", ""));
                netBean.add(new WriNetBean("暖气", "结余", "", "元", ""));
                netBean.add(new WriNetBean("网络", "结余", "", "元", ""));
            }
            // setdata runs only from the success callback, so if the request fails no list is
            // bound and publicX stays null.
            getfurnidata();
        }
    }

    private void getfurnidata() {
        // Asynchronous fetch for houseid. getC fills the public list and getR fills the room list.
        RequestUtils.getfurnilist(this, new MyObserver<FurniBean>(this) {
            @Override
            public void onSuccess(FurniBean furniBean) {
                publicX = furniBean.getC();
                privateX = furniBean.getR();
                if (isfurnicheck) {
                    // Values are carried over by matching item names, not ids, so fetched items
                    // keep their server ids.
                    FurniBean ishasfui = (FurniBean) getIntent().getSerializableExtra("ishasfui");
                    //如果有家具
                    if (ishasfui.getC() != null && ishasfui.getC().size() > 0) {
                        // Nested scan over saved × fetched items. Every fetched item with a
                        // matching name gets the price, count, remark and U flag. If the saved
                        // list holds the same name twice, the later entry wins.
                        for (int i = 0; i < ishasfui.getC().size(); i++) {
                            for (int j = 0; j < publicX.size(); j++) {
                                //家具名称相同 则代表同一个家具 然后进行赋值
                                if (ishasfui.getC().get(i).getN().equals(publicX.get(j).getN())) {
                                    publicX.get(j).setP(ishasfui.getC().get(i).getP());
                                    publicX.get(j).setC(ishasfui.getC().get(i).getC());
                                    publicX.get(j).setR(ishasfui.getC().get(i).getR());
                                    publicX.get(j).setU(ishasfui.getC().get(i).isU());
                                }
                            }
                        }
                    }
                    //如果有房间家具
                    if (ishasfui.getR() != null && ishasfui.getR().size() > 0) {
                        // Same name-based merge for room furniture: price, count, remark and U are
                        // copied from each saved entry.
                        for (int i = 0; i < ishasfui.getR().size(); i++) {
                            for (int j = 0; j < privateX.size(); j++) {
                                //房间家具名称相同 则代表同一个家具 然后进行赋值
                                if (ishasfui.getR().get(i).getN().equals(privateX.get(j).getN())) {
                                    privateX.get(j).setP(ishasfui.getR().get(i).getP());
                                    privateX.get(j).setC(ishasfui.getR().get(i).getC());
                                    privateX.get(j).setR(ishasfui.getR().get(i).getR());
                                    privateX.get(j).setU(ishasfui.getR().get(i).isU());
                                }
                            }
                        }
                    }
                }
                // netBean was built in initData. This path assumes isconfig is false, so that list
                // exists.
                if (iswrite) {
                    //水电等
                    List<WriNetBean> writedata = (List<WriNetBean>) getIntent().getSerializableExtra("writedata");
                    for (int i = 0; i < writedata.size(); i++) {
                        for (int j = 0; j < netBean.size(); j++) {
                            // Rows are matched by name. For example, a saved 电 row with type 结余
                            // and unit 元 replaces the defaults 读数 and 度 at index 1, along with its
                            // value and remark.
                            if (writedata.get(i).getN().equals(netBean.get(j).getN())) {
                                netBean.get(j).setT(writedata.get(i).getT());
                                netBean.get(j).setV(writedata.get(i).getV());
                                netBean.get(j).setU(writedata.get(i).getU());
                                netBean.get(j).setR(writedata.get(i).getR());
                            }
                        }
                    }
                }
                // Binds the merged data; runs on the main thread through the observer callback.
                setdata();
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {

            }
        }, houseid);

    }

    /**
     * The adapters receive the same list objects this activity keeps, so the edit callbacks below
     * change the data that the confirm button returns. Each call creates fresh adapters and
     * listeners.
     */
    private void setdata() {
        if (!isconfig) {
            wriadapter = new WriNetAdapter(this, netBean);
            // Turns off this list's own vertical scrolling so it never scrolls independently of
            // the page.
            wrirv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            wrirv.setAdapter(wriadapter);
            wriadapter.setItemClick(new WriNetAdapter.getItemClick() {
                @Override
                public void itemremark(String edit, int pos) {
                    netBean.get(pos).setR(edit);
                }

                @Override
                public void itemedit(String str, int pos) {
                    netBean.get(pos).setV(str);
                }

                @Override
                public void success(int pos) {
                    liststring.clear();
                    if (pos > 2) {
                        liststring.add("结余");
                        liststring.add("拖欠");
                    } else {
                        liststring.add("读数");
                        liststring.add("结余");
                        liststring.add("拖欠");
                    }
                    showdialog(pos);
                }
            });
        }
        adapter = new FurnitureAdapter(this, publicX);
        furnrv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        furnrv.setAdapter(adapter);
        // The public-area adapter's edits go into publicX by position; its delete request goes
        // through delpub with list selector 0.
        adapter.setOnClick(new FurnitureAdapter.getOnClick() {
            @Override
            public void detail(int pos) {
                // Passes list selector 0 (public), the item's server id from getI, and its
                // position for local removal after the server confirms.
                delpub(0, publicX.get(pos).getI(), pos);
            }

            @Override
            public void priceedit(int pos, String str) {
                publicX.get(pos).setP(str);
            }

            @Override
            public void countedit(int pos, String str) {
                publicX.get(pos).setC(str);
            }

            @Override
            public void remarkedit(int pos, String str) {
                publicX.get(pos).setR(str);
            }
        });

        priadapter = new FurnPrivateAdapter(this, privateX);
        privaterv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        privaterv.setAdapter(priadapter);
        // The room adapter is wired the same way, with list selector 1 for deletes.
        priadapter.setOnClick(new FurnPrivateAdapter.getOnClick() {
            @Override
            public void detail(int pos) {
                delpub(1, privateX.get(pos).getI(), pos);
            }

            @Override
            public void priceedit(int pos, String str) {
                privateX.get(pos).setP(str);
            }

            @Override
            public void countedit(int pos, String str) {
                privateX.get(pos).setC(str);
            }

            @Override
            public void remarkedit(int pos, String str) {
                privateX.get(pos).setR(str);
            }
        });
    }

    /**
     * Opens the type picker titled with the row's name. The chosen type is stored in T, and the
     * unit is derived from the type and the row index.
     */
    private void showdialog(int pos) {
        FragmentManager fragm = getSupportFragmentManager();
        FragmentTransaction ft = fragm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        LeaseMoreDialogFragment moregg = new LeaseMoreDialogFragment(netBean.get(pos).getN(), liststring, false);
        moregg.show(ft, "moreFragment");
        moregg.getPassWord(new LeaseMoreDialogFragment.setPassWord() {
            @Override
            public void passstr(String str) {
                netBean.get(pos).setT(str);
                // 读数 restores the meter unit for its index: 0 gets 吨, 1 gets 度, 2 gets m³. Rows
                // above 2 never see 读数 because the picker leaves it out. Any other choice sets 元.
                // For example, choosing 拖欠 on row 0 changes 吨 to 元.
                if (str.equals("读数")) {
                    if (pos == 0) {
                        netBean.get(pos).setU("吨");
                    } else if (pos == 1) {
                        netBean.get(pos).setU("度");
                    } else if (pos == 2) {
                        netBean.get(pos).setU("m³");
                    }
                } else {
                    netBean.get(pos).setU("元");
                }
                // Redraws only the changed row so that its type and unit labels refresh.
                wriadapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lef_back:
                finish();
                break;
            case R.id.right_title:
                // publicX is null until data is loaded, so confirm does nothing until then and the
                // screen stays open.
                if (publicX != null) {
                    Intent intent = new Intent();
                    if (!isconfig) {
                        // The utility list is returned only in the same mode that built it,
                        // mirroring initData.
                        intent.putExtra("netbean", (Serializable) netBean);
                    }
                    intent.putExtra("public", (Serializable) publicX);
                    intent.putExtra("private", (Serializable) privateX);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.fur_threebt:
                //水电等
                int[] threesize = HiddenAnimUtils.unDisplayViewSize(threelayout);
                HiddenAnimUtils.newInstance(FurnitureActivity.this, threelayout, threetv, threesize[1], false).toggle();
                break;
            case R.id.fur_onebt:
                //公区家具
                int[] onesize = HiddenAnimUtils.unDisplayViewSize(onelayout);
                HiddenAnimUtils.newInstance(FurnitureActivity.this, onelayout, onetv, onesize[1], false).toggle();
                break;
            case R.id.fur_twobt:
                //房间家具
                int[] twosize = HiddenAnimUtils.unDisplayViewSize(twolayout);
                HiddenAnimUtils.newInstance(FurnitureActivity.this, twolayout, twotv, twosize[1], false).toggle();
                break;
            case R.id.addpub:
                //添加公共家具
                FragmentManager fragm = getSupportFragmentManager();
                FragmentTransaction ft = fragm.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // The dialog returns the entered name through UpdataName; list selector 0 adds it
                // to the public list.
                AddLocalFragment addpublic = new AddLocalFragment("新增公区家具", "请输入家具名称", "最多可输入五个汉字");
                addpublic.show(ft, "moreFragment");
                addpublic.Setsuccess(new AddLocalFragment.Getsuccess() {
                    @Override
                    public void UpdataName(String name) {
                        addpub(0, name);
                    }
                });
                break;
            case R.id.add_pri:
                //添加房间家具
                FragmentManager fragm2 = getSupportFragmentManager();
                FragmentTransaction ft2 = fragm2.beginTransaction();
                ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Same flow as above, but selector 1 adds the name to the room list.
                AddLocalFragment addpublic2 = new AddLocalFragment("新增房间家具", "请输入家具名称", "最多可输入五个汉字");
                addpublic2.show(ft2, "moreFragment");
                addpublic2.Setsuccess(new AddLocalFragment.Getsuccess() {
                    @Override
                    public void UpdataName(String name) {
                        addpub(1, name);
                    }
                });
                break;

        }
    }

    //增加公区以及房间家具
    private void addpub(int pos, String name) {
        // pos here selects the list (0 public, anything else room), not a row. The two branches
        // differ only in the endpoint. The new bean uses the id returned by the server, empty
        // price, count and remark, and U false. The section is then toggled with a fresh
        // measurement that includes the new row.
        if (isstatus) {
            RequestUtils.addpub(this, new MyObserver<Integer>(this) {
                @Override
                public void onSuccess(Integer integer) {
                    showToast("添加成功");
                    if (pos == 0) {
                        publicX.add(new FurniBean.PublicBean(integer, name, "", "", "", false));
                        adapter.notifyDataSetChanged();
                        // Measured after the notify, so the section size reflects the longer list.
                        int[] onesize = HiddenAnimUtils.unDisplayViewSize(onelayout);
                        HiddenAnimUtils.newInstance(FurnitureActivity.this, onelayout, onetv, onesize[1], false).toggle();
                    } else {
                        privateX.add(new FurniBean.PrivateBean(integer, name, "", "", "", false));
                        priadapter.notifyDataSetChanged();
                        int[] twosize = HiddenAnimUtils.unDisplayViewSize(twolayout);
                        HiddenAnimUtils.newInstance(FurnitureActivity.this, twolayout, twotv, twosize[1], false).toggle();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMessage) {
                    showToast(errorMessage);
                }
            }, pos, name);
        } else {
            // Alternate endpoint when isstatus is false; the success and failure handling is the
            // same as the branch above.
            RequestUtils.addpubpt(this, new MyObserver<Integer>(this) {
                @Override
                public void onSuccess(Integer integer) {
                    showToast("添加成功");
                    if (pos == 0) {
                        publicX.add(new FurniBean.PublicBean(integer, name, "", "", "", false));
                        adapter.notifyDataSetChanged();
                        int[] onesize = HiddenAnimUtils.unDisplayViewSize(onelayout);
                        HiddenAnimUtils.newInstance(FurnitureActivity.this, onelayout, onetv, onesize[1], false).toggle();
                    } else {
                        privateX.add(new FurniBean.PrivateBean(integer, name, "", "", "", false));
                        priadapter.notifyDataSetChanged();
                        int[] twosize = HiddenAnimUtils.unDisplayViewSize(twolayout);
                        HiddenAnimUtils.newInstance(FurnitureActivity.this, twolayout, twotv, twosize[1], false).toggle();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMessage) {
                    showToast(errorMessage);
                }
            }, pos, name);
        }
    }

    //删除公区以及房间家具
    private void delpub(int pos, int id, int position) {
        // pos selects the list, id is the server id, and position is the row index. The local row
        // is removed only after the server reports success, so a failed delete leaves the list
        // unchanged and shows the server's message.
        if (isstatus) {
            RequestUtils.delpub(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    showToast("删除成功");
                    if (pos == 0) {
                        publicX.remove(position);
                        // A remove notification followed by a full refresh, which rebinds every
                        // remaining row at its new index.
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        privateX.remove(position);
                        priadapter.notifyItemRemoved(position);
                        priadapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMessage) {
                    showToast(errorMessage);
                }
            }, id);
        } else {
            // Alternate delete endpoint used when isstatus is false; the local removal is the
            // same.
            RequestUtils.delpubpt(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    showToast("删除成功");
                    if (pos == 0) {
                        publicX.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        privateX.remove(position);
                        priadapter.notifyItemRemoved(position);
                        priadapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMessage) {
                    showToast(errorMessage);
                }
            }, id);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_furniture;
    }
}
