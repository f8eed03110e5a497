/*
 * Declares injection of PersonalityPropActivity, called from
 * Hilt_PersonalityPropActivity.inject().
 */
package com.fensalin.singlite.function.props.ui;

public interface PersonalityPropActivityInjector {
  void inject(PersonalityPropActivity personalityPropActivity);
}
