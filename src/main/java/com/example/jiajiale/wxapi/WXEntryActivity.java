/*
 * Receives results sent back by the WeChat SDK and turns them into login, account-binding or
 * payment outcomes. onCreate passes the launch intent to the shared API in Const.wx_api, which
 * calls onResp. A successful auth response starts a chain of three requests: exchange the code for
 * a token and openid, fetch the user's name and avatar, then, if nobody is logged in, check
 * whether that openid already has an account. Results are kept in MyApplition.appmessage. onResp
 * finishes the activity at its end in every case.
 */
package com.example.jiajiale.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.activity.BingdingPhoneActivity;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.InformUpateListenerManager;
import com.example.jiajiale.utils.ListCache;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Arrays;
import java.util.List;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the delivered request or response to onReq or onResp on this
        // handler.
        Const.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.i("WXTest", "onResp ERR_AUTH_DENIED");
                break;
            case BaseResp.ErrCode.ERR_OK:
                Log.i("WXTest","onResp OK");
                //拿到了微信返回的code，立马再去请求access_token
                if (resp instanceof SendAuth.Resp) {
                    getAccess_token(((SendAuth.Resp) resp).code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.i("WXTest", "onResp ERR_USER_CANCEL ");
                break;
            default:
                Log.i("WXTest","onResp default errCode "+resp.errCode);
                break;
        }
        // This check runs after the switch for every error code, so a mini-program response is
        // handled whatever its errCode.
        if (resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg;
            // Only an extMsg of exactly "success" sets the paysuccess flag; any other value, null
            // included, is shown as cancelled.
            if ("success".equals(extraData)){
                MyApplition.appmessage.put("paysuccess",true);
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this,"已取消支付",Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
    public interface InformUpdateListener {
        void updateData(String opid, String name, String img);
    }

    //拿access_token
    private void getAccess_token(String code) {
        RequestUtils.wxgetasset(this, new BaseObserver<String>() {
            @Override
            public void onSuccess(String resp) {
                // The reply is split on commas; the first field is passed on as the access token
                // and the second as the openid. A reply with fewer than two fields throws here.
                List<String> wxmessage = Arrays.asList(resp.split(","));  //转换格式
                getUserMesg(wxmessage.get(0),wxmessage.get(1));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        }, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code");
    }

    //拿用户信息
    private void getUserMesg(String access_token,String opid) {
        RequestUtils.wxusermess(this, new BaseObserver<String>() {
            @Override
            public void onSuccess(String resp) {
                // First field is stored as the name and second as the avatar image, alongside the
                // openid.
                List<String> wxusermess = Arrays.asList(resp.split(","));  //转换格式
                MyApplition.appmessage.put("wxname",wxusermess.get(0));
                MyApplition.appmessage.put("wximg",wxusermess.get(1));
                MyApplition.appmessage.put("wxopenid",opid);
                // With a user already logged in, the WeChat details go to
                // InformUpateListenerManager; with nobody logged in, the openid is used to try a
                // login.
                if (MyApplition.user!=null){
                    new InformUpateListenerManager(WXEntryActivity.this);
                    InformUpateListenerManager.getInstance(WXEntryActivity.this).updateData(opid,wxusermess.get(0),wxusermess.get(1));
                }else {
                    getinquire(opid);
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        }, access_token, opid);
    }

    //判断是不是第一次登录
    private void getinquire(String openid){
        RequestUtils.getwxishave(this, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean resp) {
                // Success means the openid has an account: its token, a login flag and the cached
                // UserBean are stored, it becomes the current user, and both the login screen and
                // this activity close.
                Toast.makeText(WXEntryActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
                MyApplition.appmessage.put("token",resp.getToken());//获取用户token
                MyApplition.appmessage.put("logintype",true);
                ListCache.saveObject(WXEntryActivity.this,resp,"usermessage");//存本地
                MyApplition.user=resp;//赋值给单例
                LoginActivity.instance.finish();
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Failure opens the phone-binding screen, passing the openid under the key "opid".
                Intent intent = new Intent(WXEntryActivity.this, BingdingPhoneActivity.class);
                intent.putExtra("opid",openid);
                startActivity(intent);
            }
        }, openid);
    }
}
