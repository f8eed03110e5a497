/*
 * Declares injectWorkListFragment, which takes a WorkListFragment instance.
 */
package app.work;

import com.fensalin.singlite.function.mine.tab.work.WorkListFragment;

public interface WorkListInjector {
      void injectWorkListFragment(WorkListFragment fragment);
}
