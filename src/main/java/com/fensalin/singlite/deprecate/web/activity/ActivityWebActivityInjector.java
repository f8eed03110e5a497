/*
 * Lets the generated component inject an ActivityWebActivity's fields.
 */
package com.fensalin.singlite.deprecate.web.activity;

public interface ActivityWebActivityInjector {
    void inject(ActivityWebActivity iactivitywebactivity);
}
