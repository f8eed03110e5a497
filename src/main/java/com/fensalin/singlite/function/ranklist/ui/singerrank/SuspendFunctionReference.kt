package com.fensalin.singlite.function.ranklist.ui.singerrank

// Adapts a plain action to a suspend function
class SuspendFunctionReference(private val action: () -> Unit) : suspend () -> Unit {
  override suspend fun invoke() {
    // Runs the action directly; it never suspends or changes the coroutine context.
    action();
  }
}
