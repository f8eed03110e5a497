/*
 * Bottom-anchored, full-screen dialog that collects settings for a new party room and asks
 * CreatePartyViewModel to create it. setupViews fills three lists with fixed items: party type,
 * entry access and mic access. A fourth list shows topics that come from the view model. Each
 * adapter keeps its own selected item, and its onPreBind uses that to style rows. Every selection
 * change and name edit runs updateConfirmState, which shows or hides the topic group and enables
 * the confirm label. A create result hides the progress and shows any tip; if it carries a party,
 * the dialog dispatches the join and closes.
 */
package com.fensalin.singlite.function.party.dialog

import app.list.BindingAdapter
import app.list.FastViewHolder
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ktx.withAlpha
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.HSingTextXView
import com.fensalin.singlite.function.party.models.AnonymousTopic
import com.fensalin.singlite.function.party.viewmodel.CreatePartyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CreatePartyDialogBinding
import app.databinding.HSingTextBinding
import app.databinding.ImageTextBinding
import app.databinding.SingleTextBinding5
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.gone
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.setDrawableCornerRadius
import app.ext.setShapeCornerRadii
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.setSolidColor
import app.ext.showFragmentToast
import app.ext.visible
import java.security.SecureRandom
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.oblerex.effect.Authority
import app.oblerex.effect.PlayMode
import app.analytics.PartyRoomManager
import app.util.BackgroundBuilder
import app.util.GridSpacingItemDecoration
import app.util.StringHelper

/**
 * Click handling for the container and the confirm label both goes through this class as the
 * binding's click listener.
 */
