package com.fensalin.singlite.function.im.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.flow.a0_2;
import kotlinx.coroutines.flow.k0_2;

import app.im.repo.ConversationRepository;

import app.model.ResourceItem;

/**
 * Every flow is fetched from the repository once, at construction. The getters always hand out
 * those same instances.
 */
public final class ConversationViewModel extends ViewModel {
    private final ConversationRepository repository;
    private final k0_2<ResourceItem> conversationFlow;
    private final k0_2<ResourceItem> messageFlow;
    private final k0_2<ResourceItem> draftFlow;
    private final k0_2<ResourceItem> mutedFlow;
    private final a0_2<Boolean> loadingFlow;
    private final a0_2<List<ResourceItem>> listFlow;
    private final a0_2<List<ResourceItem>> summaryListFlow;
    private final a0_2<String> titleFlow;

    public final a0_2<Boolean> getLoadingFlow() {
        return loadingFlow;
    }

    public final a0_2<List<ResourceItem>> getListFlow() {
        return listFlow;
    }

    public final a0_2<List<ResourceItem>> getSummaryListFlow() {
        return summaryListFlow;
    }

    public final a0_2<String> getTitleFlow() {
        return titleFlow;
    }

    public final k0_2<ResourceItem> getConversationFlow() {
        return conversationFlow;
    }

    public final k0_2<ResourceItem> getMessageFlow() {
        return messageFlow;
    }

    public final k0_2<ResourceItem> getDraftFlow() {
        return draftFlow;
    }

    public final k0_2<ResourceItem> getMutedFlow() {
        return mutedFlow;
    }

    public ConversationViewModel(ConversationRepository repo) {
        this.repository = repo;
        // Each flow is exposed under a different name than the repository getter it comes from.
        // Match by the assignment, not by the name.
        this.conversationFlow = this.repository.getTypeOneFlow();
        this.messageFlow = this.repository.getTypeThreeFlow();
        this.draftFlow = this.repository.getTypeFourFlow();
        this.mutedFlow = this.repository.getTypeTwoFlow();
        this.loadingFlow = this.repository.getSyncingFlow();
        this.listFlow = this.repository.getNewConversationsFlow();
        this.summaryListFlow = this.repository.getChangedConversationsFlow();
        this.titleFlow = this.repository.getDeletedIdFlow();
    }

    public final void sendMessage(String idResource) {
        // Calls the repository's deleteConversation with the id and no callback (its Kotlin
        // default).
        this.repository.deleteConversation(idResource, null);
    }

    public final void deleteConversation(int type) {
        // Forwards the int straight to resetByType.
        this.repository.resetByType(type);
    }
}
