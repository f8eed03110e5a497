@file:JvmName("LiveDataForms")

package app.common

import androidx.lifecycle.MutableLiveData

// The Kotlin form of LiveDataExtKt.refresh that Kotlin callers use.
fun <T> MutableLiveData<T>.refresh() = LiveDataExtKt.refresh(this)
