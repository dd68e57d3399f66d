/*
 * Builds an API whose intent handling reads plain extras instead of WeChat's payload: an "errCode"
 * extra becomes a response, otherwise a "reqType" extra becomes a request, and otherwise nothing
 * is handled.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Stand-in for the WeChat SDK's factory; WeChat's intents carry an "errCode" or a "reqType". */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // The context, appId and checkSignature are ignored in this stub, and no app is registered
        // or checked.
        return (intent, handler) -> {
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra("errCode", 0);
            int type = intent.getIntExtra("reqType", 0);
            // When both extras are present, errCode wins; a missing value reads as 0.
            if (intent.hasExtra("errCode"))
                handler.onResp(resp);
            else if (intent.hasExtra("reqType"))
                handler.onReq(() -> type);
            else
                return false;
            return true;
        };
    }
}
