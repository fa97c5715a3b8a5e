/*
 * Collects a recommended tenant's name, sex, phone and message and submits them with a house id
 * and the current city id through RequestUtils.recommenduser. The "hometitle" extra picks the
 * starting mode: "推荐" hides the house card, and any other value is taken as a house title and
 * shows the card from the other extras. The add-house button opens AddHomeActivity with request
 * code 1000. Its result replaces homeid and redraws the card. Sex switches between 男 and 女 by
 * swapping two check icons.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.RoundImageView;

import java.util.Arrays;
import java.util.List;

/**
 * 推荐租客页面
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener {
    private TextView title,lablerone,lablertwo,lablerthree,lookprice,looksize,addhome;
    private AlignTextView looktitle;
    private RoundImageView lookimg;
    private ImageView manimg,womanimg;
    private LinearLayout detaillayout;
    private RelativeLayout recommendlayout;
    private EditText nameedit, phoneedit, messedit;
    /**
     * Sent with the request as it stands; only the two sex rows change it, and it defaults to 男.
     */
    private String issex="男";
    /**
     * Java's default is 0, so in 推荐 mode with no house added yet, the request is sent with homeid
     * 0.
     */
    private  long homeid;
    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        LinearLayout mansex = findViewById(R.id.recom_mansex);
        LinearLayout womansex = findViewById(R.id.recom_woman);
        manimg = findViewById(R.id.recom_manimg);
        womanimg = findViewById(R.id.recom_womanimg);
        lookimg = findViewById(R.id.look_img);
        looktitle = findViewById(R.id.look_title);
        looksize = findViewById(R.id.look_size);
        lablerone = findViewById(R.id.look_lablerone);
        lablertwo = findViewById(R.id.look_lablertwo);
        lablerthree = findViewById(R.id.look_lablerthree);
        lookprice = findViewById(R.id.look_price);
        TextView recommit = findViewById(R.id.recommend_success);
        nameedit = findViewById(R.id.recommend_nameedit);
        phoneedit = findViewById(R.id.recommend_phoneedit);
        messedit = findViewById(R.id.recommend_messedit);
        detaillayout = findViewById(R.id.homedetail_toplayout);
        recommendlayout = findViewById(R.id.recommend_toplayout);
        addhome = findViewById(R.id.recom_addhome);
        back.setOnClickListener(this);
        mansex.setOnClickListener(this);
        womansex.setOnClickListener(this);
        recommit.setOnClickListener(this);
        addhome.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("推荐租客");
        //获取Intent传值
        Intent intent = getIntent();
        String hometitle = intent.getStringExtra("hometitle");
        // The "hometitle" extra must be present, because equals is called on it.
        if (hometitle.equals("推荐")) {
            detaillayout.setVisibility(View.GONE);
            recommendlayout.setVisibility(View.VISIBLE);
        } else {
            detaillayout.setVisibility(View.VISIBLE);
            recommendlayout.setVisibility(View.GONE);
            // Gives -1 when the extra is missing, and likewise for homeprice, which would then
            // display as "-1".
            homeid = intent.getLongExtra("homeid", -1);
            String homeimg = intent.getStringExtra("homeimg");
            String size = intent.getStringExtra("homesize");
            String label = intent.getStringExtra("homelabel");
            int price = intent.getIntExtra("homeprice", -1);

            Glide.with(this).load(homeimg).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(Utils.ToDBC(hometitle));
            looksize.setText(size);
            lookprice.setText(price + "");
            // The label views are touched only for a non-empty label. Spaces are removed before
            // splitting on commas, so "a, b,c" gives three labels. Counts other than one to three
            // leave views two and three as they were.
            if (!TextUtils.isEmpty(label)) {
                lablerone.setVisibility(View.VISIBLE);
                List<String> labels = Arrays.asList(label.replace(" ", "").split(","));
                if (labels.size() == 1) {
                    lablerone.setText(labels.get(0));
                } else if (labels.size() == 2) {
                    lablerone.setText(labels.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(labels.get(1));
                } else if (labels.size() == 3) {
                    lablerone.setText(labels.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(labels.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(labels.get(2));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.recom_mansex) {
            issex = "男";
            manimg.setImageResource(R.drawable.check_sexpre);
            womanimg.setImageResource(R.drawable.check_sexnor);
        } else if (id == R.id.recom_woman) {
            issex = "女";
            manimg.setImageResource(R.drawable.check_sexnor);
            womanimg.setImageResource(R.drawable.check_sexpre);
        } else if (id == R.id.recommend_success) {
            String mNameedit = nameedit.getText().toString();
            String mPhoneedit = phoneedit.getText().toString();
            String mMessedit = messedit.getText().toString();
            // All three fields must be non-empty before the phone number is checked, so an empty
            // form gets 请输入完整信息 rather than 手机号码不正确.
            if (!TextUtils.isEmpty(mNameedit) && !TextUtils.isEmpty(mPhoneedit) && !TextUtils.isEmpty(mMessedit)) {
                if (Utils.isPhoneNumber(mPhoneedit)) {
                    // On success the activity shows 推荐完成 and closes; on failure it shows the
                    // message string passed to onFailure.
                    RequestUtils.recommenduser(this, new MyObserver<Object>(this) {
                        @Override
                        public void onSuccess(Object data) {
                            showToast("推荐完成");
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable throwable, String data) {
                            showToast(data);
                        }
                    },homeid , mNameedit, issex, mPhoneedit, mMessedit, MyApplition.citydata.getCityid());
                } else {
                    showToast("手机号码不正确");
                }
            } else {
                showToast("请输入完整信息");
            }
        } else if (id == R.id.recom_addhome) {
            Intent intent = new Intent(RecommendActivity.this, AddHomeActivity.class);
            // Request code 1000 is the one onActivityResult checks for.
            startActivityForResult(intent, 1000);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled. data is read without a null check, so that
        // result must carry an Intent.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            detaillayout.setVisibility(View.VISIBLE);
            // After the first house is picked, the button text changes to 修改房源, and picking again
            // replaces the house.
            addhome.setText("修改房源");
            String hometitle = data.getStringExtra("hometitle");
            homeid = data.getLongExtra("homeid", -1);
            String homeimg = data.getStringExtra("homeimg");
            String size = data.getStringExtra("homesize");
            String label = data.getStringExtra("homelabel");
            int price = data.getIntExtra("homeprice", -1);

            // Unlike initData, no placeholder is set here, so the image stays empty until Glide
            // loads it.
            Glide.with(this).load(homeimg).into(lookimg);
            looktitle.setText(Utils.ToDBC(hometitle));
            looksize.setText(size);
            lookprice.setText(price + "");
            if (!TextUtils.isEmpty(label)) {
                lablerone.setVisibility(View.VISIBLE);
                List<String> labels = Arrays.asList(label.replace(" ", "").split(","));
                // Unlike initData, each branch hides the unused label views. After a three-label
                // house, picking a one-label house sets views two and three to GONE, so the old
                // labels do not linger.
                if (labels.size() == 1) {
                    lablerone.setText(labels.get(0));
                    lablertwo.setVisibility(View.GONE);
                    lablerthree.setVisibility(View.GONE);
                } else if (labels.size() == 2) {
                    lablerone.setText(labels.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(labels.get(1));
                    lablerthree.setVisibility(View.GONE);
                } else if (labels.size() == 3) {
                    lablerone.setText(labels.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(labels.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(labels.get(2));
                }
            } else {
                // An empty label uses INVISIBLE rather than GONE, so the three views keep their
                // space in the card.
                lablerone.setVisibility(View.INVISIBLE);
                lablertwo.setVisibility(View.INVISIBLE);
                lablerthree.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_recommend;
    }
}
