package com.fensalin.singlite.function.im.ui.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewFragment extends BasicFragment {
    private String url;
    private PhotoView photoView;
    private View rootView;

    public PhotoPreviewFragment(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, and the image load starts as soon as the view is bound.
        rootView = inflater.inflate(R.layout.image_detail_fragment, null);
        photoView = rootView.findViewById(R.id.imageView);
        if (url.contains("content://")) {
            Glide.with(getActivity()).load(Uri.parse(url)).into(photoView);
        }
        return rootView;
    }
}
