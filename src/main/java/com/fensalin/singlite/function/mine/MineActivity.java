/*
 * Builds intents that carry a user id under "uid" and optionally a source code under "from", and
 * hosts one MineFragment for them. In onCreate it inflates the view binding, compares the uid
 * extra with the current app user's id and adds either the self variant or the other-user variant
 * of MineFragment to the binding's container. The static helpers forward to Companion, which
 * builds the three kinds of intent.
 */
package com.fensalin.singlite.function.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import kotlin.TuplesKt;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActivityMineBinding;

public final class MineActivity extends Hilt_MineActivity {
  public static final com.fensalin.singlite.function.mine.MineActivity.Companion Companion = new com.fensalin.singlite.function.mine.MineActivity.Companion((DefaultConstructorMarker)null);
  public static final int $stable;
  private ActivityMineBinding binding;

  static {
    $stable = 8;
  }

  public static final Intent newIntent(Context context, int uid) {
    return Companion.newIntent(context, uid);
  }

  public static final Intent newIntentWithSource(Context context, int uid, int from) {
    return Companion.newIntentWithSource(context, uid, from);
  }

  public static final Intent newSelfIntent(Context context, int from) {
    return Companion.newSelfIntent(context, from);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityMineBinding inflated = ActivityMineBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    ActivityMineBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      currentBinding = null;
    }

    this.setContentView(currentBinding.getRoot());
    this.getIntent().hasExtra("uid");
    // A missing uid reads as 0.
    int uidParam = this.getIntent().getIntExtra("uid", 0);
    boolean isSelf = App.getInstance().getUserId() == uidParam;
    int from = this.getIntent().getIntExtra("from", -1);
    // Worked example: with no from extra, a uid equal to the user's own id gives 3 and any other
    // uid gives 0; a from of 5 gives 5 whatever the uid.
    int sourcePage = from == -1 ? (isSelf ? 3 : 0) : from;
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    ActivityMineBinding containerBinding = this.binding;
    if (containerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      currentBinding = null;
    } else {
      currentBinding = containerBinding;
    }

    // The self variant receives no uid, while any other user's page receives uidParam; both get
    // the same sourcePage.
    transaction.add(currentBinding.fragmentContainer.getId(), isSelf ? MineFragment.Companion.newInstance(true, sourcePage) : MineFragment.Companion.newInstance(uidParam, true, sourcePage)).commit();
  }

  public static final class Companion {
    private Companion() {
    }

    public final Intent newIntent(Context context, int uid) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MineActivity.class)
          .putExtras(BundleKt.bundleOf(TuplesKt.to("uid", Integer.valueOf(uid))));
      // The message is used only if the built Intent is null, in which case the check throws.
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MineActi\u2026          )\n            )");
      return intent;
    }

    public final Intent newIntentWithSource(Context context, int uid, int from) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MineActivity.class)
          .putExtras(BundleKt.bundleOf(TuplesKt.to("uid", Integer.valueOf(uid)),
          TuplesKt.to("from", Integer.valueOf(from))));
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MineActi\u2026          )\n            )");
      return intent;
    }

    /**
     * Reads the current user id at call time, so onCreate treats the result as self only while
     * that id still matches.
     */
    public final Intent newSelfIntent(Context context, int from) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MineActivity.class)
          .putExtras(BundleKt.bundleOf(TuplesKt.to("uid", Integer.valueOf(App.getInstance().getUserId())),
          TuplesKt.to("from", Integer.valueOf(from))));
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MineActi\u2026          )\n            )");
      return intent;
   }

    /**
     * The marker argument is unused; it only exposes the private constructor so the static
     * Companion field can be created.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
