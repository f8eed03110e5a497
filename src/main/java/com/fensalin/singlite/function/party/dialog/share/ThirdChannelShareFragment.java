/*
 * Shows a room-sharing panel inside a parent fragment. The panel has a gradient card with the room
 * title, cover image, password and link text, and a four-column grid of share channels. Its
 * SharePswRoomViewModel is taken from the parent fragment's store, so parent and panel share one
 * instance. onCreateView inflates the binding and onViewCreated calls setupViews, which wires the
 * views and subscribes a renderer for room data. Channel taps and the textOne click run a
 * view-model action and then dismiss the password share dialog through the injected component.
 */
package com.fensalin.singlite.function.party.dialog.share;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.text.Spanned;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.analytics.PartyRoomActions;
import party.RoomIdFormatter;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import app.grid.GridItemDecoration;

import app.databinding.FrSharePswRoomThirdBinding;

import app.image2.ImageLoader;
import app.image2.ImageRequest;

import app.party.state3.PartyRoomState;

import app.share.ShareProvider;

import share2.ShareGridAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class ThirdChannelShareFragment extends Hilt_ThirdChannelShareFragment implements View.OnClickListener {
    /**
     * Read through getComponent, which throws UninitializedPropertyAccessException while this is
     * null; both click paths need it to dismiss the dialog.
     */
    public PartyRoomActions component;
    /**
     * Assigned in onCreateView; every read checks it and throws if it was never set.
     */
    private FrSharePswRoomThirdBinding binding;
    /**
     * Created in setupViews from the filtered share items.
     */
    private ShareGridAdapter adapter;
    /**
     * Built in the constructor and resolved on the first getViewModel call.
     */
    private final kotlin.Lazy viewModelLazy;

    public ThirdChannelShareFragment() {
        // The view model is shared with the parent fragment
        final class ParentFragmentProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            ParentFragmentProvider() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                Fragment fragment = ThirdChannelShareFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        Function0 function0 = new ParentFragmentProvider();
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from one thread.
        // requireParentFragment throws IllegalStateException when there is no parent fragment. One
        // lazy is shared by the store, factory and extras providers, so all three work with the
        // same owner.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ParentOwnerProvider(function0));
        // A null extras producer makes CreationExtrasProvider fall back to the owner's default
        // extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SharePswRoomViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelFactoryProvider(this, lazy), new CreationExtrasProvider(null, lazy));
    }

    /**
     * The first call builds or fetches the instance from the parent's store; later calls return
     * the cached one.
     */
    private final SharePswRoomViewModel getViewModel() {
        return (SharePswRoomViewModel)this.viewModelLazy.getValue();
    }

    private final void setupViews() {
        FrSharePswRoomThirdBinding current = this.binding;
        FrSharePswRoomThirdBinding resolved = null;
        ThirdChannelShareFragment fragment;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        // This fragment handles the binding's clicks, and onClick acts only on textOne.
        current.setClickListener(this);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        ConstraintLayout card = current.root;
        Intrinsics.checkNotNullExpressionValue(card, "binding.root");
        GradientDrawable background = DrawableExtKt.newBackgroundDrawable(card);
        // The card gets a left-to-right gradient between two parsed colours and 15dp corners.
        DrawableExtKt.setDrawableCornerRadius(DrawableExtKt.setGradient(background, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#0F125AFF"), Color.parseColor("#0F5936FF")), CommonExtensionsKt.dpToPxFloat(15));
        // Items with mType 0 are dropped below; an item with mType 1 stays and maps to
        // shareToFacebook in handleItemClick.
        Iterable shareItems = ShareProvider.create().getShareItems(13);
        Intrinsics.checkNotNullExpressionValue(shareItems, "createFactory().getShare\u2026Factory.TYPE_SHARE_OBLEREX)");
        List filteredItems = new ArrayList();
        Iterator iterator = shareItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ShareItem item = (ShareItem)element;
            if (item.mType != 0) {
                filteredItems.add(element);
            }
        }

        // fragment captures this for the listener lambda, which sends a tapped item through
        // onItemSelected to handleItemClick.
        fragment = this;
        this.adapter = new ShareGridAdapter(this.requireContext(), filteredItems);
        this.adapter.setListener(item -> onItemSelected(fragment, item));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        RecyclerView recyclerView = current.recyclerView;
        ShareGridAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter = null;
        }

        recyclerView.setAdapter(currentAdapter);
        // Four columns, the same count as the first argument of GridItemDecoration; the manager
        // uses the application context from App.getInstance.
        GridLayoutManager manager = new GridLayoutManager(App.getInstance(), 4);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.recyclerView.setLayoutManager(manager);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        // A null item animator turns off RecyclerView change animations for the grid.
        current.recyclerView.setItemAnimator(null);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.recyclerView.addItemDecoration(new GridItemDecoration(4, CommonExtensionsKt.dpToPx(Integer.valueOf(27)), CommonExtensionsKt.dpToPx(Integer.valueOf(4))));

        // Shows the room title with the highlighted room id and the room image
        final class RoomInfoRenderer extends Lambda implements Function1 {
            RoomInfoRenderer() {
                super(1);
            }

            /**
             * Example: if the formatted id were "0042" and the formatted title "Join 0042",
             * indexOf would find it at 5 and end would be 9, so the span covers characters 5 to 8.
             */
            public final void render(PartyRoomState $this$collectRoomData) {
                Intrinsics.checkNotNullParameter($this$collectRoomData, "$this$collectRoomData");
                String roomId = RoomIdFormatter.INSTANCE.format(((Number) $this$collectRoomData.getRoomId().getValue()).intValue());
                String title = String.format(CommonExtensionsKt.getString(com.fensalin.joyparty.R.string.share_room_title),
                        Arrays.copyOf(new Object[]{roomId}, 1));
                Intrinsics.checkNotNullExpressionValue(title, "format(this, *args)");
                // Only the first exact-case occurrence of the id is located and coloured.
                int start = StringsKt.indexOf(title, roomId, 0, false);
                int end = roomId.length() + start;
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                // Text inserted at either edge of the
                // id is not coloured.
                builder.setSpan(new ForegroundColorSpan(CommonExtensionsKt.getColor(com.fensalin.joyparty.R.color.primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                FrSharePswRoomThirdBinding titleBinding = getBinding$p(ThirdChannelShareFragment.this);
                String coverUrl = null;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    titleBinding = null;
                }
                titleBinding.textFour.setText(builder);
                ImageLoader loader = ImageLoader.getInstance();
                FrSharePswRoomThirdBinding imageBinding = getBinding$p(ThirdChannelShareFragment.this);
                if (imageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    imageBinding = null;
                }
                ImageView roomImage = imageBinding.imageOne;
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder();
                PartyRoom roomInfo = (PartyRoom) $this$collectRoomData.getRoomInfo().getValue();
                // When the room info or its picture URL is null, an empty URL goes to the loader,
                // with the default room image set as placeholder.
                if (roomInfo != null) {
                    coverUrl = roomInfo.getPicUrl();
                }
                loader.display(roomImage, requestBuilder.setUrl(coverUrl == null ? "" : coverUrl).setScaleType(ImageView.ScaleType.CENTER_CROP).setPlaceholder(com.fensalin.joyparty.R.drawable.comm_default_img_room)
                        .setRoundedCorners(CommonExtensionsKt.dpToPx(15), 0).build());
            }

            @Override
            public Object invoke(Object value) {
                render((PartyRoomState) value);
                return Unit.INSTANCE;
            }
        }
        // subscribe is given the renderer, which takes a PartyRoomState and updates the title text
        // and cover image.
        this.getViewModel().subscribe(new RoomInfoRenderer());
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        // The password and link are read once here, while room data arrives through the renderer.
        current.textThree.setText((CharSequence)this.getViewModel().getPassword());
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resolved = current;
        }

        resolved.textTwo.setText((CharSequence)this.getViewModel().getLinkParams());
    }

    /**
     * Static target of the adapter listener; it throws if either argument is null, then delegates.
     */
    private static final void onItemSelected(ThirdChannelShareFragment this$0, ShareItem it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.handleItemClick(it);
    }

    private final void handleItemClick(ShareItem item) {
        // Example: mType 5 copies the link. A type other than 1, 4, 5 or 8 runs no action, but the
        // dialog is still dismissed below.
        switch(item.mType) {
            case 1:
                this.getViewModel().shareToFacebook();
                break;
            case 4:
                this.getViewModel().shareByLine();
                break;
            case 5:
                this.getViewModel().copyLink();
                break;
            case 8:
                this.getViewModel().shareByMessenger();
        }

        // Runs after every item tap, so choosing any channel closes the share password dialog.
        this.getComponent().getDialogHolder().dismissSharePassword();
    }

    public final PartyRoomActions getComponent() {
        PartyRoomActions current = this.component;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            return null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        FrSharePswRoomThirdBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        // Only textOne triggers an action; clicks on other views just fall through to tracking.
        if (Intrinsics.areEqual(view, current.textOne)) {
            this.getViewModel().copyLink();
            this.getComponent().getDialogHolder().dismissSharePassword();
        }

        // Runs for every click, whether or not it matched textOne.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's view is placed in its container instead of being shown in its own dialog
        // window.
        setShowsDialog(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrSharePswRoomThirdBinding inflated = FrSharePswRoomThirdBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        // Must be stored before onViewCreated, because setupViews and the renderer read it.
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs once the view exists, because it needs the binding and requireContext.
        this.setupViews();
    }

    /**
     * Static accessor that lets RoomInfoRenderer read the private binding field.
     */
    public static final FrSharePswRoomThirdBinding getBinding$p(final ThirdChannelShareFragment fragment) {
        return fragment.binding;
    }
}