@AndroidEntryPoint
class CreatePartyDialog : Hilt_CreatePartyDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: CreatePartyDialogBinding

    /**
     * Scoped to this fragment, so the state survives configuration changes only as long as the
     * fragment does.
     */
    private val viewModelDelegate by viewModels<CreatePartyViewModel>()

    private val topicAdapter = AnonymousTopicAdapter()
    private val typeAdapter = PartyTypeAdapter()
    /**
     * The same adapter type serves two lists, but each instance keeps its own selectedAuth, so the
     * entry access and mic access choices stay independent.
     */
    private val authAdapter = PartyAuthAdapter()
    private val micAuthAdapter = PartyAuthAdapter()

    /**
     * Only the outer container and the confirm label are handled; clicks on any other view do
     * nothing here.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.frameContainer -> {
                dismiss()
            }

            binding.textLabel1 -> {
                showDialog()
                // The default name is the view model's random name, which is also the input hint;
                // it becomes empty when the name is null.
                val showName = viewModelDelegate.uiState.value.randomName.orEmpty()
                // Blank or whitespace-only input falls back to the default, so "   " sends
                // showName.
                val name = binding.searchInput.text?.toString()
                    ?.trim()?.takeIf { it.isNotEmpty() } ?: showName
                // Only the password item carries a password, so choosing it gives auth type 2 and
                // the open item gives 1.
                val authType = if (authAdapter.selectedAuth?.password.isNullOrEmpty()) 1 else 2
                val password = authAdapter.selectedAuth?.password
                // Map the selected party type to the room play mode
                val playMode = when (typeAdapter.selectedType?.type) {
                    // Traced: sing (1) is sent as 6, talk (2) as 5 and anonymous (3) as 9. A null
                    // selection throws, but updateConfirmState keeps confirm disabled while no
                    // type is selected.
                    1 -> 6
                    2 -> 5
                    3 -> 9
                    else -> throw IllegalAccessException("no match type")
                }
                // Auto mic (3) sends 0; apply (4), or no selection, sends 1.
                val micAuth = if (micAuthAdapter.selectedAuth?.type == 3) 0 else 1
                // A topic is sent only while layoutBottom is visible; otherwise the room is
                // created with a null topic.
                val topicId = if (binding.layoutBottom.isVisible) {
                    topicAdapter.selectedTopic?.value
                } else {
                    null
                }
                // Typing exactly the default name counts as not custom, because the comparison is
                // by value.
                val isCustom = showName != name
                // Arguments go in the order name, auth type, play mode, mic auth, password, a null
                // sixth value, topic and custom flag.
                viewModelDelegate.createRoom(
                    name,
                    authType,
                    playMode,
                    micAuth,
                    password,
                    null,
                    topicId,
                    isCustom
                )
            }
        }
    }

    private fun collectViewModelFlows() {
        // Every collector runs in the view lifecycle scope, so it stops when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each result is a pair of party and tip text. Every result hides the progress
                // that onClick showed, whether or not creation succeeded.
                viewModelDelegate.getCreateRoomState().collect { (party, tips) ->
                    dismissDialog()
                    if (!tips.isNullOrEmpty()) {
                        showFragmentToast(tips)
                    }
                    party?.let {
                        // The password is read from the current selection at join time; it is null
                        // for open rooms.
                        PartyRoomManager.dispatchJoin(
                            party,
                            args = bundleOf(
                                "from" to 1,
                                "password" to authAdapter.selectedAuth?.password,
                            ),
                        )
                        // The dialog closes only when a party comes back, so a failed attempt
                        // leaves it open for another try.
                        dismiss()
                    }
                }
            }
            launch {
                // Each state emission resets the topic to the first one, so a refresh drops the
                // user's pick. An empty list gives null, which disables confirm for the anonymous
                // type.
                viewModelDelegate.uiState.collectLatest { data ->
                    topicAdapter.selectedTopic = data.topics.firstOrNull()
                    topicAdapter.setItems(data.topics)
                    // The random name is shown as the hint, and it is also the fallback name used
                    // by onClick and updateConfirmState.
                    binding.searchInput.hint = data.randomName
                    updateConfirmState()
                }
            }
            launch {
                // When creating is not allowed, the dialog closes. cancel() then stops this
                // collecting coroutine so no later value is handled; a true value does nothing.
                viewModelDelegate.canCreate.collectLatest {
                    if (!it) {
                        dismiss()
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Defaults are selected before the final updateConfirmState call, so the confirm label starts
     * in the right state.
     */
    private fun setupViews() {
        binding.setClickListener(this)
        // The confirm state is re-checked after every edit, so clearing the input disables confirm
        // when the hint is empty too.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        // A second watcher on the same input passes 30 and false to LengthLimitWatcher.
        binding.searchInput.addTextChangedListener(MaxLengthTextWatcher(binding.searchInput))
        binding.layoutTop.newShapeBackground().setShapeFillColor(colorOf(R.color.color_322649_4))
            .setShapeCornerRadius(dpToPxFloat(10))

        binding.layoutRoot.newShapeBackground()
            .setShapeFillColor(Color.WHITE)
            .setShapeCornerRadii(
                dpToPxFloat(15),
                dpToPxFloat(15),
                0f,
                0f,
            )
        // Three columns with 15dp spacing hold the three party types in a single row.
        binding.listThird.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listThird.addItemDecoration(GridSpacingItemDecoration(3, dpToPx(15), false))
        binding.listThird.adapter = typeAdapter
        // Re-binding every row moves the highlight and swaps icons. updateConfirmState may then
        // show or hide the topic group.
        typeAdapter.setOnItemClickListener { data, _ ->
            typeAdapter.selectedType = data
            typeAdapter.notifyDataSetChanged()
            updateConfirmState()
        }

        // The order is anonymous (3), talk (2), sing (1), so the default first item is anonymous
        // and the topic group starts visible.
        typeAdapter.setItems(
            listOf(
                PlayMode(
                    getStringRes(R.string.anonymous_party),
                    3
                ),
                PlayMode(
                    getStringRes(R.string.talk_party),
                    2
                ),
                PlayMode(
                    getStringRes(R.string.sing_party),
                    1
                ),
            )
        )
        typeAdapter.selectedType = typeAdapter.getItem(0)
        typeAdapter.notifyDataSetChanged()
        binding.layoutBottom.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.font_gray).withAlpha(0.08f))
            .setShapeCornerRadius(dpToPxFloat(10))
        // The topic list is filled later from uiState, not here.
        binding.listFourth.adapter = topicAdapter
        topicAdapter.setOnItemClickListener { data, _ ->
            topicAdapter.selectedTopic = data
            topicAdapter.notifyDataSetChanged()
            updateConfirmState()
        }
        binding.listFourth.apply {
            // Topic chips wrap into rows, are left-aligned and are centred vertically in each
            // line.
            val flexboxLayoutManager = FlexboxLayoutManager(requireActivity())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.alignItems = AlignItems.CENTER
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager = flexboxLayoutManager
        }
        binding.listFirst.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.listFirst.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets a 15dp right gap, which separates the two columns
                // without padding the outer edge.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.right = dpToPx(15)
                }
            }
        })
        binding.listFirst.adapter = authAdapter
        // Each tap on the password item (2) generates a new four-digit password, stores it on the
        // item and shows it in textLabel4. Any other choice hides that label.
        authAdapter.setOnItemClickListener { data, _ ->
            if (data?.type == 2) {
                data.password = getGeneratedPassword()
                binding.textLabel4.text = StringHelper.formatLocale(
                        getStringRes(R.string.party_password_random), data.password
                    )
                binding.textLabel4.visible()
            } else {
                binding.textLabel4.gone()
            }

            authAdapter.selectedAuth = data
            authAdapter.notifyDataSetChanged()
            updateConfirmState()
        }

        // The initial password is generated before the list is built, and the label text is filled
        // to match. Its visibility is not changed here.
        val password = getGeneratedPassword()
        binding.textLabel4.text = StringHelper.formatLocale(
             getStringRes(R.string.party_password_random),password )
        authAdapter.setItems(
            listOf(
                Authority(
                    getStringRes(R.string.enter_authority_all),
                    1,
                    null
                ),
                Authority(
                    getStringRes(R.string.psw_room),
                    2,
                    password
                )
            )
        )
        // Open access (1) is the default, so a new room starts with no password.
        authAdapter.selectedAuth = authAdapter.getItem(0)
        authAdapter.notifyDataSetChanged()

        binding.listSecond.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.listSecond.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Same first-column gap as the entry access list.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.right = dpToPx(15)
                }
            }
        })
        binding.listSecond.adapter = micAuthAdapter
        micAuthAdapter.setOnItemClickListener { data, _ ->
            micAuthAdapter.selectedAuth = data
            micAuthAdapter.notifyDataSetChanged()
            updateConfirmState()
        }
        micAuthAdapter.setItems(
            listOf(
                Authority(
                    getStringRes(R.string.mic_authority_auto),
                    3,
                    null
                ),
                Authority(
                    getStringRes(R.string.mic_authority_apply),
                    4,
                    null
                )
            )
        )
        // Auto mic (3) is the default, so onClick sends mic auth 0 unless the user changes it.
        micAuthAdapter.selectedAuth = micAuthAdapter.getItem(0)
        micAuthAdapter.notifyDataSetChanged()

        updateConfirmState()
    }

    /**
     * The style must be set here, before the dialog is created, for it to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CreatePartyDialogBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. It is made full-size with bottom gravity, and it pans
        // rather than resizes when the keyboard opens.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            window.attributes = params
        }
    }

    /**
     * Views and adapters are set up before the collectors start, and the fetches are triggered
     * last, so every emission finds its listeners in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectViewModelFlows()
        viewModelDelegate.fetchCreateInfo()
        viewModelDelegate.checkCanCreate()
    }

    /**
     * Four independent digits from 0 to 9 are joined as text, so leading zeros are kept: 0, 4, 7,
     * 1 gives "0471", one of 10000 values.
     */
    private fun getGeneratedPassword(): String {
        val random = SecureRandom()
        return "" + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10)
    }

    /**
     * Confirm needs a name: with empty input and an empty random name it stays disabled, while
     * empty input with a hint such as "Room" is enough.
     */
    private fun updateConfirmState() {
        val nameInputEmpty = binding.searchInput.text?.trim()?.isEmpty() ?: true
        val hint = viewModelDelegate.uiState.value.randomName.orEmpty()
        val hintEmpty = hint.isEmpty()
        // Confirm needs a typed name or a non-empty default, plus a type, an access and a mic
        // choice. A topic is also required while the topic group is visible.
        // The topic group is shown only for the anonymous party type (3).
        val showGroup = typeAdapter.selectedType?.type == 3
        // Showing or hiding the group here keeps its visibility in step with the type choice on
        // every state check.
        binding.groupContent.isVisible = showGroup

        // Every condition must hold; with the topic group hidden, the topic selection is ignored.
        binding.textLabel1.isEnabled =
            !(nameInputEmpty && hintEmpty) &&
                typeAdapter.selectedType != null &&
                authAdapter.selectedAuth != null &&
                micAuthAdapter.selectedAuth != null &&
                (!showGroup || topicAdapter.selectedTopic != null)
    }
    /**
     * Topic chips: the selected one gets semibold primary text and a white fill with a 2dp primary
     * stroke. Others get regular gray text on white; all use 15dp corners.
     */
    class AnonymousTopicAdapter :
        BindingAdapter<AnonymousTopic>(R.layout.item_anonymous_topic) {

        /**
         * Set by the fragment; rows restyle only after a notifyDataSetChanged call.
         */
        var selectedTopic: AnonymousTopic? = null

        override fun onPreBind(data: AnonymousTopic, holder: FastViewHolder) {
            holder.getBinding<SingleTextBinding5>().textView.text = data.name
            // Selection is checked with ==, so the highlight follows the equality of
            // AnonymousTopic.
            val isSelected = data == selectedTopic
            val radius = 15
            if (isSelected) {
                holder.getBinding<SingleTextBinding5>().textView.setTextWight(HSingTextXView.TextWeight.SEMIBOLD)
                holder.getBinding<SingleTextBinding5>().textView.setTextColor(colorOf(R.color.primary_color))
                BackgroundBuilder.forView(holder.getBinding<SingleTextBinding5>().root)
                    .withColorAndStroke(
                        Color.WHITE,
                        dpToPxFloat(radius),
                        dpToPx(2),
                        colorOf(R.color.primary_color)
                    )
            } else {
                holder.getBinding<SingleTextBinding5>().textView.setTextWight(HSingTextXView.TextWeight.REGULAR)
                holder.getBinding<SingleTextBinding5>().root.newShapeBackground()
                    .setShapeFillColor(colorOf(R.color.white))
                    .setShapeCornerRadius(dpToPxFloat(radius))
                holder.getBinding<SingleTextBinding5>().textView.setTextColor(colorOf(R.color.font_gray))
            }
        }
    }
    /**
     * Party type tiles pair each type with a plain or coloured icon, depending on the selection.
     */
    class PartyTypeAdapter : BindingAdapter<PlayMode>(R.layout.item_play_mode) {

        var selectedType: PlayMode? = null

        override fun onPreBind(data: PlayMode, holder: FastViewHolder) {
            holder.getBinding<ImageTextBinding>().textView.text = data.mode
            val isSelected = data == selectedType
            // A type outside 1 to 3 throws while binding, so only the three fixed types can be
            // listed.
            val drawableRes = when (data.type) {
                1 -> if (isSelected) R.drawable.comm_icon_select_createroom_color else R.drawable.comm_icon_select_createroom_ktv
                2 -> if (isSelected) R.drawable.comm_icon_select_createroom_friends_color else R.drawable.comm_icon_select_createroom_friends
                3 -> if (isSelected) R.drawable.comm_icon_select_createroom_masked_color else R.drawable.comm_icon_select_createroom_masked
                else -> throw IllegalAccessException("no match type")
            }
            holder.getBinding<ImageTextBinding>().image.setImageResource(drawableRes)


            val radius = 20

            if (isSelected) {
                holder.getBinding<ImageTextBinding>().textView.setTextWight(HSingTextXView.TextWeight.SEMIBOLD)
                holder.getBinding<ImageTextBinding>().textView.setTextColor(colorOf(R.color.primary_color))
                BackgroundBuilder.forView(holder.getBinding<ImageTextBinding>().root)
                    .withColorAndStroke(
                        Color.WHITE,
                        dpToPxFloat(radius),
                        dpToPx(2),
                        colorOf(R.color.primary_color)
                    )
            } else {
                holder.getBinding<ImageTextBinding>().textView.setTextWight(HSingTextXView.TextWeight.REGULAR)
                // Unselected tiles get a gray fill at 8% alpha with 20dp corners; the selected
                // tile instead gets white with a primary stroke.
                holder.getBinding<ImageTextBinding>().root.newBackgroundDrawable()
                    .setSolidColor(colorOf(R.color.font_gray).withAlpha(0.08f))
                    .setDrawableCornerRadius(dpToPxFloat(radius))
                holder.getBinding<ImageTextBinding>().textView.setTextColor(colorOf(R.color.font_gray))
            }
        }
    }


    /**
     * Used by both the entry access list and the mic access list; rows show only the name, styled
     * by whether they equal selectedAuth.
     */
    class PartyAuthAdapter : BindingAdapter<Authority>(R.layout.item_check_card) {

        var selectedAuth: Authority? = null

        override fun onPreBind(data: Authority, holder: FastViewHolder) {
            val isSelected = data == selectedAuth
            val radius = 20
            if (isSelected) {
                holder.getBinding<HSingTextBinding>().textView.setTextWight(HSingTextXView.TextWeight.SEMIBOLD)
                holder.getBinding<HSingTextBinding>().textView.setTextColor(colorOf(R.color.primary_color))
                BackgroundBuilder.forView(holder.getBinding<HSingTextBinding>().root)
                    .withColorAndStroke(
                        Color.WHITE,
                        dpToPxFloat(radius),
                        dpToPx(2),
                        colorOf(R.color.primary_color)
                    )
            } else {
                holder.getBinding<HSingTextBinding>().textView.setTextWight(HSingTextXView.TextWeight.REGULAR)
                holder.getBinding<HSingTextBinding>().root.newShapeBackground()
                    .setShapeFillColor(colorOf(R.color.font_gray).withAlpha(0.08f))
                    .setShapeCornerRadius(dpToPxFloat(radius))
                holder.getBinding<HSingTextBinding>().textView.setTextColor(colorOf(R.color.font_gray))
            }

            // The name is set after styling, so every row gets its text whether or not it is
            // selected.
            holder.getBinding<HSingTextBinding>().textView.text = data.name
        }
    }

}
