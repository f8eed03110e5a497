// Stand-in for Cocos2d-x's JS bridge: there is no JS engine here, so each script the app evaluates is recorded and logged.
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
        return Cocos2dxHelper.isRunning() ? 1 : 0;
    }

    public static List<String> getEvaluatedScripts() {
        return new ArrayList<>(EVALUATED);
    }
}
