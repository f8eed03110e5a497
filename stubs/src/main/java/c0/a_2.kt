// Stand-in for Compose material's AndroidMenu_androidKt under its shrunk name a_2: a is DropdownMenu (content gets the column scope as t.k_2), b DropdownMenuItem (content gets the row scope as t.p0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

class a_2 private constructor() {
    private class Row(real: RowScope) : t.p0_2, RowScope by real

    companion object {
        /**
         * scrollState is ignored here, so the menu always scrolls with its own remembered state,
         * whereas Compose material's DropdownMenu scrolls with a ScrollState passed to it.
         */
        @JvmStatic
        @Composable
        fun a(
            expanded: Boolean,
            onDismissRequest: () -> Any?,
            modifier: Modifier? = Modifier,
            offset: Long = DpOffset(0.dp, 0.dp).packedValue,
            scrollState: Any? = null,
            properties: PopupProperties? = null,
            content: @Composable (Any?) -> Unit,
        ) = DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismissRequest() },
            modifier = modifier ?: Modifier,
            offset = DpOffset(offset),
            properties = properties ?: PopupProperties(focusable = true),
        ) { content(t.k_2.of(this as ColumnScope)) }

        @JvmStatic
        @Composable
        fun b(
            onClick: () -> Any?,
            modifier: Modifier? = Modifier,
            enabled: Boolean = true,
            contentPadding: PaddingValues? = MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource: MutableInteractionSource? = null,
            content: @Composable (Any?) -> Unit,
        ) = DropdownMenuItem(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            contentPadding = contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource = interactionSource ?: androidx.compose.runtime.remember { MutableInteractionSource() },
        ) { content(Row(this)) }
    }
}
