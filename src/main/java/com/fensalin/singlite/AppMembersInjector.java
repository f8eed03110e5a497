/*
 * Assigns App's four injected fields, one static method per field, with no null check and no other
 * work. The private constructor keeps the class from being instantiated.
 */
package com.fensalin.singlite;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import startup.AppStartupHandler;
import startup.AppStartupStore;

/**
 * Fills App's injected members.
 */
public final class AppMembersInjector {
    private AppMembersInjector() {
    }

    public static void injectWorkerFactory(App instance, f3.a_2 workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void injectAppStartupHandler(App instance, AppStartupHandler appStartupHandler) {
        instance.appStartupHandler = appStartupHandler;
    }

    public static void injectAppStartupStore(App instance, AppStartupStore appStartupStore) {
        instance.appStartupStore = appStartupStore;
    }

    public static void injectDatabase(App instance, SingLiteDB database) {
        instance.database = database;
    }
}
