package com.example.jiajiale.network.Utils;

/**
 * The backend's {code, msg, data} envelope. WeChat's replies carry no code (read as 0) and use
 * access_token/openid or nickname/headimgurl instead.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private String access_token;
    private String openid;
    private String nickname;
    private String headimgurl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
