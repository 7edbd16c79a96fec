// Stand-in for the Cocos2d-x engine's Lua bridge (org.cocos2dx.lib), which is not served. There is
// no Lua here: each call is kept, in order, in calls, where a run can read it, and printed.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    /** "handler json", "globalName json" or "release handler", one entry a call. */
    public static final List<String> calls = new ArrayList<>();

    private static void keep(String call) {
        calls.add(call);
        System.out.println("Lua <- " + call);
    }

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        keep(luaFunctionId + " " + value);
    }

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        keep(luaFunctionName + " " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        keep("release " + luaFunctionId);
    }
}
