// Stand-in for the animator listener base under the shrunk package nd: the platform's AnimatorListenerAdapter, whose callbacks do nothing until overridden.
package nd;

import android.animation.AnimatorListenerAdapter;

public abstract class AutoCancelAnimatorListener extends AnimatorListenerAdapter {
}
