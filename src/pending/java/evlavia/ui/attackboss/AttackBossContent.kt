/*
 * Lays out the attack-boss screen inside scope. It takes the container, weaponControllBar and
 * weaponAreaGroup references from scope.k(), keeps three lists and three Boolean holders across
 * passes, and hands them to three coroutine effects. BossPanel is bound to container, and the
 * gauge, the weapon-card row, the boss layer and the dispose layer are all placed against
 * container. AnimatedWeaponFilter is laid out last. weapons is the shared queue: each
 * WeaponClickHandler adds to it on its animated path, and both effects and the filter receive it.
 */
package evlavia.ui.attackboss

import android.content.res.Configuration
import androidx.compose.ui.platform.i1_2
import androidx.compose.ui.platform.w0_2
import layout.constraint.h_2
import layout.constraint.n_2
import g0.d3_2
import g0.i0_2
import g0.j_2
import g0.m2_2
import g0.m_2
import g0.n1_2
import g0.q3_2
import g0.w_2
import evlavia.EvlaViaController
import evlavia.EvlaViaSource
import sydezo.AnimatedWeaponBean
import sydezo.AnimatedWeaponBoss
import sydezo.AnimatedWeaponDispose
import sydezo.AnimatedWeaponFilter

/**
 * onShowA and onShowB reach only BossPanel, and flags only feeds BossPanel's packed argument.
 * stateHolder only keys and feeds BossLayoutEffectCoroutine, and onExit runs only from the closing
 * hash check.
 */
