/*
 * Relays JSON strings from the game side to any number of app listeners through one process-wide
 * singleton. The listener list is static, so callApp, addListener, removeListener and destroy all
 * act on the same list whichever instance is used.
 */
package com.fensalin.singlite.function.game;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;

import app.game2.CocosCallListener;

import app.util.AppInfo;
import app.util.LogUtil;

@Keep
public final class CocosCallNative {
   public static final CocosCallNative INSTANCE;
   public static final int $stable = 8;
   private static ArrayList<CocosCallListener> listeners;

   static {
      CocosCallNative instance = new CocosCallNative();
      INSTANCE = instance;
      listeners = new ArrayList<>();
   }

   public static final void callApp(String json) {
      LogUtil.debug("CocosLog", "callApp: " + json + " processId:" + AppInfo.getProcessName() + " listeners=" + listeners);
      // An empty string is dropped before any listener runs; otherwise listeners are called in the
      // order they were added.
      if (json.length() == 0) {
         return;
      } else {
         Iterator<CocosCallListener> iterator = listeners.iterator();

         while(iterator.hasNext()) {
            iterator.next().onCall(json);
         }

      }
   }

   public final void addListener(CocosCallListener listener) {
      // Duplicates are rejected by equals, so a listener added twice is still called once per
      // message.
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }

   }

   public final void destroy() {
      listeners.clear();
   }

   public final void removeListener(CocosCallListener listener) {
      listeners.remove(listener);
   }

   private CocosCallNative() {
   }
}
