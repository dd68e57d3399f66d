/*
 * Records each Lua call as a log line "name(value)" under the bridge's tag instead of running any
 * Lua, so that tests can read the calls back.
 */
package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's Lua bridge: it logs each call. */
public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
    }
}
