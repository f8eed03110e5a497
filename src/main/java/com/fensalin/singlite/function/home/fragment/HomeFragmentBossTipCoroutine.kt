/*
 * Shows or hides the BOSS notice banner from a nullable notice. A null hides the first layout, and
 * a notice fills the marquee text and loads its icon.
 */
package com.fensalin.singlite.function.home.fragment

import android.view.View
import app.ext.dpToPx
import app.image2.ImageLoader
import app.image2.ImageRequest
import com.fensalin.joyparty.R
import evlavia.EvlaViaFailureNotice

/**
 * 从 HomeFragment.collect 抽出的 bossTip（BOSS 提示）。
 */
internal class HomeFragmentBossTipCoroutine(private val fragment: HomeFragment) {
    // BOSS 提示
    suspend operator fun invoke(notice: EvlaViaFailureNotice?) {
        // Visibility is set before the null check, so a later null hides a banner shown earlier.
        fragment.binding.firstLayout.visibility = if (notice != null) View.VISIBLE else View.GONE
        if (notice != null) {
            fragment.binding.marqueeText.text = notice.content
            // One boss drawable serves as placeholder, fallback and error image, and the icon is
            // blurred with a radius of 5.88 dp converted to pixels.
            ImageLoader.getInstance().displayUrlWithRequest(
                fragment.binding.firstImage,
                notice.iconUrl,
                ImageRequest.Builder()
                    .setBlurRadius(5.88.dpToPx())
                    .setFallbackId(R.drawable.comm_default_img_boss_s)
                    .setPlaceholder(R.drawable.comm_default_img_boss_s)
                    .setErrorId(R.drawable.comm_default_img_boss_s)
                    .build()
            )
        }
    }
}
