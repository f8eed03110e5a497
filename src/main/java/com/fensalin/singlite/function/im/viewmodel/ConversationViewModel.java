/*
 * Hands a ConversationRepository's flows and two of its actions to the UI without changing them.
 * The constructor reads every flow once and keeps the references, so each getter returns the
 * instance the repository gave at construction. The two action methods pass their argument
 * straight to the repository and return nothing.
 */
package com.fensalin.singlite.function.im.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.im.repo.ConversationRepository;

import app.model.ResourceItem;

public final class ConversationViewModel extends ViewModel {
    private final ConversationRepository repository;
    private final StateFlow<ResourceItem> conversationFlow;
    private final StateFlow<ResourceItem> messageFlow;
    private final StateFlow<ResourceItem> draftFlow;
    private final StateFlow<ResourceItem> mutedFlow;
    private final SharedFlow<Boolean> loadingFlow;
    private final SharedFlow<List<ResourceItem>> listFlow;
    private final SharedFlow<List<ResourceItem>> summaryListFlow;
    private final SharedFlow<String> titleFlow;

    public final SharedFlow<Boolean> getLoadingFlow() {
        return loadingFlow;
    }

    public final SharedFlow<List<ResourceItem>> getListFlow() {
        return listFlow;
    }

    public final SharedFlow<List<ResourceItem>> getSummaryListFlow() {
        return summaryListFlow;
    }

    public final SharedFlow<String> getTitleFlow() {
        return titleFlow;
    }

    public final StateFlow<ResourceItem> getConversationFlow() {
        return conversationFlow;
    }

    public final StateFlow<ResourceItem> getMessageFlow() {
        return messageFlow;
    }

    public final StateFlow<ResourceItem> getDraftFlow() {
        return draftFlow;
    }

    public final StateFlow<ResourceItem> getMutedFlow() {
        return mutedFlow;
    }

    /**
     * Field names do not match their sources: conversation takes the type one flow, message type
     * three, draft type four, muted type two, loading the syncing flow, list the new
     * conversations, summary list the changed conversations, and title the deleted-id flow. Read
     * the getters with this mapping in mind.
     */
    public ConversationViewModel(ConversationRepository repo) {
        this.repository = repo;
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

    /**
     * Despite its name, this passes the type on to resetByType. The repository decides which
     * values it accepts.
     */
    public final void deleteConversation(int type) {
        this.repository.resetByType(type);
    }
}
