// Stand-in for Compose foundation's TargetedFlingBehavior under its shrunk name e_2: the real fling behavior.
package r

import androidx.compose.foundation.gestures.TargetedFlingBehavior

interface e_2 : TargetedFlingBehavior {
    class Of(val real: TargetedFlingBehavior) : e_2, TargetedFlingBehavior by real
}
