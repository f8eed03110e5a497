/*
 * Models one-shot events from the room edit screen as a closed set of nested subclasses: a shared
 * dismiss singleton, an event carrying text and an event carrying a file. The base constructor is
 * private, so only the nested classes can extend it; the public overload only forwards to it.
 */
package com.fensalin.singlite.function.party.room.setting;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RoomEditEvent {

    private RoomEditEvent() {
    }

    public /* synthetic */ RoomEditEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class DismissEvent extends RoomEditEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();

        private DismissEvent() {
            super(null);
        }
    }

    public static final class TextEvent extends RoomEditEvent {
        private final String text;

        public TextEvent(String str) {
            super(null);
            this.text = str;
        }

        public final String getText() {
            return this.text;
        }
    }

    public static final class FileEvent extends RoomEditEvent {
        private final File file;

        public FileEvent(File file2) {
            super(null);
            // A null file fails here with an exception naming the parameter, while TextEvent
            // accepts null text without a check.
            Intrinsics.checkNotNullParameter(file2, "file");
            this.file = file2;
        }

        public final File getFile() {
            return this.file;
        }
    }
}
