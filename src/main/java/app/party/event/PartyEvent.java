/*
 * Defines the events the party screen reacts to; MoviePlayEvent carries movie play data, which may
 * be null because the constructor does not check it.
 */
package app.party.event;

import com.fensalin.singlite.function.party.models.MoviePlayData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PartyEvent {
    public PartyEvent(DefaultConstructorMarker marker) {
        this();
    }

    private PartyEvent() {
    }

    public static final class MoviePlayEvent extends PartyEvent {
        private final MoviePlayData data;

        public final MoviePlayData getData() {
            return this.data;
        }

        public MoviePlayEvent(MoviePlayData moviePlayData) {
            super(null);
            this.data = moviePlayData;
        }
    }


}
