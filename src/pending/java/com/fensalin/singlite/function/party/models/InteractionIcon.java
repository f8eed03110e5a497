package com.fensalin.singlite.function.party.models;

import intrinsics.DefaultConstructorMarker;

public abstract class InteractionIcon {


    private InteractionIcon() {
    }


    public InteractionIcon(DefaultConstructorMarker marker) {
        this();
    }
}
