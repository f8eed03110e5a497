// Stand-in for Coil's ImageView.load extension: hands the load on to Glide (served), which fetches, decodes and sets the image.
package coil

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.load(data: Any?) {
    Glide.with(this).load(data).into(this)
}
