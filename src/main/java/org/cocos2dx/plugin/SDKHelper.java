/*
 * Declares the account and payment operations that a platform SDK bridge must provide to the game.
 */
package org.cocos2dx.plugin;

public interface SDKHelper {

    public abstract void initSDK();
    
    public abstract void loginSDK();
    
    public abstract void switchAccount();
    
    public abstract void exitSDK();
    
    public abstract void logout();
    
    public abstract void doSdkPay(String msg);
    
}
