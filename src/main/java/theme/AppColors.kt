package theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours under the names the screens read, all taken from [Colors]: primary, dark
 * text, secondary text and the light page background. The Long forms are packed colour values
 * for the decompiled Java composables.
 */
class AppColors {
    companion object {
        val pageBackground: Color get() = Color(Colors.INSTANCE.colorLight.toULong())

        @JvmStatic
        fun primaryColor(): Long = Colors.INSTANCE.colorPrimary

        @JvmStatic
        fun textPrimary(): Long = Colors.INSTANCE.colorDark

        @JvmStatic
        fun textColor(): Long = Colors.INSTANCE.colorDark

        @JvmStatic
        val secondaryTextColor: Long get() = Colors.INSTANCE.colorSecondary

        @JvmStatic
        val voiceBadgeBackground: Long get() = Colors.INSTANCE.colorPrimary

        /** Tab titles: selected, unselected, and the selected tab's indicator. */
        val selectedText: Long get() = Colors.INSTANCE.colorDark
        val unselectedText: Long get() = Colors.INSTANCE.colorSecondary
        val indicator: Long get() = Colors.INSTANCE.colorPrimary
    }
}

/** Secondary lines (a region, a date) in the room lists. */
val subTextColor: Long get() = Colors.INSTANCE.colorSecondary

/** Labels beside a number (fans, follows, charm). */
val LabelTextColor: Color get() = Color(Colors.INSTANCE.colorSecondary.toULong())

/** Names and titles (as TitleTextColor), packed for the decompiled Java composables. */
val titleTextColor: Long get() = Colors.INSTANCE.colorDark

/** A commenter's nickname and the "expand replies" link in the comment list. */
val nameColor: Long get() = Colors.INSTANCE.colorSecondary

/** Body text of the comment list (its dates are drawn at 70% alpha of it). */
val textColor: Long get() = Colors.INSTANCE.colorDark
