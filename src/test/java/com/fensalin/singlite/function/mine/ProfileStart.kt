package com.fensalin.singlite.function.mine

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.mine.edit.EditDataActivity
import com.fensalin.singlite.function.mine.edit.EditDataViewModel
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.graphics.Bitmap
import app.billing.AlbumPhotoUploader
import com.fensalin.singlite.deprecate.utils.FileUtil
import java.io.File
import androidx.compose.ui.platform.ComposeView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.repo.LoginRepository
import app.user.repo.UserDataCenter
import car.cache.MallApi
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The profile tests' start (tests are `@LazyApplication(LazyLoad.ON)`): the server stand-in, the application, the
 * launcher (a screen opened before it makes the app restart itself), then a third-party sign-in of [account] through
 * the app's LoginRepository. Tests of one run share the process, the server and the app's singletons, so each test
 * signs in an account of its own and reads the server's log only from a mark it took.
 */
object ProfileStart {

    fun startSignedIn(account: String): Application {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The launcher signs a guest in first; a sign-in sent meanwhile would be cancelled by it (one login run at a time).
        waitFor { App.isLogin() && !LoginRepository.getInstance().loginRunningState.value }
        // Signed in when the app's login run answers this third-party sign-in (type 3) with success and the app's user is its uid.
        val uid = AtomicInteger()
        val watch = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            uid.set(LoginRepository.getInstance().tipState.first { it.isSuccess && it.loginType == 3 }.dto!!.uid)
        }
        LoginRepository.getInstance().sendLoginRequest(account, "fb-token", 3)
        waitFor { uid.get() != 0 && App.isLogin() && App.getInstance().userId == uid.get() }
        watch.cancel()
        check(uid.get() != 0 && App.getInstance().userId == uid.get()) { "not signed in: " + server.AppServer.log() }
        // and stored as the app's user (the settings store's edit runs on the main thread; left queued, it holds the store up)
        waitFor { UserDataCenter.getInstance().myUidFlow.value == uid.get() }
        return app
    }

    /** The mall's buy-for-myself confirmation: store item [storeItemId], 7 days, one, paid in coins; waits for the server's answer. */
    fun buyForSelf(storeItemId: Int) {
        val bought = mark()
        MallApi.getInstance().buyItemForSelf(storeItemId, 7, 0, 1, 0)
        waitFor { answered(bought, "store.buyItem") }
    }

    /** A mark in the server's log: [since] gives the lines logged after it. */
    fun mark(): Int = server.AppServer.log().size

    fun since(mark: Int): List<String> = server.AppServer.log().let { it.subList(minOf(mark, it.size), it.size) }

    /** Whether the server answered [action] with 200 after [mark]. */
    fun answered(mark: Int, action: String): Boolean = since(mark).any { it.contains("action=$action -> 200") }

    /** Runs the main looper and lets the app's requests reach the server until [done], for up to [ms]. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms * start.AppStart.BUSY
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The Compose nodes under [root], as accessibility reads them (text, bounds, clickable), each with its ComposeView. */
    fun composeNodes(root: View): List<Pair<View, AccessibilityNodeInfo>> {
        val out = mutableListOf<Pair<View, AccessibilityNodeInfo>>()
        find(root) { view ->
            if (view is ComposeView) view.accessibilityNodeProvider?.findAccessibilityNodeInfosByText("", AccessibilityNodeProvider.HOST_VIEW_ID)?.forEach { out += view to it }
            false
        }
        return out
    }

    /** [account] signed in, then its edit-data screen opened from the mine tab, once the screen shows that account's user. */
    fun openEditDataSignedIn(account: String): Pair<EditDataActivity, EditDataViewModel> {
        val app = startSignedIn(account)
        val uid = App.getInstance().userId
        val page = openEditData(app)
        val model = ViewModelProvider(page)[EditDataViewModel::class.java]
        waitFor { model.uiState.value?.uid == uid }
        check(model.uiState.value?.uid == uid) { "edit data shows ${model.uiState.value?.uid}, not the signed-in $uid" }
        return page to model
    }

    /** Clicks, as accessibility does, the first Compose node under [root] whose text holds [text]; false when none shows it. */
    fun tapText(root: View, text: String): Boolean =
        composeNodes(root).firstOrNull { it.second.text?.contains(text, ignoreCase = true) == true }?.let { tap(it.first, it.second) } ?: false

    /** Clicks [node] of [view]'s Compose content as accessibility does (its semantics click: the app's own onClick). */
    fun tap(view: View, node: AccessibilityNodeInfo): Boolean = act(view, node, AccessibilityNodeInfo.ACTION_CLICK)

    /** Scrolls [node] (a list or pager) of [view]'s Compose content one step on, as accessibility does. */
    fun scrollForward(view: View, node: AccessibilityNodeInfo): Boolean = act(view, node, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)

    private fun act(view: View, node: AccessibilityNodeInfo, action: Int): Boolean {
        val done = view.accessibilityNodeProvider!!.performAction(node.extras.getInt("androidx.compose.ui.semantics.id"), action, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return done
    }

    /** The picture cells a Compose grid under [root] shows (clickable squares of at least 64 px, no text: larger than a 50 px icon button), in reading order. */
    fun pictureCells(root: View): List<Pair<View, AccessibilityNodeInfo>> =
        composeNodes(root).filter { (_, node) ->
            val r = Rect().also { node.getBoundsInScreen(it) }
            node.isClickable && node.text.isNullOrEmpty() && r.width() >= 64 && Math.abs(r.width() - r.height()) <= 2
        }.sortedWith(compareBy({ Rect().also { r -> it.second.getBoundsInScreen(r) }.top }, { Rect().also { r -> it.second.getBoundsInScreen(r) }.left }))

    /** The mine tab's edit data button: the screen it starts (EditDataActivity), opened. */
    fun openEditData(app: Application): EditDataActivity {
        val edit = openFromMineTab(openMineTab().get(), app.getString(R.string.mine_edit_data))
        check(edit.component?.className == EditDataActivity::class.java.name) { "the mine tab's edit button opened $edit" }
        return Robolectric.buildActivity(EditDataActivity::class.java, edit).setup().get()
    }

    /** MainActivity as the launcher opens it, on its mine tab (the fourth) once the tab shows the signed-in user. */
    fun openMineTab(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<ViewPager2>(R.id.vp)!!.setCurrentItem(3, false)
        waitFor { mineTab(main.get())?.view != null }
        val model = ViewModelProvider(mineTab(main.get())!!)[MineViewModel::class.java]
        waitFor { model.uiState.value.userBean?.uid == App.getInstance().userId }
        // and once the tab shows that user's name, as a user waits for it
        val nick = model.uiState.value.userBean?.nick.orEmpty()
        waitFor { composeNodes(mineTab(main.get())!!.requireView()).any { it.second.text?.contains(nick) == true } }
        return main
    }

    fun mineTab(main: MainActivity): MineFragment? = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()

    /** Taps the item of [main]'s mine tab that shows [text]: the screen it starts. */
    fun openFromMineTab(main: MainActivity, text: String): Intent {
        val mine = mineTab(main)!!.requireView()
        while (shadowOf(main.application).nextStartedActivity != null) Unit // what the launcher and MainActivity started before
        check(tapText(mine, text)) { "no '$text' on the mine tab: " + composeNodes(mine).map { it.second.text } }
        var started: Intent? = null
        waitFor { started = shadowOf(main.application).nextStartedActivity; started != null }
        return checkNotNull(started) { "'$text' on the mine tab opened nothing" }
    }

    /** Puts a picture where the app's crop leaves the album's (crop_photo.jpg) and uploads it as the album does (AlbumPhotoUploader). */
    fun uploadAlbumPhoto() {
        File(FileUtil.photoPath()).mkdirs()
        File(FileUtil.photoPath(), "crop_photo.jpg").outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val sent = mark()
        AlbumPhotoUploader().upload()
        waitFor { answered(sent, "UploadAlbumPhoto") }
    }

    /** Whether a user can see [view] now (AppStart.shown passes: shown, not 0 in size, inside its window). */
    fun shows(view: View?): Boolean = start.AppStart.seen(view)

    /** The texts a user can see in a view tree, each read as a user reads it (AppStart.read). */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        find(view) { if (it is TextView && it.isShown && it.text.isNotEmpty() && shows(it)) out += start.AppStart.read(it); false }
        return out
    }
}
