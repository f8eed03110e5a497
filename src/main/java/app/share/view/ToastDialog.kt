/*
 * Shows a small dialog with an icon and a line of text, both given as resource ids. Init inflates
 * the layout and fills the icon and text. onCreate then makes that view the window content and
 * sizes and centers the window. The dialog can be cancelled with back or by touching outside it.
 */
package app.share.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.util.ScreenUtil
import base.BaseDialog
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.HSingTextXView

/**
 * 图标加文字的提示弹窗
 */
class ToastDialog(mActivity: Activity, icon: Int, content: Int) : BaseDialog(mActivity, R.style.dialog) {
    /**
     * dialog 视图
     */
    private var contentView: View

    /**
     * 初始化视图
     *
     * @param icon    提示图标
     * @param content 提示文字
     */
    init {
        // 加载窗口布局
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.dialog_toast, null)
        // 设计图标
        val dialogToastImageView = contentView.findViewById<View>(R.id.dialog_toast_iv) as ImageView
        dialogToastImageView.setBackgroundResource(icon)

        // 设计文字
        val dialogTextView = contentView.findViewById<View>(R.id.dialog_toast_tv) as HSingTextXView
        dialogTextView.text = App.getInstance().getText(content)
        bindOkButton(3, contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window // 得到加载view的布局
        // The view inflated in init becomes the window content only here, after super.onCreate has
        // run.
        window?.setContentView(contentView)
        // 设置窗口布局属性
        val p: WindowManager.LayoutParams? =
            if (window != null) window.attributes else null
        // 窗口宽度
        if (p != null) {
            // The window is 135 by 96 dp, each rounded up to whole pixels, and centered on screen.
            p.width = ScreenUtil.dipToPxCeil(135f)
        } // 窗口高度
        if (p != null) {
            p.height = ScreenUtil.dipToPxCeil(96f)
        } // 设置位置
        if (p != null) {
            p.gravity = Gravity.CENTER
        }
        // 设置属性
        window?.setAttributes(p)
        // 设置dialog
        this.setCancelable(true)
        // Both the back key and a touch outside the window close the dialog.
        this.setCanceledOnTouchOutside(true)
    }

    companion object
}
