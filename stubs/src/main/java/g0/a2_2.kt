// Stand-in for Compose runtime's ProvidedValue under its shrunk name a2_2: wraps the real provided value that v_2.a hands to CompositionLocalProvider.
package g0

import androidx.compose.runtime.ProvidedValue

class a2_2(val real: ProvidedValue<*>)
