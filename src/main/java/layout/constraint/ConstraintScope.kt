/*
 * Collects constraint and chain instructions as deferred actions, then replays them onto a
 * ConstraintLayout State in applyState, in the order they were added. Chain helpers get ids from a
 * counter starting at 1000, and a running hash is updated for each chain. reset clears the actions
 * and restores both the counter and the hash.
 */
package layout.constraint

import androidx.constraintlayout.core.state.State
import androidx.constraintlayout.core.state.helpers.VerticalChainReference
import androidx.constraintlayout.compose.State as ConstraintState

abstract class ConstraintScope{
    var hash = 0
        private set

    protected val stateActions = mutableListOf<ConstraintState.() -> Unit>()

    private val idBase = 1000
    private var nextId = idBase
    private fun allocateId() = nextId++

    private fun mixHash(value: Int) {
        // Example: from 0, mixing 17 gives 17, then mixing 5 gives 17 * 1009 + 5 = 17158.
        hash = (hash * 1009 + value) % 1_000_000_007
    }

    fun applyState(state: ConstraintState) {
        stateActions.forEach { action -> state.action() }
    }

    fun constrain(ref: ConstraintReference, constrainBlock: ConstraintBuilder.() -> Unit): ConstraintBuilder {
        val builder = ConstraintBuilder(ref.id)
        builder.constrainBlock()
        // The builder's actions are appended after any already queued, and the hash is left
        // unchanged.
        stateActions.addAll(builder.constraints)
        return builder
    }

    fun createChain(
        vararg elements: ConstrainedReference,
        chainStyle: ChainStyle
    ): ConstraintReference {
        val ref = allocateId()
        // Runs only when applyState is called. When a bias is set it reads elements[0], so at
        // least one element is needed in that case.
        stateActions.add { val chain = helper(ref, State.Helper.VERTICAL_CHAIN) as VerticalChainReference
            chain.add(*elements.map { it.id }.toTypedArray())
            chain.style(chainStyle.style)
            chain.apply()

            // Apply bias on the first element when one is set.
            if(chainStyle.bias != null) {
                constraints(elements[0].id).verticalBias(chainStyle.bias!!)
            }}

        mixHash(17)  // base value for chain
        elements.forEach { mixHash(it.hashCode()) }
        mixHash(chainStyle.hashCode())

        return ConstraintReference(ref)
    }


    open fun  reset() {
        stateActions.clear()
        nextId = idBase
        hash = 0
    }

    data class VerticalAnchor(
        val id: Any,
        val index: Int
    )
    data class HorizontalAnchor(
        val id: Any,
        val index: Int
    )
    data class BaselineAnchor(
        private val id: Any
    )
}
