package com.fensalin.singlite.function.community.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.FormBinding
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.util.BackgroundBuilder
import app.util.KeyboardHelper
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.community.bean.LinkBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddLinkActivity : BasicActivity(), View.OnClickListener {
    private lateinit var binding: FormBinding
    /**
     * Holds the pending spacer resize, so each keyboard event cancels the previous one and only
     * the last event within 200 ms is applied.
     */
    private var job: Job? = null

    private fun initViews() {
        BackgroundBuilder.create(binding.firstLayout)
            .withColor(colorOf(R.color.color_f6f6f6),dpToPxFloat(20))
        BackgroundBuilder.create(binding.secondLayout)
            .withColor(colorOf(R.color.color_f6f6f6),dpToPxFloat(20))

        // 键盘显示或隐藏时，延迟调整占位视图的高度
        KeyboardHelper.addKeyboardListener(this) { isShow: Boolean, height: Int ->
            job?.cancel()
            job = lifecycleScope.launch {
                delay(200)
                binding.dividerView.layoutParams.height = if (isShow) height else 0
                // Assigning layoutParams back to the view requests a new layout, which changing
                // the height field alone does not do.
                binding.dividerView.layoutParams = binding.dividerView.layoutParams
            }
            false
        }


        binding.setClickHandler(this)

        setupLinkDescription()

        BackgroundBuilder.create(binding.firstPanel)
            .withColor(Color.WHITE,0f).setCornerRadii2(dpToPxFloat(10),dpToPxFloat(10),0f,0f)
        BackgroundBuilder.create(binding.titleText).withRadius(dpToPxFloat(13))
        // Starts disabled. It is re-evaluated once after the prefill below and again on every
        // later edit.
        binding.titleText.isEnabled = false


        // 检查从Intent中获取的链接数据，并相应地填充UI
        val linkBean = intent?.getParcelableExtra<LinkBean>("link")
        linkBean?.let {
            binding.firstField.setText(it.url)
            binding.secondField.setText(it.title)
        }

        // 设置光标位置
        binding.firstField.setSelection(binding.firstField.text.length)
        // Runs once after the prefill, so an incoming bean with both a URL and a title enables
        // confirm at once. The watchers are added only after this, so the prefill setText calls do
        // not reach them.
        updateConfirmButton()

        //  为第一个输入框添加TextWatcher
        binding.firstField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        // 为第二个输入框添加TextWatcher
        binding.secondField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

    }

    private fun setupLinkDescription() {
        // 获取字符串资源
        val fillPrefix = getStringRes(R.string.fill_prefix)
        val descPrefix2 = getStringRes(R.string.add_link_desc_prefix2)

        // 格式化第二部分的字符串
        val formattedDescPrefix2 = StringHelper.formatLocale(descPrefix2, fillPrefix)

        // 计算fillPrefix在formattedDescPrefix2中的位置
        val start = formattedDescPrefix2.indexOf(fillPrefix)
        // The span covers exactly the substituted fillPrefix text. For example, a formatted string
        // "Tap Fill here" with fillPrefix "Fill" gives start 4 and end 8.
        val end = start + fillPrefix.length

        // 创建带有样式的SpannableString
        val spannableString = SpannableString(formattedDescPrefix2)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        spannableString.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // 在点击时触发的动作

                val url = binding.firstField.text?.toString()?.trim() ?: ""
                binding.firstField.setText("app://browser?url=$url")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = colorOf(R.color.color_7F6AE2)
                ds.isUnderlineText = true
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置到TextView上
        binding.subtitleText.text = spannableString
    }

    private fun updateConfirmButton() {
        val firstFieldText = binding.firstField.text?.toString()?.trim() ?: ""
        val secondFieldText = binding.secondField.text?.toString()?.trim() ?: ""
        // Whitespace-only input counts as empty because both values are trimmed first.
        binding.titleText.isEnabled = firstFieldText.isNotEmpty() && secondFieldText.isNotEmpty()
    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // These two views act as close buttons. Finishing without setResult leaves the caller with
        // RESULT_CANCELED and no data.
        if(v == binding.avatarImage  || v == binding.footerView){
            finish()
        }else{
            if (v==binding.titleText) {
                val url = binding.firstField.text.toString().trim()
                // Only the URL is checked here, and the title is passed on as it is after
                // trimming.
                if (url.isEmpty()){
                    TipToast.showText(this,R.string.please_input_link)
                }else{
                    val title = binding.secondField.text.toString().trim()
                    val linkBean = LinkBean(url, title)
                    val resultIntent = Intent()
                    // Uses the same "link" key that initViews reads, so a caller can send a
                    // returned bean back in to be edited again.
                    resultIntent.putExtra("link", linkBean)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }

            }
        }

        // Reports every click, including the close clicks and the empty-URL toast path.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned here, before initViews reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_add_link)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so the URL field gets focus again after the
        // activity returns from the background.
        binding.firstField.requestFocus()
    }
}
