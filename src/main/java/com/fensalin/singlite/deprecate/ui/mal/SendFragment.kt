/*
 * Drives a gift-sending screen for one mall prop: it picks a price from the prop's price list,
 * lets the user choose a recipient and, for 30-day prices, a quantity, and computes the bean
 * deduction and the amount to pay. Results go to an activity-scoped MallViewModel through
 * postValue, and this fragment also observes user and balance from it. setArguments must supply
 * the prop before the views are set up. Every input (text, +/- clicks, the bean toggle,
 * visibility) ends in updateBeanDeduction, which calls updatePayAmount, so the two figures are
 * refreshed together.
 */
package com.fensalin.singlite.deprecate.ui.mal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.billing.UserInfoManager
import app.databinding.SettingsPanelBinding
import app.ext.gone
import app.ext.visible
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.ui.mal.dialogs.MallChooseFriendDialog
import com.fensalin.singlite.function.props.model.MallProp
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.ceil
import mall.viewmodel.MallViewModel
import ui.mall.MallChooseFriendAdapter

class SendFragment : BasicLazyLoadFragment(), View.OnClickListener, MallChooseFriendAdapter.OnFriendClickListener,
    TextWatcher, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Obtained from the activity, so the same instance is shared with anything else using that
     * activity's provider.
     */
    private var viewModel: MallViewModel? = null
    private var binding: SettingsPanelBinding? = null
    private var selectedPrice: MallProp.Price? = null
    private var priceList: List<MallProp.Price>? = null
    private var mallProp: MallProp? = null
    private var currentUser: UserInfo2? = null
    /**
     * Last computed deduction in beans, always a multiple of 100; updatePayAmount reads it, so it
     * must be computed first.
     */
    private var beanDeduction: Int = 0


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        setupViews()
    }

    fun observeViewModel() {
        // Must run before setupViews, because setupViews may call onFriendClick, which posts to
        // this ViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(MallViewModel::class.java)
        viewModel?.user?.observe(viewLifecycleOwner) {
            it?.let { user -> bindUser(user) }
        }
        viewModel?.balance?.observe(viewLifecycleOwner) {
            // Only a balance value of 1 triggers a recalculation; any other value is ignored.
            when (it) {
                1 -> updateBeanDeduction()
                else -> {
                }
            }
        }
    }


    fun setupViews() {
        // With gm_type 1 the recipient is fixed from cp_base and the chooser click is removed;
        // cp_uid is force-unwrapped, so a missing one throws here.
        if (mallProp?.gm_type == 1) {
            // 固定赠送给 CP 对象，不可选择好友
            binding?.rightPanel?.setOnClickListener(null)
            binding?.titleText?.text = mallProp?.cp_base?.cp_nick
            val friend = UserInfo2()
            friend.nick = mallProp?.cp_base?.cp_nick
            friend.uid = mallProp?.cp_base?.cp_uid!!
            onFriendClick(friend)
        } else {
            binding?.rightPanel?.setOnClickListener(this)
        }
        binding?.footerLayout?.setOnClickListener(this)
        binding?.toggleSwitch?.setOnCheckedChangeListener(this)

        // The quantity controls exist only for a 30-day price; any other price always counts as
        // one unit.
        if (selectedPrice?.duration == 30) {
            binding?.leftPanel?.visibility = View.VISIBLE
            binding?.inputField?.addTextChangedListener(this)
            binding?.iconStart?.setOnClickListener(this)
            binding?.iconCenter?.setOnClickListener(this)
            binding?.inputField?.setOnTouchListener(this)
        } else {
            binding?.leftPanel?.visibility = View.GONE
        }

        updateBeanDeduction()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Posting again here matters because setArguments may have run while viewModel was
            // still null, making its postValue a no-op.
            viewModel?.price?.postValue(selectedPrice)
            updateBeanDeduction()
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The cast fails with an exception if the "mall_pro" extra is absent, and priceList!!
        // below throws if the prop has no price list.
        mallProp = args?.getSerializable("mall_pro") as MallProp
        priceList = mallProp?.price_list
        priceList!!.let {
            if (it.isNotEmpty()) {
                // Prefers a 30-day price when one exists, otherwise the first entry; binding is
                // null if this runs before onCreateView, so the panel calls then do nothing and
                // setupViews sets the visibility instead.
                selectedPrice = if (hasThirtyDayPrice()) {
                    binding?.leftPanel?.visible()
                    priceList?.get(findThirtyDayIndex())
                } else {
                    binding?.leftPanel?.gone()
                    priceList?.get(0)
                }
                viewModel?.price?.postValue(selectedPrice)
            }
        }
    }

    private fun hasThirtyDayPrice(): Boolean {
        var has30 = false
        priceList!!.forEach {
            if (it.duration == 30) {
                has30 = true
            }
        }
        return has30
    }

    /**
     * Returns the last matching index, e.g. durations [7, 30, 30] give 2; if none matches it
     * returns 0, which is why callers check hasThirtyDayPrice first.
     */
    private fun findThirtyDayIndex(): Int {
        var index3 = 0
        priceList!!.forEachIndexed { index, price ->
            if (price.duration == 30) index3 = index
        }
        return index3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mall_send, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onFriendClick(user: UserInfo2) {
        // The nickname is shown through the user observer, not set directly here.
        viewModel?.user?.postValue(user)
    }

    fun bindUser(user: UserInfo2) {
        binding?.titleText?.text = user.nick
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Clamping calls setText, which fires this watcher again; the second pass sees an in-range
     * value and leaves the text as it is.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onCountChanged(s.toString())
        updateBeanDeduction()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_send_friend -> {
                // activity!!.supportFragmentManager throws if the fragment is detached.
                MallChooseFriendDialog().show(activity?.supportFragmentManager!!, "MallChooseFriendDialog")
            }
            R.id.ll_bean -> {
                // Only shows a notice when nothing can be deducted; the toggle itself is already
                // disabled in that case.
                if (selectedPrice?.bean_deduction?.max_deduction == 0) {
                    Toast.makeText(context, App.getStringById(R.string.bean_no_enough), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.iv_month_add -> {
                increaseCount()
                updateBeanDeduction()
            }
            R.id.iv_month_minus -> {
                decreaseCount()
                updateBeanDeduction()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.sb_use_bean -> {
                viewModel?.loading?.postValue(isChecked)
                updateBeanDeduction()
            }
        }
    }

    /**
     * A blank field counts as 1, so the first tap gives 2; the 99 cap is applied afterwards by the
     * text watcher.
     */
    fun increaseCount() {
        try {
            val s = binding?.inputField?.text
            var count = (if (s.isNullOrBlank()) {
                1
            } else {
                s.toString().toInt()
            }) + 1
            binding?.inputField?.setText(count.toString())
        } catch (e: Exception) {
        }
    }

    fun onCountChanged(s: String) {
        try {
            val q = binding?.inputField?.text
            // The s argument is ignored; the field's current text is re-read. Blank is treated as
            // 1.
            var count = if (q.isNullOrBlank()) {
                1
            } else {
                q.toString().toInt()
            }
            if (count < 1) {
                count = 1
                binding?.inputField?.setText("1")
            } else if (count > 99) {
                count = 99
                binding?.inputField?.setText("99")
            }
            // Catches three-character inputs that parse to an in-range number, e.g. "099" becomes
            // "99".
            if (q!!.length > 2) {
                count = 99
                binding?.inputField?.setText("99")
            }
            viewModel?.total?.postValue(count)
        } catch (e: Exception) {
            // Non-numeric text or a null field ends here, resetting the count to 1.
            binding?.inputField?.setText("1")
            viewModel?.total?.postValue(1)
        }
    }

    fun decreaseCount() {
        try {
            val s = binding?.inputField?.text
            var count = (if (s.isNullOrBlank()) {
                1
            } else {
                // Going from 1 yields "0", which onCountChanged then raises back to 1.
                s.toString().toInt()
            }) - 1
            binding?.inputField?.setText(count.toString())
        } catch (e: Exception) {
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false lets the EditText still handle the touch; the finished flag is posted
        // 400 ms later.
        v?.postDelayed({ postTouchFinished(this) }, 400)
        return false
    }

    private fun postTouchFinished(fragment: SendFragment) {
        fragment.viewModel?.finished?.postValue(true)
    }

    private fun updateBeanDeduction() {
        // Without deduction info this returns before updatePayAmount, so the posted amount is left
        // unchanged.
        val beanDeductionInfo = selectedPrice?.bean_deduction ?: return
        val ratio = beanDeductionInfo.bean_deduction_ratio
        val percentage = beanDeductionInfo.max_deduction_percentage
        var buyTip = String.format(
            Locale.US,
            App.getStringById(R.string.prop_detail_bean_buy_tips),
            ratio,
            percentage
        )
        // This count is the raw field value; onCountChanged has normally clamped the text to 1..99
        // before this runs.
        var count = try {
            if (selectedPrice?.duration == 30) {
                val s = binding?.inputField?.text
                if (s.isNullOrBlank()) {
                    1
                } else {
                    s.toString().toInt()
                }
            } else {
                1
            }
        } catch (e: Exception) {
            1
        }
        binding?.actionFourText?.text = buyTip
        if (beanDeductionInfo.max_deduction == 0) {
            //金豆不足
            binding?.toggleSwitch?.isEnabled = false
            binding?.actionThreeText?.text = App.getStringById(R.string.bean_no_enough)
        } else {
            binding?.toggleSwitch?.isEnabled = true
            //读最大抵扣值
            val price = selectedPrice!!.price
            val bigDecimal1 = BigDecimal(price)
            val bigDecimal2 = BigDecimal(15)
            val bigDecimal3 = BigDecimal(count)
            //应该抵扣的金豆值
            if (currentUser == null) {
                currentUser = UserInfoManager.getInstance().selfUser
            }
            var mVipDiscount = 1.0
            mallProp?.apply {
                if (is_vip_day == 1 && currentUser != null && currentUser!!.isVipUser()) {
                    mVipDiscount = vip_discount
                }
            }
            // Deduction = price × 15 × count × VIP discount, floored; e.g. price 10, count 2,
            // discount 1.0 gives 300 beans.
            beanDeduction =
                bigDecimal1
                    .multiply(bigDecimal2)
                    .multiply(bigDecimal3)
                    .multiply(BigDecimal(mVipDiscount))
                    .toDouble().let {
                        Math.floor(it).toInt()
                    }
            // Capped at the bean balance, which is force-unwrapped: with balance 250 the 300 above
            // becomes 250.
            val maxDeduction = mallProp?.balance?.bean!!
            beanDeduction = if (beanDeduction >= maxDeduction) {
                maxDeduction
            } else {
                beanDeduction
            }

            // 取百位
            beanDeduction = beanDeduction / 100 * 100
            buyTip = App.getStringById(R.string.prop_detail_bean_buy_tips_1)
            buyTip = String.format(Locale.US, buyTip, beanDeduction)

            binding?.actionThreeText?.text = buyTip
            binding?.actionThreeText?.text = buyTip
            binding?.actionOneText?.text = (beanDeduction / 100).toString()
        }
        updatePayAmount()
    }

    fun updatePayAmount() {
        var count = if (selectedPrice != null && selectedPrice?.duration == 30) {
            val s = binding?.inputField?.text
            if (s.isNullOrBlank()) {
                1
            } else {
                s.toString().toInt()
            }
        } else {
            1
        }
        if (currentUser == null) {
            currentUser = UserInfoManager.getInstance().selfUser
        }
        var mVipDiscount = 1.0
        mallProp?.apply {
            if (is_vip_day == 1 && currentUser != null && currentUser!!.isVipUser()) {
                mVipDiscount = vip_discount
            }
        }
        // The discount is the same one used for the deduction; ceil rounds any fraction up, e.g. 3
        // × 1 × 0.85 = 2.55 gives 3.
        val price = ceil((selectedPrice!!.price * count) * mVipDiscount).toInt()
        val use_bean = binding?.toggleSwitch?.isChecked
        var lastId = 0
        // Each 100 beans takes one unit off the price; continuing the example, 20 − 200/100 = 18
        // when the toggle is on.
        lastId = if (use_bean == true) {
            price - beanDeduction / 100
        } else {
            price
        }
        // The final payable amount is posted under the lastId name.
        viewModel?.lastId?.postValue(lastId)
    }

    companion object {
        const val MAX_INPUT_COUNT = 8
    }
}
