package com.example.jiajiale.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.BillDetailActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.adapter.NoPayAdapter;
import com.example.jiajiale.adapter.NoPaysAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.BillBean;
import com.example.jiajiale.bean.PayMoneyBean;
import com.example.jiajiale.dialog.BankDialogFragment;
import com.example.jiajiale.dialog.PayTypeDialogFragment;
import com.example.jiajiale.dialog.SignNotDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.ConstantApp;
import com.example.jiajiale.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a MyBillActivity, because onViewCreated casts to it to receive filter
 * changes.
 */
public class NoPayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Last total returned by the server for the ticked bills; the pay button needs it above zero,
     * and it is reset to 0 whenever the selection empties or a payment completes.
     */
    private double isallmoney;
    private LinearLayout checklayout;
    private CheckBox allcheck;
    private RecyclerView nopayrv;
    private NoPayAdapter adapter;

    private SignNotDialogFragment dialogFragment;
    private NoPaysAdapter adaptershow;
    private TextView allmoneytv;
    private LinearLayout nopaylayout;
    private ImageView nullimg;
    private TextView paytv;
    private TextView chargemoney;
    private RelativeLayout chargelayout;
    private Intent intent;
    private View nopayview;
    private PayTypeDialogFragment payDialogFragment;
    private RelativeLayout paylayout;

    /**
     * The one list instance that both adapters render; refresh paths clear and refill it rather
     * than replace it, so adapters bound to it see the new rows.
     */
    private List<BillBean.ListBean> list;
    /**
     * True when the grouped layout is in use; addprice then reads getIds() instead of getId() for
     * each ticked bill.
     */
    private boolean itemshow;
    private boolean island;
    private long leaseid;
    /**
     * 0 selects the flat NoPayAdapter and 1 the grouped NoPaysAdapter; the value is also sent as
     * the last argument of the bill-list requests.
     */
    private int showitemmore = 0;
    private boolean islight;
    private boolean ispays;
    /**
     * Ticked bill ids as strings, rebuilt from scratch on every addprice call.
     */
    private List<String> listbills;
    /**
     * Comma-joined form of listbills, sent to the total request and to every pay method.
     */
    private String billstring;
    /**
     * Date filter last chosen in the activity, reused when bills are reloaded after payment; "0"
     * stands for the all-bills option.
     */
    private String dataoress;
    /**
     * Payee of the ticked bills; set while ticking and cleared to empty when nothing is ticked, so
     * ticking is limited to one payee at a time.
     */
    private String pername;
    private BankDialogFragment dialogFragments;

    @Override
    protected int setContentView() {
        return R.layout.nopayfargment_layout;
    }

    public NoPayFragment() {

    }

    /**
     * Pure data hand-off; views do not exist yet, so initdata in onViewCreated turns these values
     * into UI. With the no-arg constructor list stays null and initdata shows the empty image.
     */
    public NoPayFragment(List<BillBean.ListBean> listBean, long leaseid, boolean ispays, boolean island, boolean itemshow, boolean islight) {
        this.list = listBean;
        this.leaseid = leaseid;
        this.ispays = ispays;
        this.island = island;
        this.itemshow = itemshow;
        this.islight = islight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        ((MyBillActivity) getActivity()).setLinstenr_dynamic(new MyBillActivity.ListenerDynamic() {
            @Override
            public void listener(String ss, int str) {
                allmoneytv.setText("0.00");
                allcheck.setChecked(false);
                dataoress = ss;
                // The all-bills label is mapped to "0" before it is sent as the time filter.
                if (ss.equals("全部账单")) {
                    dataoress = "0";
                }
                // The activity also chooses the layout mode here, and getbilldata sends it along
                // and notifies the matching adapter.
                showitemmore = str;
                getbilldata(dataoress);
            }
        });
        initdata();
    }

    private void initview() {
        checklayout = findViewById(R.id.allcheck_layout);
        allcheck = findViewById(R.id.all_check);
        nopayrv = findViewById(R.id.nopay_rv);
        allmoneytv = findViewById(R.id.mybill_allmoney_tv);
        nopaylayout = findViewById(R.id.nopay_layout);
        nullimg = findViewById(R.id.bills_nulleimg);
        paytv = findViewById(R.id.paybotton_tv);
        chargemoney = findViewById(R.id.mybill_chargemoney_tv);
        chargelayout = findViewById(R.id.mybill_chargelayout);
        nopayview = findViewById(R.id.nopay_view);
        paylayout = findViewById(R.id.nopay_paylayout);

        checklayout.setOnClickListener(this);
        paytv.setOnClickListener(this);
    }

    private void initdata() {
        // Created here rather than at declaration, so addprice must not run before initdata.
        listbills = new ArrayList<>();
        if (list != null && list.size() > 0) {
            nopaylayout.setVisibility(View.VISIBLE);
            nullimg.setVisibility(View.GONE);
            // itemshow picks the grouped adapter, whose row clicks carry a group index and a
            // detail index, instead of the flat adapter.
            if (itemshow) {
                getnoone();
                showitemmore = 1;
                adaptershow = new NoPaysAdapter(getContext(), list, island);
                nopayrv.setLayoutManager(new LinearLayoutManager(getContext()));
                nopayrv.setAdapter(adaptershow);
                adaptershow.setItemCheck(new NoPaysAdapter.getItemChck() {
                    @Override
                    public void itemcheck(int pos) {
                        // Unticking is always allowed; ticking is allowed only when nothing is
                        // ticked yet (pername empty) or the bill has the same payee, otherwise the
                        // mismatch dialog is shown and the tick is refused.
                        if (list.get(pos).isIscheck()) {
                            list.get(pos).setIscheck(false);
                            adaptershow.notifyItemChanged(pos);
                            addprice();
                        } else {
                            if (TextUtils.isEmpty(pername) || pername.equals(list.get(pos).getPayee())) {
                                list.get(pos).setIscheck(true);
                                adaptershow.notifyItemChanged(pos);
                                addprice();
                            } else {
                                showdialog();
                            }
                        }
                    }

                    @Override
                    public void itemclick(int potss, int pos) {
                        Intent intent = new Intent(getContext(), BillDetailActivity.class);
                        // In grouped mode the detail id is a string and is parsed to long; for
                        // group 0 detail 2 the id comes from list.get(0).getDetails().get(2).
                        intent.putExtra("billid", Long.parseLong(list.get(potss).getDetails().get(pos).getId()));
                        intent.putExtra("ispays", ispays);
                        intent.putExtra("island", island);
                        intent.putExtra("islight", islight);
                        startActivity(intent);
                    }
                });

            } else {
                getnoone();
                showitemmore = 0;
                adapter = new NoPayAdapter(getContext(), list, island);
                nopayrv.setLayoutManager(new LinearLayoutManager(getContext()));
                nopayrv.setAdapter(adapter);
                adapter.setItemCheck(new NoPayAdapter.getItemChck() {
                    @Override
                    public void itemcheck(int pos) {
                        if (list.get(pos).isIscheck()) {
                            list.get(pos).setIscheck(false);

                            adapter.notifyItemChanged(pos);
                            addprice();
                        } else {
                            if (TextUtils.isEmpty(pername) || pername.equals(list.get(pos).getPayee())) {
                                list.get(pos).setIscheck(true);

                                adapter.notifyItemChanged(pos);
                                addprice();
                            } else {
                                showdialog();
                            }
                        }
                    }

                    @Override
                    public void itemclick(int pos) {
                        Intent intent = new Intent(getContext(), BillDetailActivity.class);
                        intent.putExtra("billid", list.get(pos).getId());
                        intent.putExtra("ispays", ispays);
                        intent.putExtra("island", island);
                        intent.putExtra("islight", islight);
                        startActivity(intent);
                    }
                });
            }
            // Pay bar visibility depends on the freshly bound list, so it is set after the adapter
            // is built.
            addnumb();
        } else {
            nopaylayout.setVisibility(View.GONE);
            nullimg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the select-all control when payable bills belong to more than one payee, since ticking
     * them all would break the one-payee rule. The first payable bill fixes the reference payee
     * and the loop stops at the first payable bill with another payee; for payable payees A, A, B
     * the box is hidden, for A, A it stays visible.
     */
    private void getnoone() {
        if (list.size() > 0) {
            String hqstrname = "";
            boolean isshows = false;
            for (int i = 0; i < list.size(); i++) {
                // Bills with can_pay false are skipped entirely, so their payee never counts.
                if (TextUtils.isEmpty(hqstrname) && list.get(i).can_pay) {
                    hqstrname = list.get(i).getPayee();
                } else if (!TextUtils.isEmpty(hqstrname) && list.get(i).can_pay && !list.get(i).getPayee().equals(hqstrname)) {
                    isshows = true;
                    break;
                }
            }
            if (isshows) {
                checklayout.setVisibility(View.GONE);
            } else {
                checklayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tells the user that bills with different payees cannot be paid together; one dialog instance
     * is kept and shown again on later mismatches.
     */
    private void showdialog() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (dialogFragment == null) {
            dialogFragment = new SignNotDialogFragment("提示", "选择多个支付时\n只可选择收款方一致的", "确定");
            dialogFragment.show(transaction, "df");
        } else {
            dialogFragment.show(transaction, "df");
        }

        // The confirm callback does nothing beyond letting the dialog close.
        dialogFragment.setshow(new SignNotDialogFragment.showsuccess() {
            @Override
            public void shows() {
            }
        });
    }

    /**
     * Refresh entry called from outside with new bills and flags; i plays the role of
     * showitemmore. Totals and the select-all box are reset first, and the list is refilled in
     * place so any existing adapter still points at it.
     */
    public void getnewdata(List<BillBean.ListBean> listBean, long leaseid, boolean ispays, int i, boolean islight) {
        showitemmore = i;
        this.islight = islight;
        this.ispays = ispays;
        allmoneytv.setText("0.00");
        allcheck.setChecked(false);
        list.clear();
        list.addAll(listBean);
        this.leaseid = leaseid;
        if (list.size() > 0) {
            nopaylayout.setVisibility(View.VISIBLE);
            nullimg.setVisibility(View.GONE);
            // Recomputes the selection from the new rows, which may already carry tick state, and
            // refreshes the server total if any are ticked.
            addprice();
            // An adapter that already exists is notified and reattached, because the RecyclerView
            // may currently show the other adapter; only a missing one is built and wired.
            if (i == 0) {
                getnoone();
                itemshow = false;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    nopayrv.setAdapter(adapter);
                } else {
                    adapter = new NoPayAdapter(getContext(), list, island);
                    nopayrv.setLayoutManager(new LinearLayoutManager(getContext()));
                    nopayrv.setAdapter(adapter);
                    adapter.setItemCheck(new NoPayAdapter.getItemChck() {
                        @Override
                        public void itemcheck(int pos) {
                            if (list.get(pos).isIscheck()) {
                                list.get(pos).setIscheck(false);

                                adapter.notifyItemChanged(pos);
                                addprice();
                            } else {
                                if (TextUtils.isEmpty(pername) || pername.equals(list.get(pos).getPayee())) {
                                    list.get(pos).setIscheck(true);

                                    adapter.notifyItemChanged(pos);
                                    addprice();
                                } else {
                                    showdialog();
                                }
                            }
                        }

                        @Override
                        public void itemclick(int pos) {
                            Intent intent = new Intent(getContext(), BillDetailActivity.class);
                            intent.putExtra("billid", list.get(pos).getId());
                            intent.putExtra("ispays", ispays);
                            intent.putExtra("island", island);
                            intent.putExtra("islight", islight);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // Grouped mode; when the grouped adapter is first created here, its tick handler
                // just toggles the bill and recomputes the total.
                itemshow = true;
                if (adaptershow != null) {
                    adaptershow.notifyDataSetChanged();
                    nopayrv.setAdapter(adaptershow);
                } else {
                    adaptershow = new NoPaysAdapter(getContext(), list, island);
                    nopayrv.setLayoutManager(new LinearLayoutManager(getContext()));
                    nopayrv.setAdapter(adaptershow);
                    adaptershow.setItemCheck(new NoPaysAdapter.getItemChck() {
                        @Override
                        public void itemcheck(int pos) {
                            if (list.get(pos).isIscheck()) {
                                list.get(pos).setIscheck(false);
                            } else {
                                list.get(pos).setIscheck(true);
                            }
                            adaptershow.notifyItemChanged(pos);
                            addprice();
                        }

                        @Override
                        public void itemclick(int potss, int pos) {
                            Intent intent = new Intent(getContext(), BillDetailActivity.class);
                            intent.putExtra("billid", Long.parseLong(list.get(potss).getDetails().get(pos).getId()));
                            intent.putExtra("ispays", ispays);
                            intent.putExtra("island", island);
                            intent.putExtra("islight", islight);
                            startActivity(intent);
                        }
                    });
                }
            }
            addnumb();
        } else {
            nopaylayout.setVisibility(View.GONE);
            nullimg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pay bar shows only when at least one bill is payable and the ispays flag is set; for
     * example 3 bills with one payable and ispays true show it.
     */
    private void addnumb() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).can_pay) {
                num++;
            }
        }
        if (num > 0 && ispays) {
            paylayout.setVisibility(View.VISIBLE);
        } else {
            paylayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the select-all row and the pay button.
        switch (v.getId()) {
            case R.id.allcheck_layout:
                // The row toggles the checkbox itself. Clearing unticks every bill; ticking marks
                // only bills with can_pay, so for 4 bills of which 3 are payable, 3 end up ticked.
                if (allcheck.isChecked()) {
                    allcheck.setChecked(false);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(false);
                    }
                    // The adapter to notify is chosen by showitemmore, which must match the
                    // adapter currently attached.
                    if (showitemmore == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adaptershow.notifyDataSetChanged();
                    }

                    addprice();
                } else {
                    allcheck.setChecked(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).can_pay) {
                            list.get(i).setIscheck(true);
                        }
                    }
                    if (showitemmore == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adaptershow.notifyDataSetChanged();
                    }
                    addprice();
                }
                break;
            case R.id.paybotton_tv:
                // Paying needs a positive total and Utils.isFastClick() returning true; a zero
                // total shows a toast asking the user to choose bills, and a repeated or blocked
                // click does nothing.
                if (isallmoney > 0 && Utils.isFastClick()) {
                    // true makes getpaymess open the pay-type dialog after fetching the fresh
                    // total.
                    getpaymess(true);
                } else if (isallmoney == 0) {
                    showToast("请选择支付账单");
                }
                break;
        }
    }

    /**
     * Reloads bills for the lease with the given time filter from one of three endpoints: land
     * with islight, land without it, or the non-land endpoint. Each success handler refills the
     * shared list in place, recomputes payee grouping, totals and pay bar, or shows the empty
     * image; failures only show the server message.
     */
    private void getbilldata(String time) {
        if (island) {
            if (islight) {
                RequestUtils.getlandbilllight(getContext(), new BaseObserver<BillBean>() {
                    @Override
                    public void onSuccess(BillBean billBean) {
                        // Refilled, not reassigned, so the adapter already attached sees the new
                        // rows after notifyDataSetChanged.
                        list.clear();
                        list.addAll(billBean.getList());
                        if (list.size() > 0) {
                            getnoone();
                            nopaylayout.setVisibility(View.VISIBLE);
                            nullimg.setVisibility(View.GONE);
                            if (showitemmore == 0) {
                                adapter.notifyDataSetChanged();
                            } else if (showitemmore == 1) {
                                adaptershow.notifyDataSetChanged();
                            }
                            // addprice runs after the refill so the total and select-all box match
                            // the new rows' tick state.
                            addprice();
                            addnumb();
                        } else {
                            nopaylayout.setVisibility(View.GONE);
                            nullimg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                }, leaseid, 0, time, showitemmore);
            } else {
                RequestUtils.getlandbilllist(getContext(), new BaseObserver<BillBean>() {
                    @Override
                    public void onSuccess(BillBean billBean) {
                        list.clear();
                        list.addAll(billBean.getList());
                        if (list.size() > 0) {
                            getnoone();
                            nopaylayout.setVisibility(View.VISIBLE);
                            nullimg.setVisibility(View.GONE);
                            if (showitemmore == 0) {
                                adapter.notifyDataSetChanged();
                            } else if (showitemmore == 1) {
                                adaptershow.notifyDataSetChanged();
                            }
                            addprice();
                            addnumb();
                        } else {
                            nopaylayout.setVisibility(View.GONE);
                            nullimg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                }, leaseid, 0, time, showitemmore);
            }
        } else {
            RequestUtils.getbilldata(getContext(), new BaseObserver<BillBean>() {
                @Override
                public void onSuccess(BillBean billBean) {
                    list.clear();
                    list.addAll(billBean.getList());
                    if (list.size() > 0) {
                        getnoone();
                        nopaylayout.setVisibility(View.VISIBLE);
                        nullimg.setVisibility(View.GONE);
                        if (showitemmore == 0) {
                            adapter.notifyDataSetChanged();
                        } else if (showitemmore == 1) {
                            adaptershow.notifyDataSetChanged();
                        }
                        addprice();
                        addnumb();
                    } else {
                        nopaylayout.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, leaseid, 0, time, showitemmore);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Rebuilds the selection from the tick flags: counts ticked and payable bills, records the
     * payee and id of each ticked bill, then joins the ids and asks the server for the total. With
     * nothing ticked it clears the payee and the total display locally without a request.
     */
    private void addprice() {
        isallmoney = 0;
        listbills.clear();
        int num = 0;
        int nums = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isIscheck()) {
                num++;
                // Overwritten for each ticked bill, so it ends as the last ticked bill's payee;
                // the tick rule keeps all ticked payees equal.
                pername = list.get(j).getPayee();
                if (itemshow) {
                    listbills.add(list.get(j).getIds() + "");
                } else {
                    listbills.add(list.get(j).getId() + "");
                }
            }
            if (list.get(j).can_pay) {
                nums++;
            }
        }
        // Joins ids with commas and drops the trailing comma on the last pass before requesting
        // the total; ids 12 and 15 give "12,15," then "12,15".
        if (listbills.size() > 0) {
            billstring = "";
            for (int i = 0; i < listbills.size(); i++) {
                billstring += listbills.get(i) + ",";
                if (i == listbills.size() - 1) {
                    billstring = billstring.substring(0, billstring.length() - 1);
                    getpaymess(false);
                }
            }
        } else {
            pername = "";
            allmoneytv.setText("0.00");
            chargelayout.setVisibility(View.GONE);
            nopayview.setVisibility(View.GONE);
            isallmoney = 0;
        }
        // The select-all box mirrors whether every payable bill is ticked; 3 ticked of 3 payable
        // checks it, 2 of 3 clears it.
        if (num == nums) {
            allcheck.setChecked(true);
        } else {
            allcheck.setChecked(false);
        }
    }

    /**
     * Fetches total and fee for billstring and updates the display; the fee row is shown only when
     * the server returns a fee string. With isshow true it also opens the pay-type dialog and
     * routes the chosen label to bank card, WeChat or Alipay payment.
     */
    private void getpaymess(boolean isshow) {
        if (island) {
            RequestUtils.getpaymoneyland(getContext(), new MyObserver<PayMoneyBean>(getContext()) {
                @Override
                public void onSuccess(PayMoneyBean payMoneyBean) {
                    // The total string is parsed to keep isallmoney in step with the displayed
                    // text that the pay button checks.
                    isallmoney = Double.valueOf(payMoneyBean.getTotal_str());
                    allmoneytv.setText(payMoneyBean.getTotal_str());
                    if (payMoneyBean.getFee_str() != null) {
                        chargelayout.setVisibility(View.VISIBLE);
                        nopayview.setVisibility(View.VISIBLE);
                        chargemoney.setText(payMoneyBean.getFee_str());
                    } else {
                        chargelayout.setVisibility(View.GONE);
                        nopayview.setVisibility(View.GONE);
                    }
                    if (isshow) {
                        payDialogFragment = new PayTypeDialogFragment(payMoneyBean.getTotal_str(), pername, payMoneyBean.getFee_str());
                        // In the land branch the dialog is shown on the activity's fragment
                        // manager; the other branch uses this fragment's child manager.
                        payDialogFragment.show(getActivity().getSupportFragmentManager(), "payFragment");
                        payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                            @Override
                            public void passstr(String str) {
                                if (str.equals("银行卡")) {
                                    gobankpay();
                                } else if (str.equals("微信")) {
                                    goWXpay();
                                } else if (str.equals("支付宝")) {
                                    goZFBpay();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring);
        } else {
            RequestUtils.getpaymoney(getContext(), new MyObserver<PayMoneyBean>(getContext()) {
                @Override
                public void onSuccess(PayMoneyBean payMoneyBean) {
                    isallmoney = Double.valueOf(payMoneyBean.getTotal_str());
                    allmoneytv.setText(payMoneyBean.getTotal_str());
                    if (payMoneyBean.getFee_str() != null) {
                        chargelayout.setVisibility(View.VISIBLE);
                        nopayview.setVisibility(View.VISIBLE);
                        chargemoney.setText(payMoneyBean.getFee_str());
                    } else {
                        chargelayout.setVisibility(View.GONE);
                        nopayview.setVisibility(View.GONE);
                    }
                    if (isshow) {
                        payDialogFragment = new PayTypeDialogFragment(payMoneyBean.getTotal_str(), pername, payMoneyBean.getFee_str());
                        payDialogFragment.show(getChildFragmentManager(), "payFragment");
                        payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                            @Override
                            public void passstr(String str) {
                                if (str.equals("银行卡")) {
                                    gobankpay();
                                } else if (str.equals("微信")) {
                                    goWXpay();
                                } else if (str.equals("支付宝")) {
                                    goZFBpay();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring);
        }
    }

    /**
     * Bank payment needs the user's bank_status to equal 2, otherwise a toast says no bank card is
     * bound. The land and non-land cases pass different payType and shipin values to the bank
     * dialog: land gives 2 and 4, otherwise 3 and 0.
     */
    private void gobankpay() {
        int bank_status = MyApplition.user.getBank_status();
        if (bank_status == 2) {
            payDialogFragment.dismiss();
            int payType = 2;
            int shipin = 0;
            if (island) {
                shipin = 4;
            } else {
                payType = 3;
            }
            getShowPay(payType, billstring, shipin);
        } else {
            Toast.makeText(getContext(), "您还没有绑定银行卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the bank dialog for the chosen bills; its callback supplies a card id and phone value
     * that getGoPay submits. The dialog is kept in a field so getGoPay can close it on success.
     */
    private void getShowPay(int paytype, String billstring, int shipin) {
        dialogFragments = new BankDialogFragment(paytype, billstring, shipin);
        dialogFragments.show(getChildFragmentManager(), "");
        dialogFragments.setsuccess(new BankDialogFragment.getsuccess() {
            @Override
            public void onclicker(String cardid, String phone) {
                getGoPay(cardid, phone);
            }
        });
    }

    /**
     * Submits the bank payment; on success it closes the bank dialog if still showing, reloads
     * bills with the last filter and clears the total, fee and select-all state.
     */
    private void getGoPay(String cardid, String phonecode) {
        RequestUtils.getGoPay(getContext(), new MyObserver<Object>(getContext()) {
            @Override
            public void onSuccess(Object o) {
                if (dialogFragments.getDialog() != null && dialogFragments.getDialog().isShowing()) {
                    dialogFragments.dismiss();
                }
                showToast("支付成功");
                getbilldata(dataoress);
                allcheck.setChecked(false);
                allmoneytv.setText("0.00");
                chargelayout.setVisibility(View.GONE);
                nopayview.setVisibility(View.GONE);
                isallmoney = 0;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, cardid, phonecode);
    }

    /**
     * Requests a payment string for the chosen bills, land using getlandpaytype with 3, then opens
     * a WeChat mini program page with that string as its enc parameter. The pay-type dialog is
     * closed first.
     */
    private void goWXpay() {
        if (island) {
            RequestUtils.getlandpaytype(getContext(), new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String s) {
                    if (payDialogFragment != null) {
                        payDialogFragment.dismiss();
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //拉起的小程序的原始id,不是appid
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                    req.path = "/pages/empty/empty?enc=" + s;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Release builds open the released mini program, all others the preview one.
                    if (ConstantApp.APPType.equals("release")) {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版
                    } else {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//体验版
                    }
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring, 3);
        } else {
            RequestUtils.getWXpay(getContext(), new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String s) {
                    if (payDialogFragment != null) {
                        payDialogFragment.dismiss();
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //拉起的小程序的原始id,不是appid
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                    req.path = "/pages/empty/empty?enc=" + s;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    if (ConstantApp.APPType.equals("release")) {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版
                    } else {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//体验版
                    }
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring);
        }
    }

    private void goZFBpay() {
        if (island) {
            RequestUtils.getlandpaytype(getContext(), new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String s) {
                    if (payDialogFragment != null) {
                        payDialogFragment.dismiss();
                    }
                    // The paysuccess flag is set before leaving the app, so onResume reloads the
                    // bills when the user returns, whatever happened in the other app.
                    MyApplition.appmessage.put("paysuccess", true);
                    if (ConstantApp.APPType.equals("release")) {
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                                        + "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F"
                                        + "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3D"
                                        + "http%3A%2F%2Fm.billpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D" + s));
                    } else {
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                                        + "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F"
                                        + "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3D"
                                        + "http%3A%2F%2Fm.billpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D" + s));
                    }
                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring, 2);
        } else {
            RequestUtils.getZFBpay(getContext(), new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String orderStr) {
                    if (payDialogFragment != null) {
                        payDialogFragment.dismiss();
                    }
                    MyApplition.appmessage.put("paysuccess", true);
                    if (ConstantApp.APPType.equals("release")) {
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                                        + "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F"
                                        + "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3D"
                                        + "http%3A%2F%2Fm.billpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D" + orderStr));
                    } else {
                        intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                                        + "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F"
                                        + "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3D"
                                        + "http%3A%2F%2Fm.billpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D" + orderStr));
                    }
                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, billstring);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean paysuccess = (boolean) MyApplition.appmessage.getSharedPreference("paysuccess", false);
        if (paysuccess) {
            MyApplition.appmessage.put("paysuccess", false);
            getbilldata(dataoress);
            allcheck.setChecked(false);
            allmoneytv.setText("0.00");
            chargelayout.setVisibility(View.GONE);
            nopayview.setVisibility(View.GONE);
            isallmoney = 0;
        }
    }
}
