/*
 * Gives each of seven view types one injection entry. Every interface method it implements (apply,
 * inject or bind, depending on the interface) passes its view straight to the matching abstract
 * injectX method, which a concrete subclass supplies. Adding a view means adding an interface to
 * the implements list, an abstract inject method and the override that forwards to it.
 */
package com.fensalin.singlite;

import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;
import com.fensalin.singlite.function.party.widgt.PartyBottomLayout;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;
import com.fensalin.singlite.function.party.widgt.PartyTopLayout;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import dagger.hilt.internal.GeneratedComponent;

/** The view component: bridges each view injector interface to the generated inject method. */
public abstract class ViewComponent implements app.party.popup.SoundEffectCallback, com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayoutInjector, com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayoutInjector, com.fensalin.singlite.function.party.widgt.PartyBottomBinder, com.fensalin.singlite.function.party.widgt.PartyMsgBinder, com.fensalin.singlite.function.party.widgt.PartyTopBinder, com.fensalin.singlite.function.party.widgt.SpecialEffectBinder, dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * A concrete subclass fills in these abstract members, and the overrides below are the only
     * callers shown.
     */
    public abstract void injectMovieTopLayout(MovieTopLayout instance);

    public abstract void injectSoundEffectView(SoundEffectView instance);

    public abstract void injectSpecialEffectLayout(SpecialEffectLayout instance);

    public abstract void injectPartyMsgLayout(PartyMsgLayout instance);

    public abstract void injectPartyTopLayout(PartyTopLayout instance);

    public abstract void injectMovieBottomLayout(MovieBottomLayout instance);

    public abstract void injectPartyBottomLayout(PartyBottomLayout instance);

    /**
     * SoundEffectCallback's method is named apply, but it injects in the same way as the others.
     */
    @Override
    public void apply(SoundEffectView instance) {
        injectSoundEffectView(instance);
    }

    /**
     * The two inject overloads are told apart by parameter type: MovieBottomLayout here and
     * MovieTopLayout below.
     */
    @Override
    public void inject(MovieBottomLayout instance) {
        injectMovieBottomLayout(instance);
    }

    @Override
    public void inject(MovieTopLayout instance) {
        injectMovieTopLayout(instance);
    }

    /**
     * The four bind overloads also resolve by view type, and each reaches its own injectX method.
     */
    @Override
    public void bind(PartyBottomLayout instance) {
        injectPartyBottomLayout(instance);
    }

    @Override
    public void bind(PartyMsgLayout instance) {
        injectPartyMsgLayout(instance);
    }

    @Override
    public void bind(PartyTopLayout instance) {
        injectPartyTopLayout(instance);
    }

    @Override
    public void bind(SpecialEffectLayout instance) {
        injectSpecialEffectLayout(instance);
    }
}
