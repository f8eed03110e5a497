// Stand-in for Cocos2d-x's JS bridge: there is no JS engine here, so each script the app evaluates is recorded, logged
// and handed to the running game (Cocos2dxRenderer); the game's calls reach Java as jsb.reflection's do.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> EVALUATED = Collections.synchronizedList(new ArrayList<>());

    public static int evalString(String script) {
        EVALUATED.add(script);
        Log.i("Cocos2dxJSBridge", "eval " + script);
        Cocos2dxRenderer.evalString(script);
        return Cocos2dxHelper.isRunning() ? 1 : 0;
    }

    /** jsb.reflection.callStaticMethod: the game's script calls a static Java method taking one string. */
    static void callStaticMethod(String className, String methodName, String arg) {
        try {
            Class.forName(className.replace('/', '.')).getMethod(methodName, String.class).invoke(null, arg);
        } catch (ReflectiveOperationException e) {
            Log.e("Cocos2dxJSBridge", "call " + className + "." + methodName, e);
        }
    }

    public static List<String> getEvaluatedScripts() {
        return new ArrayList<>(EVALUATED);
    }
}
