// A ComposeView's accessibility nodes, as Android's ComposeView gives them: one virtual node per semantics node of its scene (text, bounds, click, set text).
package androidx.compose.ui.platform

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

@OptIn(InternalComposeUiApi::class)
internal class ComposeAccessibility(private val view: View) : AccessibilityNodeProvider(), PlatformContext.SemanticsOwnerListener {

    private val owners = mutableListOf<SemanticsOwner>()

    override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
        owners += semanticsOwner
    }

    override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
        owners -= semanticsOwner
    }

    /**
     * Sends no accessibility events on semantics or layout changes, unlike Compose on Android,
     * which reports content changes to the host view.
     */
    override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {
    }

    override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {
    }

    /** Every node below the roots, merged as accessibility sees them (a clickable row carries its texts). */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        owners.forEach { owner -> owner.rootSemanticsNode.children.forEach { walk(it) } }
        return out
    }

    private fun node(id: Int): SemanticsNode? = nodes().firstOrNull { it.id == id }

    private fun label(node: SemanticsNode): String {
        val config = node.config
        val parts = mutableListOf<String>()
        config.getOrNull(SemanticsProperties.EditableText)?.let { parts += it.text }
        config.getOrNull(SemanticsProperties.Text)?.forEach { parts += it.text }
        config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += it }
        return parts.joinToString(" ")
    }

    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? {
        if (virtualViewId == HOST_VIEW_ID) {
            val info = AccessibilityNodeInfo.obtain(view)
            view.onInitializeAccessibilityNodeInfo(info)
            owners.forEach { owner -> owner.rootSemanticsNode.children.forEach { info.addChild(view, it.id) } }
            return info
        }
        val node = node(virtualViewId) ?: return null
        val info = AccessibilityNodeInfo.obtain(view, virtualViewId)
        info.packageName = view.context.packageName
        // Only EditText or View here; Compose on Android also names classes from the node's role,
        // such as a button.
        info.className = if (node.config.contains(SemanticsProperties.EditableText)) "android.widget.EditText" else "android.view.View"
        val parent = node.parent
        info.setParent(view, if (parent == null || parent.isRoot) HOST_VIEW_ID else parent.id)
        node.children.forEach { info.addChild(view, it.id) }
        label(node).takeIf { it.isNotEmpty() }?.let { info.text = it }
        val bounds = node.boundsInRoot
        val onScreen = IntArray(2)
        view.getLocationOnScreen(onScreen)
        info.setBoundsInScreen(Rect(bounds.left.toInt() + onScreen[0], bounds.top.toInt() + onScreen[1],
                bounds.right.toInt() + onScreen[0], bounds.bottom.toInt() + onScreen[1]))
        info.isEnabled = !node.config.contains(SemanticsProperties.Disabled)
        // Every node counts as visible here, whereas Compose on Android marks nodes hidden from
        // users, such as fully transparent ones, as invisible.
        info.isVisibleToUser = true
        if (node.config.contains(SemanticsActions.OnClick)) {
            info.isClickable = true
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        }
        if (node.config.contains(SemanticsActions.ScrollBy) || node.config.contains(SemanticsActions.PageDown)) {
            info.isScrollable = true
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
        }
        // the semantics node's id, which performAction takes (AccessibilityNodeInfo keeps its virtual id hidden)
        info.extras.putInt(SEMANTICS_ID, node.id)
        if (node.config.contains(SemanticsActions.SetText)) {
            info.isEditable = true
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_TEXT)
        }
        return info
    }

    override fun findAccessibilityNodeInfosByText(text: String, virtualViewId: Int): List<AccessibilityNodeInfo> =
        nodes().filter { label(it).contains(text, ignoreCase = true) }.mapNotNull { createAccessibilityNodeInfo(it.id) }

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        val node = node(virtualViewId) ?: return false
        return when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
            AccessibilityNodeInfo.ACTION_SET_TEXT -> {
                val text = arguments?.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)?.toString() ?: ""
                node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
            }
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ->
                node.config.getOrNull(SemanticsActions.PageDown)?.action?.invoke()
                    ?: node.config.getOrNull(SemanticsActions.PageRight)?.action?.invoke()
                    ?: node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, node.size.height.toFloat()) ?: false
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ->
                node.config.getOrNull(SemanticsActions.PageUp)?.action?.invoke()
                    ?: node.config.getOrNull(SemanticsActions.PageLeft)?.action?.invoke()
                    ?: node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, -node.size.height.toFloat()) ?: false
            else -> false
        }
    }

    companion object {
        /** The extra of a node's info that holds its semantics id. */
        const val SEMANTICS_ID = "androidx.compose.ui.semantics.id"
    }
}
