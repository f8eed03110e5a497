/*
 * Holds two observable values: a visibility flag that starts true and a party config that starts
 * null. The constructor registers the instance with EventDispatcher for event id 5002. Each such
 * event makes onEvent read ReportUtil.getConfig() and publish its getMiroNexConfig() result into
 * the config state. Callers collect the read-only StateFlow views and change visibility only
 * through setGuideVisible. getInstance and Companion.get fetch an instance from the Hilt graph.
 */
package app.guide;

import android.content.Context;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;
import com.fensalin.singlite.function.global.model.PartyMiroNexConfig;

import app.diagnostics.ReportUtil;

import app.eventbus.EventDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.jvm.internal.Intrinsics;

public final class MiroNexManager implements EventDispatcher.EventListener {
    private final Context appContext;
    private final StateFlow<PartyMiroNexConfig> giftConfigFlow;
    /**
     * Writable side of giftConfigFlow; it stays null until the first event 5002 reaches onEvent.
     */
    private final MutableStateFlow<PartyMiroNexConfig> giftConfigState;
    private final StateFlow<Boolean> guideVisibleFlow;
    /**
     * Writable side of guideVisibleFlow, set to true so collectors see true before any
     * setGuideVisible call.
     */
    private final MutableStateFlow<Boolean> guideVisibleState;
    private final CoroutineScope scope;

    public static final Companion companion = new Companion(null);

    public static final int $stable = 8;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Asks the DatabaseHelper Hilt entry point, reached from the application context, for this
         * type; the not-null check throws at once if that context is null.
         */
        public final MiroNexManager get() {
            Context applicationContext = App.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
            return EntryPointAccessors.fromApplication(applicationContext, DatabaseHelper.class).miroNexManager();
        }
    }

    public MiroNexManager(CoroutineScope scope, SingLiteDB db, Context context) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(context, "context");
        this.scope = scope;
        this.appContext = context;
        // The id registered here and the id tested in onEvent must change together, or matching
        // events are either never delivered or always dropped.
        EventDispatcher.getInstance().register(this, 5002);
        MutableStateFlow<Boolean> visibleState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.guideVisibleState = visibleState;
        this.guideVisibleFlow = FlowKt.asStateFlow(visibleState);
        MutableStateFlow<PartyMiroNexConfig> configState = StateFlowKt.MutableStateFlow(null);
        this.giftConfigState = configState;
        this.giftConfigFlow = FlowKt.asStateFlow(configState);
    }

    public final StateFlow<PartyMiroNexConfig> getGiftConfigFlow() {
        return this.giftConfigFlow;
    }

    public final StateFlow<Boolean> getGuideVisibleFlow() {
        return this.guideVisibleFlow;
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.id != 5002) {
            return;
        }
        ReportUtil.ReportConfig config = ReportUtil.getConfig();
        // StateFlow ignores a value equal to the current one, so a repeated identical config does
        // not wake collectors.
        this.giftConfigState.setValue(config.getMiroNexConfig());
    }

    public final void setGuideVisible(boolean visible) {
        this.guideVisibleState.setValue(visible);
    }

    public static final MiroNexManager getInstance() {
        return companion.get();
    }
}
