/*
 * generatedComponent() is cast to this; Hilt_TopicActivity calls inject once.
 */
package com.fensalin.singlite.function.topic.ui;

public interface TopicActivityInjector {
    void inject(TopicActivity activity);
}
