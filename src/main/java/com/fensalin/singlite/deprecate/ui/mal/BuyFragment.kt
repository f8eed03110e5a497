/*
 * Shows the purchase options for one mall prop and keeps a shared, activity-scoped MallViewModel
 * updated with the chosen price, the quantity and the final amount to pay. The prop, its price
 * list and the buy mode come in through setArguments. onActivityCreated then gets the view model
 * before building the price grid and picking a default price. Selecting a price, changing the
 * quantity (buttons or typed text) or toggling the bean switch all run refreshBeanDeduction. That
 * method computes the bean amount, stores it in beanAmount, and then calls updatePayAmount, which
 * reads it back to post the final price.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.UserInfoManager
import app.databinding.SwitchListBinding
import app.ext.gone
import app.ext.visible
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.function.props.model.MallProp
import decoration.SpacingDecoration
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.ceil
import mall.viewmodel.MallViewModel
import mall.PriceAdapter

class BuyFragment : BasicLazyLoadFragment(), View.OnClickListener, PriceAdapter.OnPriceSelectListener,
    CompoundButton.OnCheckedChangeListener, TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * The price option currently in force, set by setupPriceList as a default and then by
     * onPriceSelected; a duration of 30 turns on the quantity and bean controls.
     */
    private var selectedPrice: MallProp.Price? = null
    private var priceAdapter: PriceAdapter? = null
    /**
     * Copied from prop in setArguments; the two price-search helpers below dereference it with !!,
     * so they rely on it being non-null.
     */
    private var priceList: List<MallProp.Price>? = null
    private var binding: SwitchListBinding? = null
    private var fromType: Int = 0
    private var prop: MallProp? = null
    private var viewModel: MallViewModel? = null
    private var userInfo: UserInfo2? = null
    private var buyType: MallBuyAndSendFragment.BuyOrSendType = MallBuyAndSendFragment.BuyOrSendType.BUY_AND_SEND
    /**
     * Bean amount last computed by refreshBeanDeduction, already capped and rounded down to whole
     * hundreds; updatePayAmount subtracts one hundredth of it.
     */
    private var beanAmount: Int? = 0

    /**
     * Re-posts the selection when this fragment becomes visible, so the shared view model reflects
     * this fragment's price and not one left by another view.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            viewModel?.price?.postValue(selectedPrice)
            refreshBeanDeduction()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the bean switch is handled; its checked state is posted as the loading flag before
        // the amounts are recomputed.
        if (buttonView?.id == R.id.sb_use_bean) {
            viewModel?.loading?.postValue(isChecked)
            refreshBeanDeduction()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_month_add -> {
                increaseCount()
                refreshBeanDeduction()
            }
            R.id.iv_month_minus -> {
                decreaseCount()
                refreshBeanDeduction()
            }
            R.id.ll_bean -> {
                // A max_deduction of exactly 0 shows the "not enough beans" toast; a null price or
                // deduction compares unequal to 0, so no toast appears.
                val noEnoughBean = selectedPrice?.bean_deduction?.max_deduction == 0
                if (noEnoughBean) {
                    Toast.makeText(
                        context, App.getStringById(R.string.bean_no_enough),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mall_buy, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onPriceSelected(price: MallProp.Price?) {
        viewModel?.price?.postValue(price)
        selectedPrice = price
        updateBeanViewVisibility()
        refreshBeanDeduction()
    }

    private fun updateBeanViewVisibility() {
        // A null duration falls back to -1, so the bean layout is shown only for a duration of
        // exactly 30.
        if ((selectedPrice?.duration?.compareTo(30) ?: -1) == 0) {
            binding?.rootLayout?.visibility = View.VISIBLE
        } else {
            binding?.rootLayout?.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // observeViewModel must run first, because setupViews and the listeners it installs post
        // to viewModel.
        observeViewModel()
        setupViews()
    }

    /**
     * Arguments are read as soon as they are set, so prop, fromType and buyType are ready before
     * onActivityCreated builds the views.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            prop = args.getSerializable("mall_pro") as MallProp?
            fromType = args.getInt("from")
            buyType = args.getSerializable(MallBuyAndSendFragment.getShowTypeKey()) as MallBuyAndSendFragment.BuyOrSendType
        }
        priceList = prop?.price_list
    }

    private fun findMonthPriceIndex(): Int {
        // Keeps overwriting index, so the last price with duration 30 wins; returns 0 if there is
        // none.
        var index = 0
        priceList!!.forEachIndexed { i, price ->  if (price.duration == 30) { index = i} }
        return index

    }

    private fun hasMonthPrice(): Boolean {
        var hasPriceMonth = false
        priceList!!.forEachIndexed { _, price ->  if (price.duration == 30) { hasPriceMonth = true} }
        return hasPriceMonth
    }

    private fun observeViewModel() {
        // Scoped to the activity, so every fragment that asks for MallViewModel this way shares
        // the same LiveData values.
        viewModel = ViewModelProvider(requireActivity()).get(MallViewModel::class.java)
        viewModel?.balance?.observe(viewLifecycleOwner, Observer {
            // Only a balance of exactly 0 triggers a refresh; other values and null are ignored.
            if (it != null && it == 0) {
                refreshBeanDeduction()
            }
        })
    }

    private fun setupViews() {
        // The title is shown only in ONLY_BUY mode with a fromType of 0.
        if (buyType == MallBuyAndSendFragment.BuyOrSendType.ONLY_BUY) {
            if (this.fromType == 0) {
                binding?.titleText?.visible()
            } else {
                binding?.titleText?.gone()
            }
        } else {
            binding?.titleText?.gone()
        }

        // Must come before the isMonthPrice check below, because setupPriceList is what assigns
        // the default selectedPrice.
        setupPriceList()

        binding?.leftIcon?.setOnClickListener(this)
        binding?.switchButton?.setOnCheckedChangeListener(this)


        val isMonthPrice = selectedPrice?.duration == 30
        // Quantity listeners are installed only when the default price is the 30-duration one;
        // selecting another price later only toggles visibility.
        if (isMonthPrice) {
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.searchEdit?.addTextChangedListener(this)
            binding?.searchEdit?.onFocusChangeListener = this
            binding?.rightIcon?.setOnClickListener(this)
            binding?.dataLayout?.setOnClickListener(this)
            binding?.searchEdit?.setOnTouchListener(this)
            // Replaces the fragment-level focus listener set two lines above; both post finished
            // after 200 ms on gaining focus.
            binding?.searchEdit?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        v?.postDelayed({
                            viewModel?.finished?.postValue(true)
                        }, 200)
                    }
                }

            })
        } else {
            binding?.rootLayout?.visibility = View.GONE
        }

    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            v?.postDelayed({
                viewModel?.finished?.postValue(true)
            }, 200)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The clamp inside setCountFromText may call setText, which re-enters this method; the
        // clamped value is in range, so the second pass makes no further change.
        setCountFromText(s.toString())
        refreshBeanDeduction()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.postDelayed({
            viewModel?.finished?.postValue(true)
        }, 400)
        // Returning false leaves the touch to the edit text's normal handling; the delayed post
        // runs either way.
        return false
    }

    private fun setupPriceList() {
        // An absent or empty price list leaves the grid unset and selectedPrice null.
        if (priceList?.size ?: 0 <= 0) {
            return
        }
        priceAdapter = PriceAdapter(context)
        priceAdapter?.setData(priceList)
        val userInfo = UserInfoManager.getInstance().getSelfUser()
        // VIP pricing is applied to the adapter only when the prop allows it and the current user
        // is a VIP.
        if (prop?.shouldEnjoyByVip() == true && userInfo.isVipUser()) {
            priceAdapter?.isVip = true
            prop?.let {
                priceAdapter?.setVipDiscount(it.vip_discount)
            }
        }
        binding?.listView?.setHasFixedSize(true)
        // Columns follow the option count: 1 → 1, 2 → 2, 3 or more → 3.
        val spanCount = when (priceList?.size) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        priceAdapter?.setColumns(spanCount)
        val manager = GridLayoutManager(context, spanCount)
        // Adding the spacing only when none exists keeps repeated setup from stacking decorations.
        if (binding?.listView?.itemDecorationCount == 0) {
            binding?.listView?.addItemDecoration(SpacingDecoration(spanCount))
        }
        binding?.listView?.layoutManager = manager
        priceAdapter?.setOnPriceSelectListener(this)
        // The 30-duration option is preselected if present; otherwise the first option is used.
        if(hasMonthPrice()){
            selectedPrice = priceList?.get(findMonthPriceIndex())
            priceAdapter?.setSelectedIndex(findMonthPriceIndex())
        }else{
            priceAdapter?.setSelectedIndex(0)
            selectedPrice = priceList?.get(0)
        }
        binding?.listView?.adapter = priceAdapter
    }

    fun refreshBeanDeduction() {
        // Nothing is updated when no price or no deduction data is selected.
        val beanDeduction = selectedPrice?.bean_deduction ?: return
        val tips = String.format(
            Locale.US, App.getStringById(R.string.prop_detail_bean_buy_tips),
            beanDeduction.bean_deduction_ratio, beanDeduction?.max_deduction_percentage
        )
        // Quantity defaults to 1; it is read from the edit text only for the 30-duration price,
        // and a non-numeric entry also leaves it at 1.
        var countNum = 1
        try {
            val isMonthPrice = selectedPrice?.duration == 30
            if (isMonthPrice) {
                val countText = binding?.searchEdit?.text
                if (!countText.isNullOrBlank()) {
                    countNum = countText.toString().toInt()
                }
            }
        } catch (e: Exception) {
        }
        binding?.footerText?.text = tips
        // With max_deduction 0 the switch is disabled and beanAmount keeps its earlier value,
        // which updatePayAmount still uses.
        if (beanDeduction?.max_deduction == 0) {
            binding?.switchButton?.isEnabled = false
            binding?.hintText?.text = App.getStringById(R.string.bean_no_enough)
        } else {
            binding?.switchButton?.isEnabled = true

            val price = selectedPrice?.price

            val price1 = BigDecimal(price!!)
            val ratio = BigDecimal(15)
            val count = BigDecimal(countNum)
            if (userInfo == null) {
                userInfo = UserInfoManager.getInstance().selfUser
            }
            var discount = 1.0
            prop?.let {
                if (it.is_vip_day == 1 && userInfo?.isVipUser() == true) {
                    discount = it.vip_discount
                }
            }
            val vipDiscount = BigDecimal(discount)
            // Example: price 10, quantity 2, discount 1.0 gives 10 × 15 × 2 = 300, floored to 300
            // beans.
            val amount = price1.multiply(ratio).multiply(count).multiply(vipDiscount)
            beanAmount = Math.floor(amount.toDouble()).toInt()

            // Capped by the bean balance and rounded down to whole hundreds
            val balance = prop?.balance?.bean!!
            // Continuing the example, a balance of 250 caps 300 to 250, and the next line rounds
            // it down to 200.
            if (beanAmount!! >= balance) {
                beanAmount = balance
            }
            beanAmount = (beanAmount!! / 100) * 100

            binding?.hintText?.text = String.format(
                Locale.US,
                App.getStringById(R.string.prop_detail_bean_buy_tips_1),
                beanAmount
            )
            // The tag shows the amount in hundreds, for example 200 beans → "2".
            binding?.tagText?.text = (beanAmount!! / 100).toString()
        }

        // Always runs last, so the pay amount uses the beanAmount just computed.
        updatePayAmount()
    }

    companion object

    fun updatePayAmount() {
        var count = 1
        // The quantity applies only to the 30-duration price; any other price is charged once.
        val count_validated = selectedPrice != null && (selectedPrice?.duration ?: 1) == 30
        if (count_validated) {
            val result = binding?.searchEdit?.text
            count = 1
            if (!result.isNullOrBlank()){
                // Unlike refreshBeanDeduction, this parse is not wrapped in a try, so non-numeric
                // text would throw here.
                count = result.toString().toInt()
            }
        }

        if (userInfo == null) {
            userInfo = UserInfoManager.getInstance().selfUser
        }
        var discount = 1.0
        prop?.let {
            if (it.is_vip_day == 1 && userInfo?.isVipUser() == true) {
                discount = it.vip_discount
            }
        }
        // Example: price 10, quantity 2, discount 1.0 gives ceil(20.0) = 20; with the switch on
        // and beanAmount 200, the posted value is 20 − 2 = 18.
        val price = ceil(selectedPrice?.price!! * count * discount).toInt()
        val validateCtrl = binding?.switchButton?.isChecked ?: false
        val lastPrice = if (validateCtrl) price - (beanAmount!! / 100) else price
        viewModel?.lastId?.postValue(lastPrice)
    }

    fun increaseCount() {
        try {
            val result = binding?.searchEdit?.text
            val count = if (result.isNullOrBlank()) {
                1
            } else {
                result.toString().toInt()
            }
            // Writing the text fires the watcher (when attached), which clamps the value to 99 and
            // posts the new total.
            binding?.searchEdit?.setText("" + (count + 1))
        } catch (e: Exception) {
        }
    }

    /**
     * The parameter is unused; the current edit-text contents are read instead.
     */
    fun setCountFromText(s: String) {
        try {
            val result = binding?.searchEdit?.text

            var count = if (result.isNullOrBlank()) {
                1
            } else {
                result.toString().toInt()
            }

            if (count < 1) {
                binding?.searchEdit?.setText("1")
                count = 1
            }

            if (count > 99) {
                binding?.searchEdit?.setText("99")
                count = 99
            }

            // Any text longer than two characters is forced to 99, even if it parses below 99,
            // such as "050".
            if (result!!.length > 2) {
                binding?.searchEdit?.setText("99")
                count = 99
            }

            viewModel?.total?.postValue(count)
        } catch (e: Exception) {
            // Text that does not parse as an integer resets the field to "1".
            binding?.searchEdit?.setText("1")
        }
    }

    fun decreaseCount() {
        try {
            val result = binding?.searchEdit?.text
            val count = if (result.isNullOrBlank()) {
                1
            } else {
                result.toString().toInt()
            }
            // Can write "0"; when the watcher is attached, setCountFromText turns that back into
            // 1.
            binding?.searchEdit?.setText("" + (count - 1))
        } catch (e: Exception) {
        }
    }
}
