/*
 * Holds a URL and forwards openConnection and toString to it; a null URL makes both throw
 * NullPointerException.
 */
package app.perf;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlWrapper {

  private final URL url;

  public UrlWrapper(URL url) {
    this.url = url;
  }

  public URLConnection openConnection() throws IOException {
    return url.openConnection();
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
