/*
 * Runs Sanguo and its UserSDK helper under Robolectric and checks each SDK action by the Lua calls
 * that the stub bridge writes to the log. It also checks how the WeChat entry activity handles the
 * stub's intents. Each helper starts a fresh Sanguo with UserSDK.isLogin set to true, so a test
 * that then sees false knows the action cleared it. Log lines build up within a test, so each
 * expected string covers every call made since the test began.
 */
package com.quamevo.sanguolua;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Configuration;
import com.quamevo.sanguolua.mycard.wxapi.WXEntryActivity;
import java.security.Permission;
import org.cocos2dx.plugin.UserSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SanguoTest {
    /**
     * Joins every bridge log message in order, so calls a(x) then b() give "a(x)b()", and a test
     * with no calls gives an empty string.
     */
    static String callbacks() {
        return ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").stream().map(l -> l.msg).reduce("", String::concat);
    }

    static Sanguo start() {
        UserSDK.isLogin = true;
        return Robolectric.buildActivity(Sanguo.class).setup().get();
    }

    /**
     * Starts Sanguo first so its static activity and WeChat API exist before the entry activity is
     * created with one int extra.
     */
    static WXEntryActivity weChat(String key, int value) {
        start();
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(key, value)).create().get();
    }

    @Test
    public void startsFromLauncher() {
        // Resolves the launcher entry for the package, which must route to Sanguo.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quamevo.sanguolua.mycard");
        assertEquals(Sanguo.class.getName(), launch.getComponent().getClassName());
        Sanguo sanguo = Robolectric.buildActivity(Sanguo.class, launch).setup().get();
        assertSame(sanguo, Sanguo.sActivity);
        assertNotNull(Sanguo.api);
        assertTrue(sanguo.sdkHelper instanceof UserSDK);
    }

    @Test
    public void initSDK() {
        start().sdkHelper.initSDK();
        assertFalse(UserSDK.isLogin);
        assertEquals("initSDK(true)", callbacks());
    }

    @Test
    public void loginSDK() {
        start().sdkHelper.loginSDK();
        assertEquals("loginResult()", callbacks());
    }

    @Test
    public void logout() {
        start().sdkHelper.logout();
        assertFalse(UserSDK.isLogin);
        assertEquals("logoutResult()", callbacks());
    }

    @Test
    public void doSdkPayIsCancelled() {
        start().sdkHelper.doSdkPay("6");
        assertEquals("payCancel(yes)", callbacks());
    }

    @Test
    public void switchAccountReportsNothing() {
        start().sdkHelper.switchAccount();
        assertEquals("", callbacks());
    }

    @Test
    public void exitSDKEndsTheProcessWithStatus0() {
        // Turns System.exit into an exception that carries the status, so the test JVM keeps
        // running, and lets every other permission check pass.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> start().sdkHelper.exitSDK()).getMessage());
        } finally {
            // Reset in finally so that later tests run without this manager even when the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertFalse(UserSDK.isLogin);
    }

    @Test
    public void isLandscapeOnlyInLandscape() {
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(UserSDK.isLandscape(start()));
        RuntimeEnvironment.setQualifiers("port");
        Sanguo portrait = start();
        assertFalse(UserSDK.isLandscape(portrait));
        portrait.getResources().getConfiguration().orientation = Configuration.ORIENTATION_UNDEFINED;
        assertFalse(UserSDK.isLandscape(portrait));
    }

    @Test
    public void weChatResultGivesItsOutcomeAndFinishes() {
        assertTrue(weChat("errCode", 0).isFinishing());
        // Code 1 still finishes the activity but adds no callback and no dialog, so only the
        // success from code 0 shows up below.
        assertTrue(weChat("errCode", 1).isFinishing());
        assertEquals("weixinSuccess()", callbacks());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        String[] messages = {"用户取消！", "微信分享失败！", "无法分享，授权有误！"};
        for (int code = -2; code >= -4; code--) {
            assertTrue(weChat("errCode", code).isFinishing());
            ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("分享失败", dialog.getTitle());
            // The index -2 - code maps the codes -2, -3 and -4 to 0, 1 and 2.
            assertEquals(messages[-2 - code], dialog.getMessage());
        }
    }

    @Test
    public void weChatRequestKeepsItOpen() {
        // An intent with a request type and no errCode goes to onReq, and the activity stays open.
        assertFalse(weChat("reqType", 1).isFinishing());
    }

    @Test
    public void laterWeChatIntentIsHandledAsTheNewOne() {
        start();
        // The activity is created with no extras, which the stub API reports as not handled, so
        // only the later intent sent through newIntent can finish it.
        var entry = Robolectric.buildActivity(WXEntryActivity.class).create();
        entry.newIntent(new Intent().putExtra("errCode", 0));
        assertTrue(entry.get().isFinishing());
        assertEquals("weixinSuccess()", callbacks());
    }
}