class AttackBossContent(
    private val scope: n_2,
    private val helpersHashCode: Int,
    private val onExit: Function0<Unit>,
    private val source: EvlaViaSource?,
    private val controller: EvlaViaController,
    private val onShowA: Function0<Unit>,
    private val onShowB: Function0<Unit>,
    private val flags: Int,
    private val stateHolder: n1_2<*>
) : Function2<m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        // The body is skipped, leaving only composer.B(), when changed masked with 0xb equals
        // exactly 2 and composer.t() returns true. Example: changed 2 gives 2 xor 2 = 0, so it can
        // skip; changed 3 gives 1, so the body runs.
        if (((changed and 0xb) xor 2) == 0 && composer.t()) {
            composer.B()
        } else {
            // helpersHash is read before scope.g() and the reference lookups, and is compared with
            // scope.e() again at the very end.
            val helpersHash = scope.e()
            scope.g()
            val refs = scope.k()
            val container: h_2 = refs.a()
            val weaponControllBar: h_2 = refs.b()
            val weaponAreaGroup: h_2 = refs.c()
            // Each stored value below follows one pattern between composer.e and composer.N. It
            // takes composer.f(), and if that equals the emptyMarker sentinel, or a keyed
            // composer.Q call returns true, it builds a new object and passes it to composer.H.
            composer.e(-492369756)
            var rememberedWeapons = composer.f()
            val emptyMarker = m_2.a
            if (rememberedWeapons == emptyMarker.a()) {
                rememberedWeapons = d3_2.f<AnimatedWeaponBean>()
                composer.H(rememberedWeapons)
            }
            composer.N()
            // weapons, weaponsRemove and animateds have no keys, so the lists made by d3_2.f on
            // the first pass are the ones later passes and all the callbacks built over them
            // receive.
            val weapons = rememberedWeapons as p0.s_2<AnimatedWeaponBean>
            composer.e(-492369756)
            var rememberedRemove = composer.f()
            if (rememberedRemove == emptyMarker.a()) {
                rememberedRemove = d3_2.f<Any?>()
                composer.H(rememberedRemove)
            }
            composer.N()
            val weaponsRemove = rememberedRemove as p0.s_2<*>
            composer.e(-492369756)
            var rememberedAnimateds = composer.f()
            if (rememberedAnimateds == emptyMarker.a()) {
                rememberedAnimateds = d3_2.f<Any?>()
                composer.H(rememberedAnimateds)
            }
            composer.N()
            val animateds = rememberedAnimateds as p0.s_2<*>
            composer.e(1157296644)
            val animatedsChanged = composer.Q(animateds)
            var spawnEffect = composer.f()
            if (animatedsChanged || spawnEffect == emptyMarker.a()) {
                // AttackBossSpawnCoroutine is rebuilt only when composer.Q(animateds) returns
                // true. The same animateds list also goes to WeaponRemoveItem and
                // AnimatedWeaponDispose.
                spawnEffect = AttackBossSpawnCoroutine(animateds, null)
                composer.H(spawnEffect)
            }
            composer.N()
            i0_2.d(Unit, spawnEffect as AttackBossSpawnCoroutine, composer, 70)
            composer.e(-492369756)
            var rememberedExpand = composer.f()
            if (rememberedExpand == emptyMarker.a()) {
                // expandMenu, rewards and showFly all start as false from d3_2.j and, like the
                // lists, have no keys.
                rememberedExpand = d3_2.j<Boolean>(false, null, 2, null)
                composer.H(rememberedExpand)
            }
            composer.N()
            val expandMenu = rememberedExpand as n1_2<Boolean>
            // BossPanel is bound to container through ContainerConstraint.INSTANCE, so changing
            // that constraint also moves the gauge, card row, boss layer and dispose layer that
            // link to container.
            val panelModifier = scope.i(
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.m_2.h(androidx.compose.ui.e_2.a_5, 0f, 1, null),
                    0.9375f, false, 2, null
                ),
                container,
                ContainerConstraint.INSTANCE
            )
            // expandMenu is also wrapped in ToggleAction for AnimatedWeaponFilter, so BossPanel
            // and the filter share this one holder.
            val menuExpanded = WeaponLayoutHelper.isMenuExpanded(expandMenu)
            // The packed argument moves flags bits 4–9 up three places, keeps bits 13–15, and
            // moves bits 10–12 up six places; all other bits are dropped. Example: flags 0x10
            // gives 0x80, and flags 0x410 gives 0x10080.
            BossPanel(
                panelModifier, menuExpanded, source, controller, onShowA, onShowB, composer,
                ((flags shl 3) and 0x380) or ((flags shl 3) and 0x1c00) or (0xe000 and flags) or ((flags shl 6) and 0x70000),
                0
            )
            composer.e(-492369756)
            var rememberedRewards = composer.f()
            if (rememberedRewards == emptyMarker.a()) {
                rememberedRewards = d3_2.j<Boolean>(false, null, 2, null)
                composer.H(rememberedRewards)
            }
            composer.N()
            val rewards = rememberedRewards as n1_2<Boolean>
            composer.e(-492369756)
            var rememberedFly = composer.f()
            if (rememberedFly == emptyMarker.a()) {
                rememberedFly = d3_2.j<Boolean>(false, null, 2, null)
                composer.H(rememberedFly)
            }
            composer.N()
            val showFly = rememberedFly as n1_2<Boolean>
            composer.e(1618982084)
            // Using or rather than || makes every composer.Q call run on each pass, even after one
            // returns true. The same holds for the layout effect's keys and the eight handler
            // keys.
            val attackKeysChanged = composer.Q(weaponsRemove) or composer.Q(weapons) or composer.Q(showFly)
            var attackEffect = composer.f()
            if (attackKeysChanged || attackEffect == emptyMarker.a()) {
                attackEffect = AttackBossEffectCoroutine(weaponsRemove, weapons, showFly, null)
                composer.H(attackEffect)
            }
            composer.N()
            i0_2.d(Unit, attackEffect as AttackBossEffectCoroutine, composer, 70)
            composer.e(1618982084)
            val layoutKeysChanged = composer.Q(rewards) or composer.Q(weapons) or composer.Q(stateHolder)
            var layoutEffect = composer.f()
            if (layoutKeysChanged || layoutEffect == emptyMarker.a()) {
                layoutEffect = BossLayoutEffectCoroutine(rewards, weapons, stateHolder, null)
                composer.H(layoutEffect)
            }
            composer.N()
            i0_2.d(Unit, layoutEffect as BossLayoutEffectCoroutine, composer, 70)

            // animated, the first argument below, is true while WeaponLayoutHelper.isFlying reads
            // false from showFly. showFly is also handed to AttackBossEffectCoroutine.
            val animated = !WeaponLayoutHelper.isFlying(showFly)
            val enterTransition = n.r_2.r(null, 0f, 3, null)
            val exitTransition = n.r_2.t(null, 0f, 3, null)
            composer.e(1157296644)
            val containerChanged = composer.Q(container)
            var verticalConstraint = composer.f()
            if (containerChanged || verticalConstraint == emptyMarker.a()) {
                verticalConstraint = ParentVerticalConstraint(container)
                composer.H(verticalConstraint)
            }
            composer.N()
            // The gauge is bound to weaponAreaGroup and stretched over container by
            // ParentVerticalConstraint. Its content, AnimatedGaugeContent(rewards), is created
            // anew on each pass with the same number 1028819188 that it passes to o_2.V.
            n.i_2.d(
                animated,
                scope.i(androidx.compose.ui.e_2.a_5, weaponAreaGroup, verticalConstraint as ParentVerticalConstraint),
                enterTransition,
                exitTransition,
                null,
                n0.c_2.b(composer, 1028819188, true, AnimatedGaugeContent(rewards)) as Function3<n.j_2, m_2, Int, Unit>,
                composer,
                200064,
                16
            )
            composer.e(1157296644)
            val belowChanged = composer.Q(container)
            var belowConstraint = composer.f()
            if (belowChanged || belowConstraint == emptyMarker.a()) {
                // The card row is bound to weaponControllBar and centred horizontally against
                // container's bottom edge.
                belowConstraint = ConstrainBelowReference(container)
                composer.H(belowConstraint)
            }
            composer.N()
            val weaponsModifier = scope.i(
                androidx.compose.ui.e_2.a_5,
                weaponControllBar,
                belowConstraint as ConstrainBelowReference
            )
            val weaponsGroupArrangement = t.b_2.a.m(d2.h_2.l(15f))
            val weaponsGroupAlignment = r0.c_2.a.i()
            composer.e(693286680)
            val weaponsGroupMeasurePolicy = t.n0_2.a(weaponsGroupArrangement, weaponsGroupAlignment, composer, 54)
            composer.e(-1323940314)
            val compositeKeyHash = j_2.a(composer, 0)
            val localMap: w_2 = composer.E()
            val nodeFactory = l1.g_2.q0
            val nodeConstructor = nodeFactory.a()
            val rowContent = j1.x_2.c(weaponsModifier)
            if (composer.w() !is g0.f_2<*>) {
                j_2.c()
            }
            composer.s()
            if (composer.n()) {
                composer.S(nodeConstructor)
            } else {
                composer.G()
            }
            val updater = q3_2.a(composer)
            q3_2.c(updater, weaponsGroupMeasurePolicy, nodeFactory.e())
            q3_2.c(updater, localMap, nodeFactory.g())
            val setCompositeKeyHash = nodeFactory.b()
            if (updater.n() || updater.f() != compositeKeyHash) {
                updater.H(compositeKeyHash)
                updater.A(compositeKeyHash, setCompositeKeyHash)
            }
            rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = t.q0_2.a
            val configuration: Configuration = composer.I(androidx.compose.ui.platform.i0_2.f())
            // screenWidth, height and width come from configuration.screenWidthDp, 70f and 205f,
            // each passed through d2.h_2.l and u0. WeaponClickHandler receives them as offsetY,
            // offsetX and offsetZ.
            val screenWidth = composer.I(w0_2.d()).u0(d2.h_2.l(configuration.screenWidthDp.toFloat()))
            val height = composer.I(w0_2.d()).u0(d2.h_2.l(70f))
            val width = composer.I(w0_2.d()).u0(d2.h_2.l(205f))
            // left becomes the handler's animate flag, and right, read from LocalIsTopScene,
            // becomes its isTop flag.
            val left: Boolean = composer.I(i1_2.a())
            val right: Boolean = composer.I(LocalIsTopScene)
            val weaponList = source?.weapons
            composer.e(-689949715)
            if (weaponList != null) {
                val size = weaponList.size
                for (index in 0 until size) {
                    val item = weaponList[index]
                    // Each item's block starts here keyed by item.id and ends at composer.M()
                    // after its WeaponCard.
                    composer.r(-671780133, item.id)
                    composer.e(-492369756)
                    var rememberedPos = composer.f()
                    if (rememberedPos == emptyMarker.a()) {
                        // pos belongs to one item and starts as null. The same holder goes to both
                        // CoordinatesCapture and this item's WeaponClickHandler, which hand it to
                        // WeaponLayoutHelper's setter and getter.
                        rememberedPos = d3_2.j<j1.s_2?>(null, null, 2, null)
                        composer.H(rememberedPos)
                    }
                    composer.N()
                    val pos = rememberedPos as n1_2<j1.s_2?>
                    composer.e(1157296644)
                    val posChanged = composer.Q(pos)
                    var capture = composer.f()
                    if (posChanged || capture == emptyMarker.a()) {
                        capture = CoordinatesCapture(pos)
                        composer.H(capture)
                    }
                    composer.N()
                    // capture, a LayoutCoordinates callback, goes to
                    // androidx.compose.ui.layout.b_2.a to form the card's modifier.
                    val posModifier = androidx.compose.ui.layout.b_2.a(
                        androidx.compose.ui.e_2.a_5,
                        capture as CoordinatesCapture
                    )
                    val handlerKeys = arrayOf<Any?>(controller, pos, height, screenWidth, width, left, weapons, right)
                    composer.e(-568225417)
                    var handlerKeysChanged = false
                    // The bound 8 equals handlerKeys.size, so a key added to the array without
                    // raising the bound is never checked.
                    for (keyIndex in 0 until 8) {
                        handlerKeysChanged = handlerKeysChanged or composer.Q(handlerKeys[keyIndex])
                    }
                    var clickHandler = composer.f()
                    if (handlerKeysChanged || clickHandler == emptyMarker.a()) {
                        // Arguments map by position: height becomes offsetX, screenWidth offsetY,
                        // width offsetZ, left animate, weapons animatedWeapons and right isTop.
                        // Reordering them changes the click's origin, its target or which branch
                        // it takes.
                        clickHandler = WeaponClickHandler(controller, height, screenWidth, width, left, weapons, right, pos)
                        composer.H(clickHandler)
                    }
                    composer.N()
                    WeaponCard(posModifier, item, clickHandler as WeaponClickHandler, composer, 0, 0)
                    composer.M()
                }
            }
            // These five calls mirror, in reverse order, the composer.e calls with 693286680,
            // -1323940314, 2058660585 and -689949715 and the composer.s() between them, with
            // composer.O() standing against composer.s().
            composer.N()
            composer.N()
            composer.O()
            composer.N()
            composer.N()
            // The boss and dispose layers each get a fresh reference from scope.j() rather than
            // one from scope.k(). ParentCenterConstraint stretches the boss layer over container.
            val bossRef = scope.j()
            composer.e(1157296644)
            val centerChanged = composer.Q(container)
            var centerConstraint = composer.f()
            if (centerChanged || centerConstraint == emptyMarker.a()) {
                centerConstraint = ParentCenterConstraint(container)
                composer.H(centerConstraint)
            }
            composer.N()
            val effectBoss = scope.i(
                androidx.compose.ui.e_2.a_5,
                bossRef,
                centerConstraint as ParentCenterConstraint
            )
            composer.e(1157296644)
            val removeChanged = composer.Q(weaponsRemove)
            var removeAction = composer.f()
            if (removeChanged || removeAction == emptyMarker.a()) {
                removeAction = WeaponAttackerRemove(weaponsRemove)
                composer.H(removeAction)
            }
            composer.N()
            // weaponsRemove is shared by AttackBossEffectCoroutine, this layer, its
            // WeaponAttackerRemove callback and the AddAttackerConsumer given to
            // AnimatedWeaponFilter.
            AnimatedWeaponBoss(effectBoss, weaponsRemove, removeAction as WeaponAttackerRemove, composer, 48, 0)
            val disposeBase = androidx.compose.foundation.layout.m_2.h(
                androidx.compose.foundation.layout.m_2.i(androidx.compose.ui.e_2.a_5, d2.h_2.l(90f)),
                0f, 1, null
            )
            val disposeRef = scope.j()
            composer.e(1157296644)
            val bottomChanged = composer.Q(container)
            var bottomConstraint = composer.f()
            if (bottomChanged || bottomConstraint == emptyMarker.a()) {
                bottomConstraint = BottomBarConstraint(container)
                composer.H(bottomConstraint)
            }
            composer.N()
            val removalLayout = scope.i(disposeBase, disposeRef, bottomConstraint as BottomBarConstraint)
            composer.e(1157296644)
            val animatedsRemoveChanged = composer.Q(animateds)
            var removeItem = composer.f()
            if (animatedsRemoveChanged || removeItem == emptyMarker.a()) {
                removeItem = WeaponRemoveItem(animateds)
                composer.H(removeItem)
            }
            composer.N()
            AnimatedWeaponDispose(removalLayout, animateds, removeItem as WeaponRemoveItem, composer, 48, 0)
            composer.e(1157296644)
            val expandChanged = composer.Q(expandMenu)
            var toggleAction = composer.f()
            if (expandChanged || toggleAction == emptyMarker.a()) {
                toggleAction = ToggleAction(expandMenu)
                composer.H(toggleAction)
            }
            composer.N()
            composer.e(1157296644)
            val addChanged = composer.Q(weaponsRemove)
            var addAttacker = composer.f()
            if (addChanged || addAttacker == emptyMarker.a()) {
                addAttacker = AddAttackerConsumer(weaponsRemove)
                composer.H(addAttacker)
            }
            composer.N()
            composer.e(1157296644)
            val rewardChanged = composer.Q(weapons)
            var removeReward = composer.f()
            if (rewardChanged || removeReward == emptyMarker.a()) {
                removeReward = RemoveRewardConsumer(weapons)
                composer.H(removeReward)
            }
            composer.N()
            // AnimatedWeaponFilter receives weapons along with ToggleAction, AddAttackerConsumer
            // and RemoveRewardConsumer, each built over one of the shared holders.
            AnimatedWeaponFilter(
                weapons,
                toggleAction as ToggleAction,
                addAttacker as AddAttackerConsumer,
                removeReward as RemoveRewardConsumer,
                composer,
                6
            )
            // If scope.e() now differs from the value read at the start of the body, onExit is
            // invoked at the end of this pass, after all the content above has been laid out.
            if (scope.e() != helpersHash) {
                onExit.invoke()
            }
        }
    }
}
