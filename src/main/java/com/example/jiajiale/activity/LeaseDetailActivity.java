/*
 * Shows the details of one lease fetched from the server and sends the user from it to related
 * screens. initData reads the lease id and mode flags from the launching Intent. getdata then
 * picks one of three request endpoints from the isuser and isstatus flags, and every success goes
 * to setshow, which stores the bean in allLease, fills the labels, hides empty sections and wires
 * the photo, contract and PDF grids. onClick reads allLease to start the tenant, furniture,
 * signing, bill and renewal screens. Renewal ends in a result for request code 2000, which
 * onActivityResult passes back before closing, and onResume refetches the lease after a visit to
 * the signing screen.
 */
package com.example.jiajiale.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LeaseContrAdapter;
import com.example.jiajiale.adapter.LeasePhotoAdapter;
import com.example.jiajiale.adapter.OtherMoneyAdapter;
import com.example.jiajiale.adapter.PdfLookAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.dialog.SignDialogFragment;
import com.example.jiajiale.dialog.SignNotDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaseDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView leasetime;
    private TextView leasemonth;
    private TextView paytype;
    private TextView yamoney;
    private TextView payyear;
    private TextView remark;
    private RecyclerView photorv;
    private LinearLayout photolayout;
    private TextView billtime;
    private LinearLayout htlayout;
    private RecyclerView contractrv;
    private LinearLayout rentlayout;
    private TextView renttv;
    private TextView typetv;
    private TextView leaseidtv;
    private LinearLayout billlayout;
    private LinearLayout leasecontract;

    private AlignTextView hometitle;
    private TextView homesize;
    private TextView hometype;
    private TextView homereflex;

    /**
     * Contract photos from the last setshow; the whole list is handed to BigImageActivity when one
     * thumbnail is tapped.
     */
    private List<LeaseBean.LeaseImagesListBean> lease_images_list;
    private List<LocalMedia> listphoto;
    /**
     * Tenant identity images, created in initData and filled by setshow; passed to the tenant
     * screen as "images".
     */
    private List<LeaseBean.PersonImagesListBean> list;

    /**
     * Lease id from the launching Intent, -1 when the extra is absent; used by all three detail
     * requests, the tenant screen and the renewal flow.
     */
    private long leaseid;
    private RelativeLayout furnilayout;
    /**
     * Furniture bean kept only when at least one of its R or C lists has entries; otherwise it
     * stays null and its row is hidden, so it can't be clicked.
     */
    private FurniBean student2;
    private TextView looksign;
    /**
     * Set when the signing screen is opened, so onResume refetches the lease once on return and
     * then clears it.
     */
    private boolean isgosign = false;
    /**
     * Latest fetched lease; null until the first successful request, which is why the click
     * handlers check it first.
     */
    private LeaseBean allLease;
    /**
     * Read only in renewal mode; otherwise it keeps the default 0.
     */
    private long orderid;
    /**
     * Position of this lease in the caller's list; renewal is only allowed when it is 0, the
     * newest lease.
     */
    private int orderpos;
    /**
     * Chooses the landlord's contract URL over the regular contract URL when opening the signing
     * screen.
     */
    private boolean island;
    private List<LocalMedia> listyers;
    private SignNotDialogFragment dialogFragment;
    private LinearLayout leaserelet;
    /**
     * When true, getdata uses the leasedetail endpoint instead of the two examine endpoints.
     */
    private boolean isuser = false;
    /**
     * Rebuilt from the lease's person images each time the renewal dialog reports a choice, then
     * sent as "cardimg".
     */
    private List<PhotoAllBean> cardlist;
    private List<LeaseBean.LeaseImagesListBean> lease_pdf_list;
    private LinearLayout pdflayout;
    private RecyclerView pdfrv;
    /**
     * Renewal dialog, created on the first renewal click and reused after that.
     */
    private SignDialogFragment dialogFragments;
    private TextView othre;
    private RecyclerView othrerv;
    private View otherview;
    private TextView protv;
    private RecyclerView prorv;
    private View proview;

    @Override
    protected int initLayout() {
        return R.layout.activity_lease_detail;
    }

    @Override
    protected void initView() {
        LinearLayout layout = findViewById(R.id.back_layout);
        title = findViewById(R.id.base_title_tv);
        LinearLayout tenantlayout = findViewById(R.id.lease_tenant);
        hometitle = findViewById(R.id.lease_hometitle);
        leasetime = findViewById(R.id.lease_time);
        leasemonth = findViewById(R.id.lease_month);
        paytype = findViewById(R.id.lease_paytype);
        yamoney = findViewById(R.id.lease_yamoeny);
        othre = findViewById(R.id.lease_other);
        othrerv = findViewById(R.id.lease_other_rv);
        otherview = findViewById(R.id.lease_other_view);
        protv = findViewById(R.id.lease_proper);
        prorv = findViewById(R.id.lease_proper_rv);
        proview = findViewById(R.id.lease_proper_view);
        payyear = findViewById(R.id.lease_payyear);
        remark = findViewById(R.id.lease_remark);
        photorv = findViewById(R.id.lease_photo_rv);
        photolayout = findViewById(R.id.lease_photo_layout);
        contractrv = findViewById(R.id.lease_contract_rv);
        billtime = findViewById(R.id.lease_bill_time);
        htlayout = findViewById(R.id.lease_contract_layout);
        rentlayout = findViewById(R.id.lease_rent_layout);
        renttv = findViewById(R.id.lease_renttv);
        furnilayout = findViewById(R.id.lease_furni_layout);
        typetv = findViewById(R.id.lease_type);
        leaseidtv = findViewById(R.id.lease_id);
        looksign = findViewById(R.id.lease_looksign);
        pdflayout = findViewById(R.id.lease_pdf_layout);
        pdfrv = findViewById(R.id.lease_pdf_rv);

        homesize = findViewById(R.id.lease_home_size);
        hometype = findViewById(R.id.lease_home_type);
        homereflex = findViewById(R.id.lease_home_reflex);
        leasecontract = findViewById(R.id.lease_contract);
        billlayout = findViewById(R.id.lease_bill_layout);
        leaserelet = findViewById(R.id.lease_relet);


        // All seven listeners lead to onClick, whose switch cases must match these view IDs.
        layout.setOnClickListener(this);
        tenantlayout.setOnClickListener(this);
        furnilayout.setOnClickListener(this);
        looksign.setOnClickListener(this);
        billlayout.setOnClickListener(this);
        leasecontract.setOnClickListener(this);
        leaserelet.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Title reads "lease details".
        title.setText("租约详情");
        leaseid = getIntent().getLongExtra("leaseid", -1);
        // Renewal mode shows the renew button and reads the order id and position; otherwise the
        // bill entry is shown and the renew button hidden.
        boolean leasexu = getIntent().getBooleanExtra("leasexu", false);
        island = getIntent().getBooleanExtra("island", false);
        isuser = getIntent().getBooleanExtra("isuser", false);
        // Both lists are created before the request starts, so setshow and the click handlers can
        // rely on them being non-null.
        list = new ArrayList<>();
        cardlist = new ArrayList<>();
        if (leasexu) {
            leaserelet.setVisibility(View.VISIBLE);
            orderid = getIntent().getLongExtra("orderid", -1);
            orderpos = getIntent().getIntExtra("orderpos", -1);
        } else {
            billlayout.setVisibility(View.VISIBLE);
            leaserelet.setVisibility(View.GONE);
        }
        getdata();
    }

    /**
     * Picks the endpoint from the flags: isuser uses leasedetail, otherwise the isstatus extra
     * (read again from the Intent on each call) picks examineleasedetail or examineleasedetailpt.
     * Every path renders through setshow, and every failure shows the server message and closes
     * the screen, so it never stays open without data.
     */
    private void getdata() {
        if (isuser) {
            RequestUtils.leasedetail(this, new MyObserver<LeaseBean>(this) {
                @Override
                public void onSuccess(LeaseBean leaseBean) {
                    setshow(leaseBean);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, leaseid);
        } else {
            boolean isstatus = getIntent().getBooleanExtra("isstatus", false);
            if (isstatus) {
                RequestUtils.examineleasedetail(this, new MyObserver<LeaseBean>(this) {
                    @Override
                    public void onSuccess(LeaseBean leaseBean) {
                        setshow(leaseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                        finish();
                    }
                }, leaseid);
            } else {
                RequestUtils.examineleasedetailpt(this, new MyObserver<LeaseBean>(this) {
                    @Override
                    public void onSuccess(LeaseBean leaseBean) {
                        setshow(leaseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                        finish();
                    }
                }, leaseid);
            }
        }

    }

    /**
     * Runs on each successful fetch, including refetches from onResume, and replaces allLease with
     * the new bean before filling the views.
     */
    private void setshow(LeaseBean leaseBean) {
        allLease = leaseBean;
        String housetitle = leaseBean.getHouse().getHouse_info_all();
        hometitle.setText(housetitle);
        homesize.setText(leaseBean.getHouse().getBuilt_up() + "m²");
        // Joins the room counts, e.g. bedroom 2, living room 1, toilet 1 gives "2室1厅1卫".
        hometype.setText(leaseBean.getHouse().getBedroom() + "室" + leaseBean.getHouse().getLiving_room() + "厅" + leaseBean.getHouse().getToilet() + "卫");
        homereflex.setText(getdirection(leaseBean.getHouse().getDirection()));


        leaseidtv.setText(leaseBean.getId() + "");
        // Lease type 0 is a paper contract and 1 an electronic one. Only the electronic type shows
        // the contract entry, plus the "go sign" button while status is 1; for any other type the
        // type label is left unset.
        if (leaseBean.getLease_type() == 0) {
            typetv.setText("纸质合同");
        } else if (leaseBean.getLease_type() == 1) {
            typetv.setText("电子合同");
            if (leaseBean.getStatus() == 1){
                looksign.setText("去签署");
                looksign.setVisibility(View.VISIBLE);
            }else {
                looksign.setVisibility(View.GONE);
            }
            leasecontract.setVisibility(View.VISIBLE);
        }

        leasetime.setText(leaseBean.getRent_begin() + "  至  " + leaseBean.getRent_end());
        leasemonth.setText(leaseBean.getRent_price() + "元");
        // A mortgage of 0 means a custom deposit, so only the payment count is shown. Otherwise,
        // e.g. mortgage 1 and payfor_once 3 give "押" + Utils.numberToChinese(1) + "付" +
        // Utils.numberToChinese(3).
        if (leaseBean.getMortgage() == 0) {
            paytype.setText("(自定义押金)付" + Utils.numberToChinese(leaseBean.getPayfor_once()));
        } else {
            paytype.setText("押" + Utils.numberToChinese(leaseBean.getMortgage()) + "付" + Utils.numberToChinese(leaseBean.getPayfor_once()));
        }

        yamoney.setText(leaseBean.getMort_price() + "元");
        billtime.setText(leaseBean.getPeriod_begin());
        // Extra bills are listed with a layout manager that refuses vertical scrolling, so the
        // list lays out in full inside the page; with no bills the heading, list and divider are
        // all hidden.
        if (leaseBean.getBills() != null && leaseBean.getBills().size() > 0) {
            List<LeaseBean.BillsBean> bills = leaseBean.getBills();
            OtherMoneyAdapter otherMoneyAdapter = new OtherMoneyAdapter(this, bills);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            othrerv.setLayoutManager(linearLayoutManager);
            othrerv.setAdapter(otherMoneyAdapter);
        } else {
            othre.setVisibility(View.GONE);
            othrerv.setVisibility(View.GONE);
            otherview.setVisibility(View.GONE);
        }

        // Periodic bills follow the same pattern as the extra bills above, with their own heading,
        // list and divider.
        if (leaseBean.getPeriodic_bills() != null && leaseBean.getPeriodic_bills().size() > 0) {
            List<LeaseBean.BillsBean> bills = leaseBean.getPeriodic_bills();
            OtherMoneyAdapter otherMoneyAdapter = new OtherMoneyAdapter(this, bills);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            prorv.setLayoutManager(linearLayoutManager);
            prorv.setAdapter(otherMoneyAdapter);
        } else {
            protv.setVisibility(View.GONE);
            prorv.setVisibility(View.GONE);
            proview.setVisibility(View.GONE);
        }


        // Charge type 0 bills a set number of days early, e.g. charge_beforeday 5 gives "提前5天".
        // Types 1 and 2 bill on a day of the month, in the current month or one month ahead. Any
        // other type leaves the label as it was.
        if (leaseBean.getCharge_type() == 0) {
            payyear.setText("提前" + leaseBean.getCharge_beforeday() + "天");
        } else if (leaseBean.getCharge_type() == 1) {
            payyear.setText("每月" + leaseBean.getCharge_onmonthday() + "号 (当月)");
        } else if (leaseBean.getCharge_type() == 2) {
            payyear.setText("每月" + leaseBean.getCharge_onmonthday() + "号 (提前一个月)");
        }


        // An empty or null remark shows "无" (none).
        if (TextUtils.isEmpty(leaseBean.getRemark())) {
            remark.setText("无");
        } else {
            remark.setText(leaseBean.getRemark());
        }

        // Voucher photos get a grid only when there is at least one; otherwise the whole section
        // is hidden.
        if (leaseBean.getVouchers_list() != null && leaseBean.getVouchers_list().size() > 0) {
            getphotolist(leaseBean.getVouchers_list());
        } else {
            photolayout.setVisibility(View.GONE);
        }


        // The contract photo list is stored in the field before getcontractlist runs, because that
        // method and its click listener read the field.
        if (leaseBean.getLease_images_list() != null && leaseBean.getLease_images_list().size() > 0) {

            lease_images_list = leaseBean.getLease_images_list();
            getcontractlist();
        } else {
            htlayout.setVisibility(View.GONE);
        }

        // Identity images are added to the list that the tenant click passes on.
        if (leaseBean.getPerson_images_list() != null && leaseBean.getPerson_images_list().size() > 0) {
            list.addAll(leaseBean.getPerson_images_list());
        }

        // The rent-includes row is hidden when the text is empty or null.
        if (TextUtils.isEmpty(leaseBean.getRent_include())) {
            rentlayout.setVisibility(View.GONE);
        } else {
            renttv.setText(leaseBean.getRent_include());
        }


        // Hides the furniture row when the bean is null or both of its lists are null or empty;
        // otherwise keeps it for the furniture screen.
        FurniBean furniture_list = leaseBean.getFurniture_list();
        if (furniture_list == null || ((furniture_list.getR() == null || furniture_list.getR().size() <= 0) && (furniture_list.getC() == null || furniture_list.getC().size() <= 0))) {
            furnilayout.setVisibility(View.GONE);
        } else {
            student2 = furniture_list;
        }

        // The PDF section only appears for paper contracts (type 0) with at least one file. It is
        // only ever made visible here, never hidden.
        this.lease_pdf_list = leaseBean.getLease_pdf_list();
        if (leaseBean.getLease_type() == 0 && this.lease_pdf_list != null && this.lease_pdf_list.size() > 0) {
            pdflayout.setVisibility(View.VISIBLE);
            getpdflist();
        }
    }


    /**
     * Two-column, non-scrolling grid of contract files; tapping one opens its file URL through
     * openPDFInBrowser.
     */
    private void getpdflist() {
        PdfLookAdapter adapter = new PdfLookAdapter(this, lease_pdf_list);
        pdfrv.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        pdfrv.setAdapter(adapter);
        adapter.setItemClick(new PdfLookAdapter.getItemClick() {
            @Override
            public void itemserch(int position) {
                openPDFInBrowser(LeaseDetailActivity.this, lease_pdf_list.get(position).getFile_url());

            }
        });
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. EXTRA_APPLICATION_ID lets a browser reuse one
     * window for all URLs sent from this package. When no app handles the intent, the exception is
     * logged instead of crashing the screen.
     */
    public static void openPDFInBrowser(Context context, String pdfUrl) {
        Uri uri = Uri.parse(pdfUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没找到应用
            Log.w("error", "Activity was not found for intent, " + intent.toString());
        }
    }


    /**
     * Three-column, non-scrolling grid of contract photos; a tap opens BigImageActivity with the
     * full list and the tapped index, with the transition animation turned off.
     */
    private void getcontractlist() {
        LeaseContrAdapter adapter = new LeaseContrAdapter(this, lease_images_list);
        contractrv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contractrv.setAdapter(adapter);
        adapter.setItemClick(new LeaseContrAdapter.getItemClick() {
            @Override
            public void position(int position) {
                Intent intent = new Intent(LeaseDetailActivity.this, BigImageActivity.class);
                intent.putExtra("leasename", "合同照片");
                intent.putExtra("images", (Serializable) lease_images_list);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Same grid and viewer as the contract photos, but for vouchers; the click listener captures
     * the passed list, not a field.
     */
    private void getphotolist(List<LeaseBean.VouchersListBean> photolists) {
        LeasePhotoAdapter adapter = new LeasePhotoAdapter(this, photolists);
        photorv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.setAdapter(adapter);
        adapter.setItemClick(new LeasePhotoAdapter.getItemClick() {
            @Override
            public void position(int position) {
                Intent intent = new Intent(LeaseDetailActivity.this, BigImageActivity.class);
                intent.putExtra("leasename", "照片凭证");
                intent.putExtra("images", (Serializable) photolists);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.lease_tenant:
                // A tap before the first fetch finishes is ignored, because there is no lease data
                // yet.
                if (allLease == null) {
                    return;
                }
                // Null contact fields become "", so the joined "relation-name-phone" string never
                // contains "null"; e.g. relation null, name "A", phone "1" gives "-A-1".
                String contactrelation = allLease.contact_relation;
                if (allLease.contact_relation == null) {
                    contactrelation = "";
                }
                String contactname = allLease.contact_name;
                if (allLease.contact_name == null) {
                    contactname = "";
                }
                String contactphone = allLease.contact_phone;
                if (allLease.contact_phone == null) {
                    contactphone = "";
                }
                Intent intent1 = new Intent(LeaseDetailActivity.this, TenantDetailActivity.class);
                String customs_name = allLease.getCustoms_name();
                intent1.putExtra("name", customs_name);
                intent1.putExtra("sex", allLease.getCustoms_sex());
                intent1.putExtra("phone", allLease.getCustoms_phone());
                intent1.putExtra("type", allLease.getCustoms_code_type());
                intent1.putExtra("code", allLease.getCustoms_code_num());
                intent1.putExtra("state", allLease.getCustoms_region());
                intent1.putExtra("address", allLease.getCustoms_address());
                intent1.putExtra("images", (Serializable) list);
                intent1.putExtra("imagescode", allLease.getPerson_images());
                intent1.putExtra("leaseid", leaseid);
                intent1.putExtra("leasestatu", "普通");
                intent1.putExtra("leaseurgent", contactrelation + "-" + contactname + "-" + contactphone);
                startActivity(intent1);
                break;
            case R.id.lease_furni_layout:
                // The furniture row is only visible when setshow stored a non-empty bean, so
                // student2 is set whenever this runs.
                Intent intent2 = new Intent(LeaseDetailActivity.this, FurnitrueActivity.class);
                intent2.putExtra("furlist", student2);
                startActivity(intent2);
                break;
            case R.id.lease_looksign:
                if (allLease != null) {
                    // Flagging here makes onResume reload the lease, so a status changed by
                    // signing shows up on return.
                    isgosign = true;
                    Intent intent = new Intent(LeaseDetailActivity.this, SignHtmlActivity.class);
                    intent.putExtra("contract", false);
                    if (island) {
                        intent.putExtra("lookurl", allLease.getLandlord_contract_url());
                    } else {
                        intent.putExtra("lookurl", allLease.getContract_url());
                    }
                    intent.putExtra("leasestatu", allLease.getStatus());
                    startActivity(intent);
                }
                break;
            case R.id.lease_bill_layout:
                if (allLease != null) {
                    Intent intent = new Intent(this, LeaseBillActivity.class);
                    intent.putExtra("leaseid", allLease.getId());
                    startActivity(intent);
                }
                break;
            case R.id.lease_contract:
                // Status 1 opens the bill screen in contract mode (billtype true), and status 2
                // opens the contract view. Any other status, or no lease loaded, shows "lease
                // deleted".
                if (allLease != null && allLease.getStatus() == 1) {
                    Intent intent = new Intent(this, LeaseBillActivity.class);
                    intent.putExtra("billtype", true);
                    intent.putExtra("leaseid", allLease.getId());
                    startActivity(intent);
                } else if (allLease != null && allLease.getStatus() == 2) {
                    Intent intent = new Intent(LeaseDetailActivity.this, SignHtmlActivity.class);
                    intent.putExtra("contract", false);
                    intent.putExtra("lookurl", allLease.getContract_url());
                    intent.putExtra("leasestatu", allLease.getStatus());
                    startActivity(intent);
                } else {
                    showToast("租约已删除");
                }

                break;
            case R.id.lease_relet:
                // Ignores taps that Utils.isFastClick rejects, so repeated taps can't open the
                // dialog twice.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Only the newest lease (position 0) may be renewed; the toast asks the user to
                // renew from the latest lease.
                if (orderpos != 0) {
                    showToast("请在最新租约内进行续租");
                    return;
                }
                if (allLease == null || allLease.getBusiness() == null) {
                    return;
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                //         显示DialogFragment的动画
                beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // The dialog gets the lease id and two workbench flags when it is first built.
                // Later clicks reuse it, so those values come from the lease loaded at the first
                // click.
                if (dialogFragments == null) {
                    dialogFragments = new SignDialogFragment("签约", true, leaseid, allLease.getBusiness().getFunction().isWorkbench_lease_0(), allLease.getBusiness().getFunction().isWorkbench_lease_1());
                }
                // The callback is set again on every click. It rebuilds cardlist from the person
                // image ids, with two empty strings, then opens paper signing for type 0 and
                // electronic signing for any other type.
                dialogFragments.setshow(new SignDialogFragment.showsuccess() {
                    @Override
                    public void shows(int type) {
                        cardlist.clear();
                        List<LeaseBean.PersonImagesListBean> person_images_list = allLease.getPerson_images_list();
                        for (int i = 0; i < person_images_list.size(); i++) {
                            cardlist.add(new PhotoAllBean(person_images_list.get(i).getId() + "", "", ""));
                        }
                        if (type == 0) {
                            paperIntent();
                        } else {
                            dissIntent();
                        }
                    }
                });
                dialogFragments.show(beginTransaction, "df");
                break;
        }
    }

    /**
     * Starts electronic signing for the renewal. It carries the old lease bean, a house summary,
     * customer details, card image ids, the order id, gorelet true and the old lease id. Request
     * code 2000 is the one onActivityResult checks.
     */
    private void dissIntent() {
        Intent intent = new Intent(this, ElectrSignActivity.class);
        intent.putExtra("isall", true);
        intent.putExtra("leasebean", allLease);
        intent.putExtra("houseimg", allLease.getHouse().getCover());
        intent.putExtra("housetitle", allLease.getHouse().getHouse_info_all());
        // e.g. built_up 89 and rooms 2/1/1 give "89m²2室1厅1卫".
        intent.putExtra("housesize", allLease.getHouse().getBuilt_up() + "m²" + allLease.getHouse().getBedroom() + "室" + allLease.getHouse().getLiving_room() + "厅" + allLease.getHouse().getToilet() + "卫");
        intent.putExtra("houselabel", allLease.getHouse().getLabel());
        intent.putExtra("houseprice", allLease.getHouse().getPrice());
        intent.putExtra("houseid", allLease.getHouse().getId());
        intent.putExtra("orderid", orderid);
        intent.putExtra("isstatus", true);
        intent.putExtra("username", allLease.getCustoms_name());
        intent.putExtra("userphone", allLease.getCustoms_phone());
        intent.putExtra("usersex", allLease.getCustoms_sex());
        intent.putExtra("cardtype", allLease.getCustoms_code_type());
        intent.putExtra("cardcode", allLease.getCustoms_code_num());
        intent.putExtra("userstate", allLease.getCustoms_region());
        intent.putExtra("useraddress", allLease.getCustoms_address());
        intent.putExtra("cardimg", (Serializable) cardlist);
        intent.putExtra("gorelet", true);
        intent.putExtra("leaseoldid", leaseid);
        startActivityForResult(intent, 2000);
    }

    /**
     * Starts paper signing for the renewal with the same extras as dissIntent, plus an empty
     * "oldcode".
     */
    private void paperIntent() {
        Intent intent = new Intent(this, SignActivity.class);
        intent.putExtra("isall", true);
        intent.putExtra("leasebean", allLease);
        intent.putExtra("oldcode", "");
        intent.putExtra("houseimg", allLease.getHouse().getCover());
        intent.putExtra("housetitle", allLease.getHouse().getHouse_info_all());
        intent.putExtra("housesize", allLease.getHouse().getBuilt_up() + "m²" + allLease.getHouse().getBedroom() + "室" + allLease.getHouse().getLiving_room() + "厅" + allLease.getHouse().getToilet() + "卫");
        intent.putExtra("houselabel", allLease.getHouse().getLabel());
        intent.putExtra("houseprice", allLease.getHouse().getPrice());
        intent.putExtra("houseid", allLease.getHouse().getId());
        intent.putExtra("orderid", orderid);
        intent.putExtra("isstatus", true);
        intent.putExtra("username", allLease.getCustoms_name());
        intent.putExtra("userphone", allLease.getCustoms_phone());
        intent.putExtra("usersex", allLease.getCustoms_sex());
        intent.putExtra("cardtype", allLease.getCustoms_code_type());
        intent.putExtra("cardcode", allLease.getCustoms_code_num());
        intent.putExtra("userstate", allLease.getCustoms_region());
        intent.putExtra("useraddress", allLease.getCustoms_address());
        intent.putExtra("cardimg", (Serializable) cardlist);
        intent.putExtra("gorelet", true);
        intent.putExtra("leaseoldid", leaseid);
        startActivityForResult(intent, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a renewal signing (code 2000) is passed on: the caller
        // gets RESULT_OK with an empty Intent and this screen closes. Any other result leaves the
        // screen open.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches once after the signing screen and clears the flag, so later resumes don't
        // reload again.
        if (isgosign) {
            getdata();
            isgosign = false;
        }
    }



    /**
     * Maps direction codes to Chinese labels: 0 east, 1 south, 2 west, 3 north, 4 southeast, 5
     * southwest, 6 northeast, 7 northwest, 8 east-west, 9 north-south. Any other code returns "",
     * so the label shows empty; e.g. 4 gives "东南".
     */
    private String getdirection(int direction) {
        String ways = "";
        if (direction == 0) {
            ways = "东";
        } else if (direction == 1) {
            ways = "南";
        } else if (direction == 2) {
            ways = "西";
        } else if (direction == 3) {
            ways = "北";
        } else if (direction == 4) {
            ways = "东南";
        } else if (direction == 5) {
            ways = "西南";
        } else if (direction == 6) {
            ways = "东北";
        } else if (direction == 7) {
            ways = "西北";
        } else if (direction == 8) {
            ways = "东西";
        } else if (direction == 9) {
            ways = "南北";
        }
        return ways;
    }
}
