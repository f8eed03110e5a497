// Stand-in for Compose's DialogProperties under its shrunk name g_2: the Android form's $default constructors (dismissOnBackPress, dismissOnClickOutside, securePolicy, usePlatformDefaultWidth, decorFitsSystemWindows; and the three-argument form without the last two), holding the desktop runtime's DialogProperties (which has no secure policy or window insets to fit).
package androidx.compose.ui.window

class g_2(
    dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Any?, usePlatformDefaultWidth: Boolean,
    decorFitsSystemWindows: Boolean, mask: Int, marker: Any?,
) {
    /** DialogProperties(dismissOnBackPress, dismissOnClickOutside, securePolicy): bits 1, 2 and 4 of mask default them. */
    constructor(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Any?, mask: Int, marker: Any?) :
        this(dismissOnBackPress, dismissOnClickOutside, securePolicy, true, true, mask and 7, marker)

    val real: DialogProperties = DialogProperties(
        dismissOnBackPress = if (mask and 1 != 0) true else dismissOnBackPress,
        dismissOnClickOutside = if (mask and 2 != 0) true else dismissOnClickOutside,
        usePlatformDefaultWidth = if (mask and 8 != 0) true else usePlatformDefaultWidth,
    )
}
