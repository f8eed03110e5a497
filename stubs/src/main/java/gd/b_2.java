// Stands for OkGo's OkDownload under its shrunk name: i(...) is request(...), making the download task g_2.
package gd;

public final class b_2 {
    private b_2() {
    }

    public static g_2 i(String url, Object request, String folder, String fileName, Object tag) {
        return new g_2(url, request, folder, fileName);
    }
}
