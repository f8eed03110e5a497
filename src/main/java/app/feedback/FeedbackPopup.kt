/*
 * Shows a popup listing feedback types for the user to pick one. The constructor inflates the
 * layout, sizes the popup and binds a list to a FeedbackTypeAdapter fed from typeList, then styles
 * the container. The owner sets the current type and a listener, then shows the popup, and each
 * show rebuilds typeList. A tap reaches onSelect, which hands the type to the listener and closes
 * the popup.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePopupWindow
import app.databinding.ConstraintRecyclerBinding
import feedback.Feedback.FeedbackType
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import list.adapters.FeedbackTypeAdapter

class FeedbackPopup(activity: Activity) : BasePopupWindow(activity), FeedbackTypeAdapter.Callback<FeedbackType> {

    /**
     * The list handed to the adapter. It is cleared and refilled in place each time the popup is
     * shown.
     */
    private val typeList: MutableList<FeedbackType> = mutableListOf()

    private var binding: ConstraintRecyclerBinding? = null

    private lateinit var adapter: FeedbackTypeAdapter

    private var listener: FeedbackListener? = null

    /**
     * Must be non-null before showAsDropDown runs, because that method unwraps it with !!.
     */
    private var selectedType: FeedbackType? = null

    init {
        val inflater = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val content = inflater.inflate(R.layout.pop_feekback, null)
        contentView = content
        // The popup spans the screen width less 28dp. For example, a 1080px screen at 3x density
        // gives 1080 - 84 = 996px.
        width = ScreenUtil.getScreenWidth() - ScreenUtil.dipToPxCeil(28f)
        binding = DataBindingUtil.bind(content)
        binding?.list?.layoutManager = LinearLayoutManager(activity)
        adapter = FeedbackTypeAdapter(this)
        // Before the first show, the list holds the nine types in fixed order, with no leading
        // selection.
        fillTypes()
        adapter.setItems(typeList)
        binding?.list?.setHasFixedSize(true)
        binding?.list?.adapter = adapter
        // Paints the container white with a gray outline. The !! means this throws if the binding
        // or its container is null.
        BackgroundBuilder.create(binding?.container!!)
            .withColorAndStroke(
                App.resolveColor(R.color.pure_white),
                ScreenUtil.dpToPx(6f),
                ScreenUtil.dipToPxCeil(0.5f),
                App.resolveColor(R.color.font_gray_80)
            )
    }

    private fun fillTypes() {
        typeList.add(FeedbackType.TYPE_CREATION)
        typeList.add(FeedbackType.TYPE_ACCOMPANY)
        typeList.add(FeedbackType.TYPE_LIVE)
        typeList.add(FeedbackType.TYPE_ACTIVITY)
        typeList.add(FeedbackType.TYPE_ACCOUNT)
        typeList.add(FeedbackType.TYPE_PAY)
        typeList.add(FeedbackType.TYPE_ADVICE)
        typeList.add(FeedbackType.TYPE_ERROR)
        typeList.add(FeedbackType.TYPE_OTHER)
    }

    /**
     * The adapter calls this on a tap. The listener hears the choice before the popup closes; with
     * no listener set, the popup just closes.
     */
    override fun onSelect(bean: FeedbackType) {
        listener?.onPicked(bean)
        dismiss()
    }

    fun setSelectedType(type: FeedbackType?) {
        this@FeedbackPopup.selectedType = type
    }

    fun setListener(listener: FeedbackListener?) {
        this@FeedbackPopup.listener = listener
    }

    override fun showAsDropDown(anchor: View?, xOffset: Int, yOffset: Int) {
        super.showAsDropDown(anchor, xOffset, yOffset)
        // The current selection is listed first, followed by every type
        typeList.clear()
        // fillTypes then appends all nine types, so the list has ten rows and the selected type
        // appears twice. For example, TYPE_PAY is first and again seventh.
        typeList.add(selectedType!!)
        fillTypes()
        adapter.setItems(typeList)
        // A full refresh is used because the contents were replaced in place.
        adapter.notifyDataSetChanged()
    }

    interface FeedbackListener {
        fun onPicked(type: FeedbackType)
    }
}
