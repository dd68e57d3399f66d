/*
 * Implements the SDK operations with no outside service. Each call answers the game at once by
 * invoking a named callback on the owning Sanguo activity, and every path that touches the static
 * login flag sets it to false. Exit ends the whole process.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.res.Configuration;

import com.quamevo.sanguolua.Sanguo;

public class UserSDK implements SDKHelper {
    private static final int RQF_PAY = 1;
    private static final int RQF_LOGIN = 2;
    private static final String TAG = "alipay";
    private static boolean isInit = false;
    public static boolean isLogin = false;
    private Activity context = null;

    /**
     * The activity must be a Sanguo, since the callbacks cast it to that type.
     */
    public UserSDK(Activity context) {
        this.context = context;
    }

    @Override
    public void initSDK() {
        isLogin = false;
        isInit = true;
        ((Sanguo)context).doCallbackByName("initSDK", "true");
    }
    
    /**
     * Any orientation other than landscape or portrait counts as portrait, so only a landscape
     * configuration returns true.
     */
    public static boolean isLandscape(Activity context) {
        Configuration config = context.getResources().getConfiguration();
        int ori = config.orientation;
        if (ori != Configuration.ORIENTATION_LANDSCAPE && ori != Configuration.ORIENTATION_PORTRAIT)
            ori = Configuration.ORIENTATION_PORTRAIT;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void loginSDK() {
        ((Sanguo)context).doCallbackByName("loginResult", "");
    }

    @Override
    public void switchAccount() {

    }

    @Override
    public void exitSDK() {
        isLogin = false;
        // Ends the process at once with status 0, so nothing after this call runs.
        System.exit(0);
    }

    @Override
    public void logout() {
        try {
            // Cleared before the callback, so the flag is reset even if the callback throws.
            isLogin = false;
            ((Sanguo)context).doCallbackByName("logoutResult", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doSdkPay(String msg) {
        // No payment channel here: every pay request is reported as cancelled
        ((Sanguo)context).doCallbackByName("payCancel", "yes");
    }


}
