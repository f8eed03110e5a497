// Stand-in for Compose UI's PopupProperties under its shrunk name o_2, in Android's argument order (focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy, excludeFromSystemGesture, clippingEnabled; a set mask bit takes that default); real holds the served PopupProperties (which has no secure policy or gesture exclusion).
package androidx.compose.ui.window

class o_2(
    focusable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    securePolicy: Any?,
    excludeFromSystemGesture: Boolean,
    clippingEnabled: Boolean,
    mask: Int,
    marker: Any?,
) {
    val real = PopupProperties(
        focusable = if (mask and 1 != 0) false else focusable,
        dismissOnBackPress = if (mask and 2 != 0) true else dismissOnBackPress,
        dismissOnClickOutside = if (mask and 4 != 0) true else dismissOnClickOutside,
        clippingEnabled = if (mask and 32 != 0) true else clippingEnabled,
    )
}
