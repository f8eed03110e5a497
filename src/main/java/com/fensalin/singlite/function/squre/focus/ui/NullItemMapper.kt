/*
 * Content-type selector returning null for every item, so rows share one type.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

object NullItemMapper : (RecommendUserBean) -> Nothing? {
    override fun invoke(item: RecommendUserBean): Nothing? = null
}
