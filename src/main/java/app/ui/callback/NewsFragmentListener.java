/*
 * Callback that receives the NewsFragment it concerns.
 */
package app.ui.callback;

import com.fensalin.singlite.function.im.ui.session.NewsFragment;

public interface NewsFragmentListener {
   void onNewsFragment(NewsFragment fragment);
}
