/*
 * A full-screen dialog that shows a web page's share picture and shares a snapshot of it. The
 * picture is loaded with Glide or decoded from a base64 data string. A QR-code header built from
 * the description is optional. Choosing a share option captures rootLayout to a PNG and first
 * tries an image share through dispatchShare. If that returns false, it uploads the file through
 * the activity-scoped ShareViewModel. The shareFiles result then builds a templated share URL,
 * dispatches again as a link share and closes the dialog. resultSent records whether any dispatch
 * happened, so onDestroy can report a failed share. onCreateView must set the binding before
 * onActivityCreated assigns the view model and calls setupViews.
 */
package com.fensalin.singlite.function.share.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import share.viewmodel.ShareViewModel;

import com.bumptech.glide.Glide;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.share.models.ShareFile;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.fensalin.singlite.function.share.models.ShareUi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;

import app.util.LogUtil;
import util.MediaScanUtil;
import com.fensalin.singlite.App;
import app.util.ViewBitmapUtils;
import app.util.QrCodeUtils;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.databinding.SharePicDialogBinding;

import share2.AchievementAdapter;


public final class WebPicShareDialog extends BaseShareDialog implements AchievementAdapter.OnAchievementClickListener {
    /**
     * Type of the most recent dispatchShare call; -1 until one happens.
     */
    private int shareType = -1;
    /**
     * Set by every dispatchShare and cleared when an upload fails; when false at onDestroy, a
     * failed result is reported.
     */
    private boolean resultSent;
    private SharePicDialogBinding binding;
    /**
     * Shared with the activity and assigned in onActivityCreated, so it is null before then.
     */
    private ShareViewModel shareViewModel;
    /**
     * The option picked most recently; the upload observer reads it again to finish a link share.
     */
    private ShareItem shareItem;

