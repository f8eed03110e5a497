// Stands for OkGo's DownloadTask/Progress under its shrunk name: t() save, m() priority, n() register, w() start; l is the url, c the file name.
package gd;

public final class g_2 extends DownloadTask {
    public final String l;
    public String c;

    g_2(String url, Object request, String folder, String fileName) {
        super(url, request, folder, fileName);
        this.l = url;
        this.c = name;
    }

    /** No task database is kept, so saving keeps nothing. */
    public g_2 t() {
        return this;
    }

    /** Tasks run in the order they start, whatever their priority. */
    public g_2 m(int priority) {
        return this;
    }

    public g_2 n(a_2 listener) {
        setCallback(listener);
        return this;
    }

    public g_2 w() {
        start();
        return this;
    }
}
