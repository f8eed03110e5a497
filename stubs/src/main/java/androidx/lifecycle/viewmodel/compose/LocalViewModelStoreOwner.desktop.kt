// Stand-in for lifecycle-viewmodel-compose-desktop's host-default key, which Compose UI desktop's host-default lookup names (the owner itself comes from LocalViewModelStoreOwner here).
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.HostDefaultKey
import androidx.lifecycle.ViewModelStoreOwner

val ViewModelStoreOwnerHostDefaultKey: HostDefaultKey<ViewModelStoreOwner?> = object : HostDefaultKey<ViewModelStoreOwner?> {}
