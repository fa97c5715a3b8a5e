/*
 * Shows the user's profile and links to bank card, pay password, nickname, phone and write-off
 * screens. Each onResume refreshes the user from the server through updatauser, which replaces
 * MyApplition.user, saves it as JSON and maps person and bank status to the bank label. Tapping
 * the photo opens a single-image picker with square cropping (request code 1000). onActivityResult
 * uploads the cropped file and, on success, shows the decoded bitmap and caches it on the user.
 */
package com.example.jiajiale.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.dialog.PersonalDetailsEditor_HeadDialog;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.NiceImageView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class UserMessageActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView userbank;
    private RelativeLayout banklayout;
    private TextView userphone;
    private TextView username;
    private NiceImageView userphoto;
    private PersonalDetailsEditor_HeadDialog headDialog;
    public  int CAMEAR_REQUEST_CODE = 1;
    public  int ALBUM_REQUEST_CODE = 2;
    public  int CROP_REQUEST_CODE = 3;
    private File pictureFile;
    private TextView writeoff;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.top_back);
        title = findViewById(R.id.top_title);
        banklayout = findViewById(R.id.userbank_layout);
        RelativeLayout paylayout = findViewById(R.id.userpaypass_layout);
        userphone = findViewById(R.id.user_phone);
        username = findViewById(R.id.user_name);
        userphoto = findViewById(R.id.user_photo);
        userbank = findViewById(R.id.user_bank);
        RelativeLayout upatanamelayout = findViewById(R.id.user_updataname);
        writeoff = findViewById(R.id.user_writeoff);
        RelativeLayout changphone = findViewById(R.id.message_phone);
        
        back.setOnClickListener(this);
        banklayout.setOnClickListener(this);
        paylayout.setOnClickListener(this);
        userphoto.setOnClickListener(this);
        upatanamelayout.setOnClickListener(this);
        writeoff.setOnClickListener(this);
        changphone.setOnClickListener(this);
    }

    @Override
    protected void  initData() {
        title.setText("个人信息");
        // A bitmap cached by an earlier upload takes priority over the head_image URL.
        if (MyApplition.user.getBitmapimg()!=null){
            userphoto.setImageBitmap(MyApplition.user.getBitmapimg());
        }else if (MyApplition.user.getHead_image()!=null){
            Glide.with(this).load(MyApplition.user.getHead_image()).into(userphoto);
        }
        // The write-off row stays hidden unless MyApplition.isshowoff is true.
        if (MyApplition.isshowoff==true){
           writeoff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh runs asynchronously, so the name and phone below come from the cached user,
        // not from this request.
        updatauser();

        username.setText(MyApplition.user.getNickname());
        userphone.setText(Utils.settingphone(MyApplition.user.getPhone()));

    }
    /**
     * Fetches the current user, replaces MyApplition.user with it, sets the bank label, and writes
     * the user into MyApplition.appmessage. On failure only a toast is shown, and the cached user
     * and label are unchanged.
     */
    private void updatauser() {
        RequestUtils.userMessage(UserMessageActivity.this, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {

                MyApplition.user=bean;
                // Status mapping: person_status 0 means unbound or failed, depending on whether
                // person_message is set; 1 means verification failed; 2 uses bank_status 0, 1 or
                // 2. For example, person 2 with bank 2 gives "已绑定". Any other combination leaves
                // the label unchanged.
                if (MyApplition.user.getPerson_status()==0&&MyApplition.user.person_message==null){
                    userbank.setText("未绑定");
                }else if (MyApplition.user.getPerson_status()==0&&MyApplition.user.person_message!=null){
                    userbank.setText("绑定失败");
                }else if (MyApplition.user.getPerson_status()==1){
                    userbank.setText("实名未通过");
                }else if (MyApplition.user.getPerson_status()==2&&MyApplition.user.getBank_status()==1){
                    userbank.setText("绑定失败");
                }else if (MyApplition.user.getPerson_status()==2&&MyApplition.user.getBank_status()==2){
                    userbank.setText("已绑定");
                }else if (MyApplition.user.getPerson_status()==2&&MyApplition.user.getBank_status()==0){
                    userbank.setText("绑定银行卡");
                }

                // Stores the refreshed user as JSON under "userbean" with "logintype" true, so
                // appmessage matches the in-memory user.
                MyApplition.appmessage.put("userbean",new Gson().toJson(bean));
                MyApplition.appmessage.put("logintype",true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });

    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver, filter);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.userbank_layout:
                intent = new Intent(this, NewBankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.userpaypass_layout:
                intent = new Intent(this, PayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.user_updataname:
                intent = new Intent(this, UpdataNameActivity.class);
                startActivity(intent);
                break;
                case R.id.message_phone:
                    intent = new Intent(this, UpdataPhoneActivity.class);
                    startActivity(intent);
                    break;
            case R.id.user_photo:
                // With storage permission the picker opens at once; without it, an explanation
                // prompt is shown first.
                if (XXPermissions.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                    pickFromFile();
                    }else {
                    getpers();
                }
                break;

            case R.id.user_writeoff:

                intent = new Intent(this, WriteOffActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The confirm button calls pickFromFile directly, and cancel closes the prompt with no action.
     */
    private void getpers() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setPromptText("提示","我们需要向您申请存储权限,以便您获取本地相册图片修改头像");
        promptDialog.setButtonText("拒绝","同意");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                pickFromFile();
            }
            @Override
            public void onCancel() {

            }
        });
        promptDialog.show();
    }

    /**
     * Single-image picker with camera capture, a fixed 1:1 crop under a circular dimmed overlay,
     * and compression into Const.getImgPath(). The result returns under request code 1000.
     */
    private void pickFromFile() {
        PictureSelector.create(this)
                .openGallery(1)
                .imageSpanCount(4)
                .maxSelectNum(1)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(1000);
    }

    private boolean getpermiss(String permiss) {
        final boolean[] ispermiss = {false};
        XXPermissions.with(this)
                .permission(permiss)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        ispermiss[0] =true;
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ispermiss[0]=false;
                        if (quick) {
                            showToast("被永久拒绝授权，请手动授予");
                            XXPermissions.startPermissionActivity(UserMessageActivity.this,denied);
                        }
                    }
                });
        return ispermiss[0];
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result is ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // The picker allows only one item, so the first entry is the chosen photo.
                    LocalMedia localmedia = result.get(0);
                    // Uses the cropped file because cropping is enabled. A content URI is turned
                    // into a filesystem path for File and decodeFile.
                    String cutPath = localmedia.getCutPath();
                    if (cutPath.contains("content://")){
                        cutPath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(cutPath), this);
                    }

                    File file = new File(cutPath);

                    // The bitmap is decoded before the upload but shown only after the server
                    // accepts it, so a failed upload leaves the old photo on screen.
                    Bitmap bitmap = BitmapFactory.decodeFile(cutPath);

                    RequestUtils.upImagView(this, file, new MyObserver<String>(this) {
                        @Override
                        public void onSuccess(String o) {
                            userphoto.setImageBitmap(bitmap);
                            showToast("上传成功");
                            // Caching the bitmap lets initData on later visits show it ahead of
                            // the head_image URL.
                            MyApplition.user.setBitmapimg(bitmap);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            showToast(errorMsg);
                        }
                    });
                    break;
            }
        }
    }

}
