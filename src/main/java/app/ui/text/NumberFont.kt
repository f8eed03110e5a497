package app.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.Font
import com.fensalin.joyparty.R
import com.fensalin.singlite.App

/** The face for counts and other numbers: DIN Pro Bold from res/font, read when first drawn. */
val numberFontFamily: FontFamily by lazy {
    FontFamily(
        Font("din_pro_bold", {
            App.getInstance().resources.openRawResource(R.font.din_pro_bold).use { it.readBytes() }
        })
    )
}
