package app.datacenter.dao;

import com.fensalin.singlite.datacenter.bean.PhoneCache;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Offers a suspending single read, plus a Flow that callers collect.
 */
public abstract class PhoneCacheDaoBase implements WriteDao<PhoneCache> {
  public abstract Object fetchPhoneCache(Continuation<? super PhoneCache> continuation);

  public abstract Flow<PhoneCache> observePhoneCache();
}
