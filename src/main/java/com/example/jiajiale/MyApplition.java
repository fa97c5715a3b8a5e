/*
 * Application subclass that holds process-wide static state shared by the activities. onCreate
 * restores the saved user and city choice from the "appmessage" preferences and initialises
 * ConstantApp. It registers the WXAPI only once the policy has been accepted. Through IApp it
 * supplies the photo picker with a Glide-based image engine.
 */
package com.example.jiajiale;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.example.jiajiale.bean.CityDataBean;
import com.example.jiajiale.bean.CityListBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.ConstantApp;
import com.example.jiajiale.utils.GlideEngine;
import com.example.jiajiale.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApplition extends Application implements IApp {
    /**
     * Null until onCreate runs.
     */
    public static Context AppContext;
    public static boolean isrecall=false;
    /**
     * Starts empty in onCreate and is replaced by MainActivity with the server's image-location
     * list.
     */
    public static List<String> imglocal;
    public static boolean isweixiu=false;
    public static boolean isbaojie=false;
    public static int itempos;
    /**
     * Preference store created in onCreate; MainActivity reads and writes keys such as "userbean",
     * "logintype" and "guidance" through it.
     */
    public static SharedPreferencesHelper appmessage ;
    /**
     * Restored from the "userbean" JSON at startup and null when none was saved; MainActivity
     * overwrites it after each profile refresh.
     */
    public static UserBean user;
    public static int isuphometime=0;
    public static List<CityListBean> citylist;
    public static CityDataBean citydata;
    /**
     * Set true by MainActivity when the server reports a lower version code than this build.
     */
    public static boolean isshowoff=false;

    public static Context getContext() {
        return AppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        MultiDex.install(this);
        PictureAppMaster.getInstance().setApp(this);

        // The builder has no checks added, so the VM policy installed here detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        imglocal=new ArrayList<>();

        //启动应用去获取信息
        appmessage=new SharedPreferencesHelper(AppContext,"appmessage");
        // getSharedPreference returns an Object, so it is converted and trimmed; an empty result
        // means no user was saved.
        String userbean = appmessage.getSharedPreference("userbean","").toString().trim();


        if (!TextUtils.isEmpty(userbean)){
            user = new Gson().fromJson(userbean,UserBean.class);
        }
        String cityname = appmessage.getSharedPreference("cityname","").toString().trim();
        int cityid= (int) appmessage.getSharedPreference("cityid",-1);
        int citytype= (int) appmessage.getSharedPreference("citytype",-1);
        String localcityname = appmessage.getSharedPreference("localcityname","").toString().trim();
        boolean citrecom=(boolean) appmessage.getSharedPreference("cityrecom",false);
        // A missing city name selects the built-in default city (id 501, type 1), so the -1
        // defaults for id and type are used only when a name was saved.
        if (TextUtils.isEmpty(cityname)){
            citydata=new CityDataBean("西安市",501,1,"",true);
        }else {
            citydata=new CityDataBean(cityname,cityid,citytype,localcityname,citrecom);
        }

        ConstantApp.init();

        if ((boolean)appmessage.getSharedPreference("guidance",false) ){
            Const.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
            Const.wx_api.registerApp("YOUR_WX_APP_ID");
        }



    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /** The photo picker's engine for every screen that opens it. */
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngine() {
            @Override
            public ImageEngine createEngine() {
                return new GlideEngine();
            }

            @Override
            public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
                return null;
            }
        };
    }
}
