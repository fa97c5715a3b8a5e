/*
 * Hosts the app's three main tabs (home, query, mine) in a NoScrollViewPager that the
 * BottomBarLayout drives, and runs the startup work: a server version check, a fetch of the
 * image-location list and AddressUtils setup. The version check either shows the update dialog and
 * logs the user out, or refreshes the stored user profile if logged in. Fragments register the
 * getSouch and GetmineUp callbacks through setSouch and setMineUp. The activity calls them when
 * the home fragment asks for the query tab, after a profile refresh, and when onNewIntent delivers
 * flags. A first-launch policy dialog gates WXAPI registration.
 */
package com.example.jiajiale;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.chaychan.library.BottomBarLayout;
import com.example.jiajiale.base.BasesActivity;
import com.example.jiajiale.bean.UpDataBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.dialog.PolicyDialogFragment;
import com.example.jiajiale.fragment.HomeFragment;
import com.example.jiajiale.fragment.MineFragment;
import com.example.jiajiale.fragment.QueryFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.updataapp.UpdateVersionDialog;
import com.example.jiajiale.utils.AddressUtils;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BasesActivity {

    private BottomBarLayout bottombar;
    private NoScrollViewPager viewpager;
    private List<Fragment> fragments;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit hint.
     */
    private long exitTime=0;
    /**
     * Set by a fragment through setSouch and called from the home fragment's callbacks, so it must
     * be registered before those clicks arrive.
     */
    private getSouch getSouch;
    /**
     * Set through setMineUp and called after a successful profile refresh and from onNewIntent.
     */
    private GetmineUp getmineUp;
    private boolean isupdata=false;
    /**
     * Written by onNewIntent; when true, the next successful profile refresh only clears it
     * instead of calling getmineUp.
     */
    private boolean isbankup=false;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        viewpager = findViewById(R.id.main_vp);
        bottombar = findViewById(R.id.bottombar);
        updataApp();
        getimglocal();
        AddressUtils.init(this);
    }


    /**
     * The server returns one comma-separated string that is split into MyApplition.imglocal, so
     * "a,b" becomes a two-item fixed-size list; on failure the list stays as it was.
     */
    private void getimglocal(){
        RequestUtils.getimglocal(context, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                MyApplition.imglocal= Arrays.asList(s.split(","));
            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        },"");
    }

    /**
     * Stores the fetched user in MyApplition.user and also as JSON under "userbean", which
     * MyApplition.onCreate reads back on the next launch.
     */
    private void updatauser(){
        RequestUtils.userMessage(MainActivity.this, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                MyApplition.user=userBean;
                MyApplition.appmessage.put("userbean",new Gson().toJson(userBean));
                // An isbankup refresh has already notified the mine tab with (true,true) in
                // onNewIntent, so here the flag is just consumed.
                if(isbankup){
                    isbankup=false;
                }else {
                    getmineUp.MonSouch(false,false);
                }

            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        });
    }

    @Override
    protected void initData() {

        HomeFragment homeFragment = new HomeFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(new QueryFragment(false));
        fragments.add(new MineFragment());

        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown.
        viewpager.setOffscreenPageLimit(2);
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageAdapter);
        bottombar.setViewPager(viewpager);

        // A home "more" click always switches to page 1 (query tab), and forwards the index to
        // getSouch unless it is "出租房源".
        homeFragment.setMore(new HomeFragment.getMore() {
            @Override
            public void getclick(String index) {
                viewpager.setCurrentItem(1);
                if (!index.equals("出租房源")){
                    getSouch.MonSouch(index);
                }
            }

            @Override
            public void getothercity(int parentPosition, int position) {
                getSouch.getothercity(parentPosition,position);
            }
        });

        // "guidance" is false until the policy is accepted; accepting stores true and registers
        // the WXAPI, which MyApplition does itself on later launches, and declining finishes the
        // activity.
        if (!(boolean)MyApplition.appmessage.getSharedPreference("guidance",false)){
            PolicyDialogFragment policyDialog=new PolicyDialogFragment();
            policyDialog.setsuccess(new PolicyDialogFragment.getsuccess() {
                @Override
                public void onclicker(boolean bo) {
                    if (bo){
                        MyApplition.appmessage.put("guidance",true);
                        Const.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
                        Const.wx_api.registerApp("YOUR_WX_APP_ID");
                    }else {
                        finish();
                    }
                }
            });
            policyDialog.show(getSupportFragmentManager(),"policy");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // Two presses within 2000 ms quit: a press at 10000 shows the toast and records 10000, a
        // press at 11500 (gap 1500) finishes and exits, while one at 12500 (gap 2500) shows the
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Serves pages straight from the fragments list; the empty destroyItem keeps the pager from
     * removing fragments when they leave the offscreen window.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    public void setSouch(getSouch getSouch){
        this.getSouch=getSouch;
    }

    public void setMineUp(GetmineUp getmineUp){
        this.getmineUp=getmineUp;
    }

    public interface getSouch{
        void MonSouch(String index);
        void getothercity(int parentPosition , int position);
    }

    public interface GetmineUp{
        void MonSouch(boolean isShow,boolean isbackup);
    }

    /**
     * Compares the server's version_code with BuildConfig.VERSION_CODE (420): 421 logs out and
     * shows the update dialog, forced when mandatory is nonzero; 420 refreshes the profile if
     * logged in; 419 also sets isshowoff first.
     */
    private void updataApp() {
        RequestUtils.updataApp(MainActivity.this, new BaseObserver<UpDataBean>() {
            @Override
            public void onSuccess(UpDataBean upDataBean) {

                if (upDataBean.getVersion_code()>BuildConfig.VERSION_CODE){
                    // Clearing "logintype" and "userbean" means a later launch starts logged out.
                    MyApplition.appmessage.put("logintype",false);
                    MyApplition.appmessage.remove("userbean");
                    if (upDataBean.getMandatory() == 0) {
                        isupdata = false;
                    } else {
                        isupdata = true;
                    }
                    final UpdateVersionDialog updateDialog = new UpdateVersionDialog(MainActivity.this);
                    updateDialog.setNewVersion(upDataBean.getVersion_name());
                    updateDialog.setUpdateInfo(upDataBean.getVersion_desc());
                    updateDialog.isForce(isupdata, false);
                    updateDialog.setUpdateUrl(upDataBean.getFile_path());
                    updateDialog.show();
                }else if (upDataBean.getVersion_code()<BuildConfig.VERSION_CODE){
                    MyApplition.isshowoff=true;
                    if ((Boolean) MyApplition.appmessage.getSharedPreference("logintype",false)){

                        updatauser();

                    }
                }else {
                    if ((Boolean) MyApplition.appmessage.getSharedPreference("logintype",false)){

                        updatauser();

                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String s) {
            }
        });
    }

    /**
     * Reads three boolean extras: "userinfo" refreshes the mine tab, "downapp" reruns the version
     * check, and "isbankup" is stored before updataApp's asynchronous reply so that reply sees it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isshow=intent.getBooleanExtra("userinfo",false);
        boolean deleteuser=intent.getBooleanExtra("downapp",false);
        isbankup=intent.getBooleanExtra("isbankup",false);
        if (isshow){
            getmineUp.MonSouch(true,false);
        }

        if (deleteuser){
            updataApp();
        }

        if(isbankup){
            getmineUp.MonSouch(true,true);
        }
    }


}
