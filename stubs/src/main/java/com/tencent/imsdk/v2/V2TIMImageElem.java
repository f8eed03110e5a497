// Stand-in for Tencent IM's V2TIMImageElem: the local path, and the image "uploaded" as a file URL.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static class V2TIMImage {
        final String url;
        final int type;

        V2TIMImage(String url, int type) {
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }

    final String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        String url = path == null ? null : new File(path).toURI().toString();
        // All three sizes share the local file URL, where the SDK's original, thumb and large
        // images differ.
        for (int type = 0; type < 3; type++) {
            imageList.add(new V2TIMImage(url, type));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }
}
