/*
 * Receives WeChat SDK callbacks. On creation it builds the static IWXAPI client from WX_APPKEY and
 * passes the launching intent to it, with this activity as the handler, while a later intent goes
 * through Sanguo.api. Results arrive in onResp, which tells the game about success through a named
 * callback on Sanguo.sActivity, shows a failure dialog for cancel, denied or send-failure codes,
 * and then closes the activity.
 */
package com.quamevo.sanguolua.mycard.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quamevo.sanguolua.Sanguo;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI api;
    public static String WX_APPKEY = "YOUR_WX_APP_ID";// 微信的APP_ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("wx_share", "WXEntryActivity------------");
        // Rebuilt on each creation, so the static api field holds the client from the latest
        // launch; the true flag asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, WX_APPKEY, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns this new one rather than the intent that
        // first created the activity.
        setIntent(intent);
        Sanguo.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
//  ERR_OK = 0(用户同意)  
//  ERR_AUTH_DENIED = -4(用户拒绝授权)  
//  ERR_USER_CANCEL = -2(用户取消)  
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.e("wx_share", "errCode = OK");
                Sanguo.sActivity.doCallbackByName("weixinSuccess", "");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e("wx_share", "errCode = CANCEL");
                Sanguo.sActivity.showDialog("分享失败", "用户取消！");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e("wx_share", "errCode = DENIED");
                Sanguo.sActivity.showDialog("分享失败", "无法分享，授权有误！");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Log.e("wx_share", "errCode = ERR_SENT_FAILED");
                Sanguo.sActivity.showDialog("分享失败", "微信分享失败！");
                break;
            default:
                break;
        }
        // Reached for every code, unlisted ones included, so the activity closes after any
        // response.
        finish();
    }

}