    /**
     * Needs both the binding and shareViewModel, so it only runs at the end of onActivityCreated.
     */
    private void setupViews() {
        SharePicDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        // Tapping the QR image closes the dialog.
        binding.qrImage.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.achievementView.setGravity(Gravity.CENTER);
        binding.achievementView.setMOnShareListener(this);
        // With getEnabled true, the image string is passed to Glide as a source. Otherwise it must
        // contain ";base64," and the part after it is decoded; for "data:image/png;base64,<data>",
        // index 1 is "<data>".
        if (shareViewModel.getEnabled()) {
            Glide.with(requireActivity())
                    .asBitmap()
                    .load(shareViewModel.getImage())
                    .into(new ImageTarget(binding));
        } else {
            try {
                // If the marker is missing, get(1) throws and the catch leaves the avatar
                // unchanged.
                byte[] decode = Base64.decode(StringsKt.split(shareViewModel.getImage(), new String[]{";base64,"}, false, 0).get(1), Base64.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(\n                \u2026                        )");
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                binding.avatarImage.setImageBitmap(decodeByteArray);
            } catch (Exception ignored) {
            }
        }
        // A non-empty description becomes a 58 dp square QR code on a white header with the app
        // name as its text. A null or empty description hides the header.
        if (!TextUtils.isEmpty(shareViewModel.getDesc())) {
            ImageView imageView = binding.headerInclude.image;
            String desc = shareViewModel.getDesc();
            Intrinsics.checkNotNull(desc);
            imageView.setImageBitmap(QrCodeUtils.encodeQrCodeDefault(desc, ScreenUtil.dipToPxCeil(58f), ScreenUtil.dipToPxCeil(58f)));
            binding.headerInclude.mainRoot.setBackgroundColor(App.resolveColor(com.fensalin.joyparty.R.color.pure_white));
            binding.headerInclude.tvPrice.setText(ResourceProvider.getInstance().getString(io.agora.rtc.R.string.app_name));
            binding.headerInclude.tvPriceSubtitle.setVisibility(View.GONE);
        } else {
            binding.headerInclude.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Renders the view to a bitmap and writes it as "qrCode-<current millis>.png" under
     * FileUtil.qrCodePath(), then returns that path. Two saves in the same millisecond share a
     * file name.
     */
    private String saveViewAsImage(View target, boolean isScan) {
        Bitmap bitmap = ViewBitmapUtils.captureView(target);
        String presetName = "qrCode-" + System.currentTimeMillis() + ".png";
        File file = new File(FileUtil.qrCodePath(), presetName);
        ViewBitmapUtils.saveBitmapToFile(target.getContext(), bitmap, file);
        // Optionally registers the file with the media scanner so it appears to other apps.
        if (isScan) {
            MediaScanUtil.scanFile(target.getContext(), file.getAbsolutePath());
        }
        LogUtil.error("getShareImageUrl", "file.path:" + file.getPath());
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "file.path");
        return path;
    }

    @Override
    public void onAchievementClick(ShareItem shareItem) {
        Intrinsics.checkNotNullParameter(shareItem, "item");
        // 13 is TYPE_USER_SPACE and TYPE_PIC_ALBUM, and 14 is TYPE_COMMUNITY; only these types
        // media-scan the snapshot.
        boolean saveToSdcardAfterSave = shareItem.mType == 13 || shareItem.mType == 14;
        this.shareItem = shareItem;
        SharePicDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        ConstraintLayout qrCodeLayout = binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(qrCodeLayout, "mBinding.clQrCode");
        // A snapshot is taken on every click, including types that finish through the upload path.
        String path = saveViewAsImage(qrCodeLayout, saveToSdcardAfterSave);
        int mType = this.shareItem.mType;
        String title = shareViewModel.getTitle();
        if (title == null) {
            title = "";
        }
        String url = shareViewModel.getUrl();
        if (url == null) {
            url = "";
        }
        // isFromImage is true, so only the WeChat and Facebook types are handled in the base
        // class. A null title or URL becomes an empty string.
        boolean dispatch = dispatchShare(shareItem, new ShareUi(mType, title, url, "", "", "", "", "", path), true);
        // True means the image share is done and the dialog closes. False starts the upload, and
        // the shareFiles observer finishes the share.
        if (dispatch) {
            dismissAllowingStateLoss();
        } else {
            shareViewModel.shareUploadImg(new File(path));
        }
    }

    @Override
    public boolean dispatchShare(ShareItem item, ShareUi shareUi, boolean isFromImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(shareUi, "shareUi");
        // Set before calling super, so even types the base class ignores count as sent and
        // onDestroy will not report failure.
        resultSent = true;
        shareType = item.mType;
        return super.dispatchShare(item, shareUi, isFromImage);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        shareViewModel = new ViewModelProvider(requireActivity).get(ShareViewModel.class);
        // The observer is bound to this fragment's lifecycle. A non-null file plus a chosen item
        // dispatches a link share with isFromImage false, which reaches LINE, Zalo, Messenger,
        // WhatsApp and Twitter. A null file means the upload failed.
        shareViewModel.getShareFiles().observe(this, new FunctionObserver((Function1<ShareFile, Unit>) shareFile -> {
            if (shareFile != null) {
                if (shareItem != null) {
                    int id = shareFile.getId();
                    // The share URL is filled from the uploaded file id, the channel for the
                    // chosen type, the fixed source "web", the title and the page URL.
                    String shareUrl = QrCodeUtils.fillShareTemplate(id, getChannel(shareItem),
                            "web", shareViewModel.getTitle(), shareViewModel.getUrl());
                    LogUtil.error("getShareImageUrl", "shareUrl:" + shareUrl);
                    int mType = shareItem.mType;
                    String title = shareViewModel.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String url = shareViewModel.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(shareUrl, "shareUrl");
                    ShareUi shareUi = new ShareUi(mType, title, url, shareUrl, "", "", "", "", "");
                    dispatchShare(shareItem, shareUi, false);
                }
            } else {
                LogUtil.error("shareWithChannel", "图片上传失败");
                // Clearing the flag makes onDestroy report the failure.
                resultSent = false;
                TipToast.showMessage(getActivity(), ResourceProvider.getInstance().getString(com.fensalin.joyparty.R.string.upload_fail));
            }
            // The dialog closes after every emission, whether or not it succeeded.
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }));
        // Runs last because it reads shareViewModel, which is assigned above.
        setupViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.fensalin.joyparty.R.style.ObleRexModeDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the dialog attaches the view itself.
        SharePicDialogBinding inflate = SharePicDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        // The binding was just assigned, so this check always passes.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports -1 and false when no dispatch happened, for example when the user closed the
        // dialog or the upload failed. The flag is then reset.
        if (!resultSent) {
            getShareEventUtil().notifyShareResult(-1, false);
        }
        resultSent = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Before a dialog or window exists, the layout is left as it is.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The screen behind is dimmed to 70% and the dialog fills the screen, centered.
        layoutParams.dimAmount = 0.7f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
}
