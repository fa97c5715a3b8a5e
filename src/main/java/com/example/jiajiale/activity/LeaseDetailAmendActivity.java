/*
 * Shows one lease's details and lets the user attach extra voucher and contract photos to it.
 * initView binds the views, and initData reads the intent extras and calls getdata. getdata loads
 * the lease from one of two endpoints, and setshow fills the page from the result. setshow also
 * picks, for each photo grid, an adapter that depends on whether the lease already has images.
 * Picked photos arrive through onActivityResult into listphoto and listyers. The confirm tap then
 * runs a chained upload, getpushpz then getpushht then addleaseimg, which shares the counters
 * pznumber/htnumber and the comma-joined id strings pzphoto/htphoto.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.OtherMoneyAdapter;
import com.example.jiajiale.adapter.PhotoAdapter;
import com.example.jiajiale.adapter.PhotoAmendAdapter;
import com.example.jiajiale.adapter.PhotoAmendsAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.dialog.SignDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the four views registered in initView, and onClick dispatches
 * on view id.
 */
public class LeaseDetailAmendActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private LinearLayout leaserelet;
    private AlignTextView hometitle;
    private TextView homesize, hometype, homereflex, leaseidtv, leasetime, leasemonth, paytype, yamoney, othre, payyear, remark, protv, typetv, billtimetv;
    private View proview, otherview;
    private RecyclerView othrerv, prorv;
    /**
     * Contract images already stored on the lease; their count lowers how many new contract photos
     * may be picked.
     */
    private List<LeaseBean.LeaseImagesListBean> lease_images_list;
    private RecyclerView photorv, contractrv;
    private LoadProgressDialog dialog;

    /**
     * Newly picked contract photos; the same list object is handed to the contract adapter, so
     * onActivityResult clears and refills it in place before notifying.
     */
    private List<LocalMedia> listyers;
    /**
     * Newly picked voucher photos, shared by reference with whichever voucher adapter setshow
     * created.
     */
    private List<LocalMedia> listphoto;
    /**
     * adapter backs the voucher grid and adapters the contract grid, but only when the lease has
     * no existing images of that kind; otherwise setshow creates amendsAdapter or amendAdapter
     * instead, so only one adapter per grid is non-null.
     */
    private PhotoAdapter adapter, adapters;
    private PhotoAmendsAdapter amendsAdapter;
    private PhotoAmendAdapter amendAdapter;
    /**
     * Both default to -1 when the extra is absent; orderid -1 hides the renewal row.
     */
    private long leaseid, orderid;
    /**
     * Chooses the endpoint set: true uses examineleasedetail/leaseAddImg and labels the tenant
     * screen "商户", false uses the "pt" variants and "平台".
     */
    private boolean leasefrom;
    /**
     * Index of the next voucher photo to upload; onClick resets it to 0 before each submit.
     */
    private int pznumber;
    /**
     * pzphoto accumulates existing plus uploaded voucher ids, each followed by a comma;
     * pzsubstring is that string with the final comma removed and is what gets sent.
     */
    private String pzphoto, pzsubstring;
    /**
     * Contract counterparts of pznumber, pzphoto and pzsubstring, used by getpushht the same way.
     */
    private int htnumber;
    private String htphoto, htsubstring;
    /**
     * Stays null until setshow runs after a successful detail request; the tenant tap checks it
     * for null before use.
     */
    private LeaseBean allLease;
    /**
     * Created on the first renewal tap and reused afterwards, so the flags passed to its
     * constructor are the ones read at that first tap.
     */
    private SignDialogFragment dialogFragments;
    /**
     * Only position 0 may start a renewal; the default is -1.
     */
    private int orderpos;
    private LinearLayout photolayout;

    @Override
    protected int initLayout() {
        return R.layout.activity_leaseamend_detail;
    }

    /**
     * Looks up every view the other methods write to and registers click handling for back,
     * confirm, tenant and renewal only.
     */
    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.title_back);
        title = findViewById(R.id.page_name);
        hometitle = findViewById(R.id.alian_room);
        homesize = findViewById(R.id.room_size);
        hometype = findViewById(R.id.room_type);
        homereflex = findViewById(R.id.room_reflex);
        LinearLayout leasetenant = findViewById(R.id.lease_tenant);
        leaserelet = findViewById(R.id.lease_relet);
        leasetime = findViewById(R.id.lease_time);
        leasemonth = findViewById(R.id.lease_month);
        paytype = findViewById(R.id.lease_paytype);
        yamoney = findViewById(R.id.lease_yamoney);
        othre = findViewById(R.id.lease_other);
        othrerv = findViewById(R.id.lease_otherrv);
        protv = findViewById(R.id.lease_pro);
        prorv = findViewById(R.id.lease_prorv);
        proview = findViewById(R.id.lease_proview);
        payyear = findViewById(R.id.lease_payyear);
        remark = findViewById(R.id.lease_remark);
        photorv = findViewById(R.id.lease_photorv);
        photolayout = findViewById(R.id.lease_photolayout);
        contractrv = findViewById(R.id.lease_contractrv);
        otherview = findViewById(R.id.lease_otherview);
        TextView leaseok = findViewById(R.id.leaseamend_ok);//确定按钮
        billtimetv = findViewById(R.id.lease_billtime);//账单起始时间
        typetv = findViewById(R.id.lease_type);//租约类型

        leaseidtv = findViewById(R.id.lease_id);//租约ID

        // These four ids are exactly the cases handled in onClick's switch.
        back.setOnClickListener(this);
        leaseok.setOnClickListener(this);
        leasetenant.setOnClickListener(this);
        leaserelet.setOnClickListener(this);
    }

    /**
     * Reads the launch extras, then starts the detail request.
     */
    @Override
    protected void initData() {
        title.setText("租约管理");
        Intent intent = getIntent();
        leaseid = intent.getLongExtra("leaseid", -1);
        leasefrom = intent.getBooleanExtra("leasefrom", false);
        orderpos = intent.getIntExtra("orderpos", -1);
        orderid = intent.getLongExtra("orderid", -1);
        // Without an order id the renewal entry is hidden, so its click case cannot be reached.
        if (orderid == -1) {
            leaserelet.setVisibility(View.GONE);
        }
        // Both lists must exist before getdata, because setshow passes them to the adapters by
        // reference.
        listyers = new ArrayList<>();
        listphoto = new ArrayList<>();
        getdata();
    }

    /**
     * Both branches handle results the same way and differ only in the request used; success hands
     * the bean to setshow.
     */
    private void getdata() {
        if (leasefrom) {//商户租约详情
            RequestUtils.examineleasedetail(LeaseDetailAmendActivity.this, new MyObserver<LeaseBean>(LeaseDetailAmendActivity.this) {
                @Override
                public void onSuccess(LeaseBean data) {
                    setshow(data);
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    // With no lease data the page has nothing to show, so it reports the message
                    // and closes.
                    showToast(msg);
                    finish();
                }
            }, leaseid);
        } else {
            RequestUtils.examineleasedetailpt(LeaseDetailAmendActivity.this, new MyObserver<LeaseBean>(LeaseDetailAmendActivity.this) {
                @Override
                public void onSuccess(LeaseBean data) {
                    setshow(data);
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    // Same failure handling as the merchant branch: report and close.
                    showToast(msg);
                    finish();
                }
            }, leaseid);
        }
    }

    /**
     * Fills every section from the loaded lease and builds the photo grids with their pick and
     * delete callbacks.
     */
    private void setshow(LeaseBean data) {
        // Kept for onClick, which reads tenant, business and image fields from it later.
        allLease = data;
        /*处理房源信息*/
        String house_info_all = data.getHouse().getHouse_info_all();
        hometitle.setText(house_info_all);
        // For example, built_up 89 shows as "89m²".
        homesize.setText(data.getHouse().getBuilt_up() + "m²");
        // For example, bedroom 2, living_room 1 and toilet 1 produce "2室1厅1卫".
        hometype.setText(data.getHouse().getBedroom() + "室" + data.getHouse().getLiving_room() + "厅" + data.getHouse().getToilet() + "卫");
        homereflex.setText(getdirection(data.getHouse().getDirection()));

        leaseidtv.setText(data.getId() + "");
        // A lease_type other than 0 or 1 leaves the text as the layout set it.
        if (data.getLease_type() == 0) {
            typetv.setText("纸质合同");
        } else if (data.getLease_type() == 1) {
            typetv.setText("电子合同");
        }

        leasetime.setText(data.getRent_begin() + "  至  " + data.getRent_end());
        leasemonth.setText(data.getRent_price() + "元");

        // Mortgage 0 marks a custom deposit, so only the pay count is spelled out; otherwise both
        // counts pass through Utils.numberToChinese after "押" and "付".
        if (data.getMortgage() == 0) {//自定义
            paytype.setText("(自定义押金)" + "付" + Utils.numberToChinese(data.getPayfor_once()));

        } else {
            paytype.setText("押" + Utils.numberToChinese(data.getMortgage()) + "付" + Utils.numberToChinese(data.getPayfor_once()));
        }
        yamoney.setText(data.getMort_price() + "元");

        billtimetv.setText(data.getPeriod_begin());//账单起始日期

        //其他费用
        if (data.getBills() != null && data.getBills().size() > 0) {
            List<LeaseBean.BillsBean> bills = data.getBills();
            OtherMoneyAdapter otherMoneyAdapter = new OtherMoneyAdapter(this, bills);
            othrerv.setLayoutManager(new LinearLayoutManager(this));
            othrerv.setAdapter(otherMoneyAdapter);
        } else {
            othre.setVisibility(View.GONE);
            othrerv.setVisibility(View.GONE);
            otherview.setVisibility(View.GONE);
        }

        //周期费用
        if (data.getPeriodic_bills() != null && data.getPeriodic_bills().size() > 0) {
            List<LeaseBean.BillsBean> bills = data.getPeriodic_bills();
            OtherMoneyAdapter otherMoneyAdapter = new OtherMoneyAdapter(this, bills);
            // Vertical scrolling is turned off so this list does not scroll on its own inside the
            // page.
            prorv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            prorv.setAdapter(otherMoneyAdapter);
        } else {
            protv.setVisibility(View.GONE);
            prorv.setVisibility(View.GONE);
            proview.setVisibility(View.GONE);
        }
        /*处理下次缴费时间*/
        if (data.getCharge_type() == 0) {
            payyear.setText("提前" + data.getCharge_beforeday() + "天");
        } else if (data.getCharge_type() == 1) {
            payyear.setText("每月" + data.getCharge_onmonthday() + "号 (当月)");
        } else if (data.getCharge_type() == 2) {
            payyear.setText("每月" + data.getCharge_onmonthday() + "号 (提前一个月)");
        }

        /*处理备注*/
        if (TextUtils.isEmpty(data.getRemark())) {
            remark.setText("无");
        } else {
            remark.setText(data.getRemark());
        }
        /*处理凭证照片*/
        if (data.getVouchers_list() != null && data.getVouchers_list().size() > 0) {
            List<LeaseBean.VouchersListBean> vouchers_list = data.getVouchers_list();
            // Seeds the id string with the stored ids plus a trailing comma; onClick rebuilds it
            // before every submit anyway.
            pzphoto = data.getVouchers() + ",";
            amendsAdapter = new PhotoAmendsAdapter(this, listphoto, vouchers_list);
            photorv.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Three columns with a spacing of 20, matching the span count of the layout manager.
            photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
            photorv.setAdapter(amendsAdapter);
            amendsAdapter.setAddPhoot(new PhotoAmendsAdapter.getAddphoto() {
                @Override
                public void addsrc() {
                    // Passing listphoto preselects earlier picks in the gallery, and
                    // onActivityResult replaces the list with the full new selection.
                    pickFromFile(listphoto, 3000, 9 - vouchers_list.size());
                }

                @Override
                public void detele(int pos) {
                    // Positions refer only to new picks in listphoto, so stored vouchers cannot be
                    // removed here.
                    listphoto.remove(pos);
                    amendsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // With no stored vouchers the plain PhotoAdapter is used, the cap is a full 9 and the
            // request code is 1000.
            pzphoto = "";
            adapter = new PhotoAdapter(this, listphoto);
            photorv.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
            photorv.setAdapter(adapter);
            adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
                @Override
                public void addsrc() {
                    pickFromFile(listphoto, 1000, 9);
                }

                @Override
                public void detele(int pos) {
                    listphoto.remove(pos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void lookimg(int pos) {
                    // Opens the preview on the new picks at the tapped index;
                    // overridePendingTransition(0, 0) removes the switch animation.
                    Intent intent = new Intent(LeaseDetailAmendActivity.this, BigImageActivity.class);
                    intent.putExtra("leasename", "照片新增");
                    intent.putExtra("images", (Serializable) listphoto);
                    intent.putExtra("position", pos);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });
        }
        /*处理合同照片*/
        lease_images_list = data.getLease_images_list();
        if (lease_images_list != null && lease_images_list.size() > 0) {
            // Seeds the contract id string from the stored ids plus a trailing comma.
            htphoto = data.getLease_images() + ",";
           amendAdapter = new PhotoAmendAdapter(this, listyers, lease_images_list);
            contractrv.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            contractrv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
            contractrv.setAdapter(amendAdapter);
            amendAdapter.setAddPhoot(new PhotoAmendAdapter.getAddphoto() {
                @Override
                public void addsrc() {
                    // For example, 2 stored contract images leave room for 7 new ones.
                    pickFromFile(listyers, 2000, 9 - lease_images_list.size());
                }

                @Override
                public void detele(int pos) {
                    listyers.remove(pos);
                    amendAdapter.notifyDataSetChanged();
                }

            });
        } else {
            htphoto = "";
            adapters = new PhotoAdapter(this, listyers);
            contractrv.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            contractrv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
            contractrv.setAdapter(adapters);
            adapters.setAddPhoot(new PhotoAdapter.getAddphoto() {
                @Override
                public void addsrc() {
                    pickFromFile(listyers, 4000, 9);
                }

                @Override
                public void detele(int pos) {
                    // Removes only a new pick and refreshes the grid.
                    listyers.remove(pos);
                    adapters.notifyDataSetChanged();
                }

                @Override
                public void lookimg(int pos) {
                    // Same preview flow as the voucher grid, but over the contract picks.
                    Intent intent = new Intent(LeaseDetailAmendActivity.this, BigImageActivity.class);
                    intent.putExtra("leasename", "照片新增");
                    intent.putExtra("images", (Serializable) listyers);
                    intent.putExtra("position", pos);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });

        }
    }

    /*选择图片*/
    private void pickFromFile(List<LocalMedia> list, int requestcode, int maxcount) {
        // Opens the gallery with camera capture allowed, cropping off and compression on, saving
        // both camera shots and compressed files under Const.getImgPath(). maxSelectNum caps the
        // selection, selectionMedia preselects the current list, and requestcode tells
        // onActivityResult which list and adapter to refresh.
        PictureSelector.create(this)
                .openGallery(1)
                .imageSpanCount(4)// 每行显示个数
                .maxSelectNum(maxcount)
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(list)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(requestcode);
    }

    /**
     * Handles tenant details, back, renewal and confirm; the confirm case starts the upload chain.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.lease_tenant:
                // Before the detail request returns, tapping the tenant row does nothing.
                if (allLease != null) {
                    String urgentname = "";//紧急联系人关系
                    String urgentrelation = "";//紧急联系人姓名
                    String urgentphone = "";//紧急联系人手机号
                    if (allLease.contact_relation != null) {
                        urgentname = allLease.contact_relation;
                    }
                    if (allLease.contact_name != null) {
                        urgentrelation = allLease.contact_name;
                    }
                    if (allLease.contact_phone != null) {
                        urgentphone = allLease.contact_phone;
                    }
                    intent = new Intent(this, TenantDetailActivity.class);
                    intent.putExtra("name", allLease.getCustoms_name());
                    intent.putExtra("sex", allLease.getCustoms_sex());
                    intent.putExtra("phone", allLease.getCustoms_phone());
                    intent.putExtra("type", allLease.getCustoms_code_type());
                    intent.putExtra("code", allLease.getCustoms_code_num());
                    intent.putExtra("state", allLease.getCustoms_region());
                    intent.putExtra("address", allLease.getCustoms_address());
                    intent.putExtra("images", (Serializable) allLease.getPerson_images_list());
                    intent.putExtra("imagescode", allLease.getPerson_images());
                    intent.putExtra("leaseid", leaseid);
                    // The three parts are joined with "-" even when empty, so a contact with only
                    // a phone set yields "--" followed by the phone.
                    intent.putExtra("leaseurgent", urgentname + "-" + urgentrelation + "-" + urgentphone);//紧急联系人信息

                    if (leasefrom) {
                        intent.putExtra("leasestatu", "商户");
                    } else {
                        intent.putExtra("leasestatu", "平台");
                    }
                    // Request 200 is handled in onActivityResult: an OK result from the tenant
                    // screen closes this one with OK too.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.lease_relet:
                // The renewal only continues when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // Other positions get a toast asking for the renewal to be done from the
                    // latest lease.
                    if (orderpos == 0) {
                        FragmentTransaction sfragment = getSupportFragmentManager().beginTransaction();
                        sfragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        if (dialogFragments == null) {
                            dialogFragments = new SignDialogFragment("签约", true, leaseid, allLease.getBusiness().getFunction().isWorkbench_lease_0(), allLease.getBusiness().getFunction().isWorkbench_lease_1());
                        }
                        // The callback is set again on every tap. When the dialog reports a
                        // choice, AddClientActivity opens with that position as leasepos under
                        // request 5000.
                        dialogFragments.setshow(new SignDialogFragment.showsuccess() {
                            @Override
                            public void shows(int position) {
                                Intent intent1 = new Intent(LeaseDetailAmendActivity.this, AddClientActivity.class);
                                intent1.putExtra("isall", true);//创建租约
                                intent1.putExtra("leasebean", allLease);//对象
                                intent1.putExtra("houseid", allLease.getHouse().getId());//房源ID
                                intent1.putExtra("orderid", orderid);//order
                                intent1.putExtra("isstatus", true);//类型
                                intent1.putExtra("gorelet", true);
                                intent1.putExtra("leaseoldid", leaseid);
                                intent1.putExtra("leasepos", position);
                                intent1.putExtra("isidcard", allLease.getBusiness().getFunction().isSign_required_ID_card());
                                startActivityForResult(intent1, 5000);
                            }
                        });
                        dialogFragments.show(sfragment, "df");
                    } else {
                        showToast("请在最新租约内进行续租");
                    }
                }
                break;
            case R.id.leaseamend_ok:
                // Resetting the counters and rebuilding the id strings from allLease means a
                // second submit starts again from the first photo and drops ids gathered by an
                // earlier, interrupted attempt.
                pznumber = 0;
                htnumber = 0;
                if (allLease.getVouchers() != null && !TextUtils.isEmpty(allLease.getVouchers())) {
                    pzphoto = allLease.getVouchers() + ",";
                } else {
                    pzphoto = "";
                }
                if (allLease.getLease_images_list() != null && allLease.getLease_images_list().size() > 0) {
                    htphoto = allLease.getLease_images() + ",";
                } else {
                    htphoto = "";
                }
                // With nothing new picked, confirming simply closes the screen.
                if (listphoto.size() == 0 && listyers.size() == 0) {
                    finish();
                } else {
                    // Vouchers upload first and the contract chain follows from getpushpz. If only
                    // contract photos were picked, getpushpz never runs, so pzsubstring keeps its
                    // earlier value (null on a first submit) when addleaseimg sends it.
                    if (listphoto.size() > 0) {
                        // The progress dialog is created once and reused on later submits.
                        if (dialog == null) {
                            dialog = new LoadProgressDialog(LeaseDetailAmendActivity.this, "提交中...");
                            dialog.show();
                        } else {
                            dialog.show();
                        }
                        getpushpz();
                    } else {
                        if (dialog == null) {
                            dialog = new LoadProgressDialog(LeaseDetailAmendActivity.this, "提交中...");
                            dialog.show();
                        } else {
                            dialog.show();
                        }
                        if (listyers.size() > 0) {
                            getpushht();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads listphoto[pznumber] and calls itself from the success callback, so uploads run one
     * at a time in list order. For example, pzphoto "11,12," with new ids 30 and 31 becomes
     * "11,12,30,31,", which gives pzsubstring "11,12,30,31".
     */
    private void getpushpz() {
        String path = listphoto.get(pznumber).getCompressPath();
        if (path.contains("content://")) {
            Uri sourceUri = Uri.parse(path);
            path = ImgUtil.getFilePathByUri_BELOWAPI11(sourceUri, LeaseDetailAmendActivity.this);
        }
        RequestUtils.uploadimg(LeaseDetailAmendActivity.this, new File(path), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean data) {
                pzphoto = pzphoto + data.id + ",";
                pznumber++;
                if (pznumber < listphoto.size()) {
                    getpushpz();
                } else {
                    // Drops the trailing comma; pzphoto always ends with one here because the last
                    // upload appended it.
                    pzsubstring = pzphoto.substring(0, pzphoto.length() - 1);
                    // Moves on to the contract photos if any were picked, otherwise submits
                    // straight away.
                    if (listyers.size() > 0) {
                        getpushht();
                    } else {
                        addleaseimg();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // The chain stops at the failed photo; a new confirm tap restarts from index 0.
                showToast(msg);
            }
        });
    }

    /**
     * Same sequential scheme as getpushpz over listyers, always ending with addleaseimg once every
     * contract photo is uploaded.
     */
    private void getpushht() {
        String path = listyers.get(htnumber).getCompressPath();
        if (path.contains("content://")) {
            Uri sourceUri = Uri.parse(path);
            path = ImgUtil.getFilePathByUri_BELOWAPI11(sourceUri, LeaseDetailAmendActivity.this);
        }
        RequestUtils.uploadimg(LeaseDetailAmendActivity.this, new File(path), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean data) {
                htphoto = htphoto + data.id + ",";
                htnumber++;
                if (htnumber < listyers.size()) {
                    getpushht();
                } else {
                    // For example, htphoto "7,40," gives htsubstring "7,40".
                    htsubstring = htphoto.substring(0, htphoto.length() - 1);
                    addleaseimg();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // Stops the contract chain, and nothing is submitted.
                showToast(msg);
            }
        });
    }

    /**
     * Sends the lease id together with both id strings to the endpoint chosen by leasefrom.
     * Success closes the screen, while failure dismisses the dialog and keeps the picks for
     * another try.
     */
    private void addleaseimg() {
        if (leasefrom) {
            RequestUtils.leaseAddImg(LeaseDetailAmendActivity.this, new BaseObserver<Object>() {
                                         @Override
                                         public void onSuccess(Object data) {
                                             showToast("添加成功");
                                             if (dialog != null) {
                                                 dialog.dismiss();
                                             }
                                             finish();
                                         }

                                         @Override
                                         public void onFailure(Throwable e, String msg) {
                                             if (dialog != null) {
                                                 dialog.dismiss();
                                             }
                                             showToast(msg);
                                         }
                                     }, leaseid, pzsubstring, htsubstring,
                    null);
        } else {


            // Platform variant with the same arguments and the same result handling.
            RequestUtils.leaseAddImgpt(LeaseDetailAmendActivity.this, new BaseObserver<Object>() {
                                           @Override
                                           public void onSuccess(Object data) {
                                               showToast("添加成功");
                                               if (dialog != null) {
                                                   dialog.dismiss();
                                               }
                                               finish();
                                           }

                                           @Override
                                           public void onFailure(Throwable e, String msg) {
                                               if (dialog != null) {
                                                   dialog.dismiss();
                                               }
                                               showToast(msg);
                                           }
                                       }, leaseid, pzsubstring, htsubstring,
                    null);
        }
    }

    /**
     * A result code of -1 is Activity.RESULT_OK; cancelled results and null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                // Codes 1000 and 3000 both fill listphoto but refresh different adapters, matching
                // the one setshow created for the voucher grid; only that adapter is non-null.
                case 1000://照片
                    listphoto.clear();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(result);
                    adapter.notifyDataSetChanged();
                    break;
                // Contract grid with stored images, using amendAdapter.
                case 2000://合同
                    listyers.clear();
                    List<LocalMedia> result2000 = PictureSelector.obtainMultipleResult(data);
                    listyers.addAll(result2000);
                    amendAdapter.notifyDataSetChanged();
                    break;
                case 3000://照片
                    listphoto.clear();
                    List<LocalMedia> result3000 = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(result3000);
                    amendsAdapter.notifyDataSetChanged();
                    break;
                // Contract grid without stored images, using the adapters field.
                case 4000://合同
                    listyers.clear();
                    List<LocalMedia> result4000 = PictureSelector.obtainMultipleResult(data);
                    listyers.addAll(result4000);
                    adapters.notifyDataSetChanged();
                    break;
                // The tenant screen finished with OK, so this screen passes OK back to its caller
                // and closes.
                case 200:
                    if (resultCode == RESULT_OK) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                // A renewal created from AddClientActivity is reported to the caller as OK, and
                // this screen closes.
                case 5000://外层签约成功返回
                    Intent signIntent = new Intent();
                    setResult(RESULT_OK, signIntent);
                    finish();
                    break;
            }

        }

    }

    /*朝向*/
    private String getdirection(int position) {
        return position == 0 ? "东" : position == 1 ? "南" : position == 2 ? "西" : position == 3 ? "北" :
                position == 4 ? "东南" : position == 5 ? "西南" : position == 6 ? "东北" : position == 7 ? "西北" :
                        position == 8 ? "东西" : position == 9 ? "南北" : "";
    }

}
