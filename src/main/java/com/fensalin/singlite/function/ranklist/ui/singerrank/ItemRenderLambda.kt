/*
 * Renders TopThreeStair with the current user list and the click callback; the LazyItemScope
 * argument is never used.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.datacenter.bean.UserBean

class ItemRenderLambda(private val onClick: (Int) -> Unit, private val users: State<List<UserBean>>) {
  @Composable
  fun renderItem(item: LazyItemScope): Unit {
    // Reading users.value inside the composable subscribes this item to the State, so a new list
    // recomposes it; the fixed 110dp top padding sets its vertical offset.
    TopThreeStair(Modifier.padding(top = 110.dp), users.value, onClick);
  }
}
