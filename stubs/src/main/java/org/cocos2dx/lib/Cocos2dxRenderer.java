// Stand-in for Cocos2d-x's Cocos2dxRenderer: keeps where the game's resources are; there is no native renderer.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    private String defaultResourcePath;

    public void setDefaultResourcePath(String path) {
        defaultResourcePath = path;
    }

    public String getDefaultResourcePath() {
        return defaultResourcePath;
    }
}
