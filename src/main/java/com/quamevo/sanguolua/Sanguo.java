/*
 * Holds the game's activity in a static field so other code can reach it, and on creation builds
 * the WeChat API handle and a UserSDK helper. It passes a named callback with a string value to a
 * Lua global function, and it shows a dialog with one button.
 */
package com.quamevo.sanguolua;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.quamevo.sanguolua.mycard.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.plugin.SDKHelper;
import org.cocos2dx.plugin.UserSDK;

/** The game's activity. */
public class Sanguo extends Activity {
    public static Sanguo sActivity;
    public static IWXAPI api;
    public SDKHelper sdkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        api = WXAPIFactory.createWXAPI(this, WXEntryActivity.WX_APPKEY, true);
        sdkHelper = new UserSDK(this);
    }

    public void doCallbackByName(String name, String value) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, value);
    }

    public void showDialog(String title, String message) {
        // Posted to the UI thread so that callers on other threads can still show the dialog.
        runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show());
    }
}
