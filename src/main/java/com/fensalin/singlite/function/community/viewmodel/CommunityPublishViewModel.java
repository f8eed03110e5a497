/*
 * Lets the UI publish moments through CommunityRepository. publish forwards photos, links and text
 * to the repository. Progress is read from the repository's StateFlow of MomentPublishProgress,
 * and resetProgress forwards the reset to the repository.
 */
package com.fensalin.singlite.function.community.viewmodel;

import androidx.lifecycle.ViewModel;

import app.community.CommunityRepository;

import com.fensalin.singlite.function.community.bean.LinkBean;

import publish.MomentPublishProgress;
import publish.PhotoItem;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityPublishViewModel extends ViewModel {

    private final CommunityRepository repository;

    private final StateFlow<MomentPublishProgress> state;

    public CommunityPublishViewModel(
            CommunityRepository circleRepository
    ) {
        // A null repository is rejected under the name "repo".
        Intrinsics.checkNotNullParameter(circleRepository, "repo");
        this.repository = circleRepository;
        // The flow is fetched once here, so the view model exposes the repository's own StateFlow
        // and holds no separate progress of its own.
        this.state = repository.getState();
    }

    public final void publish(
            List<PhotoItem> photos,
            List<LinkBean> links,
            String content
    ) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Only content is passed to Intrinsics.checkNotNullParameter. Photos and links go to the repository as given.
        repository.publish(photos, links, content);
    }

    public final StateFlow<MomentPublishProgress> getState() {
        return this.state;
    }

    public final void resetProgress() {
        repository.resetProgress();
    }
}
