package com.alrozo.flowers

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrozo.flowers.data.CartManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shop.ShopServer

/**
 * Starts MainActivity the way the app starts, against the stub shop server, signed in as its user.
 */
abstract class AppTest {

    companion object {
        const val USER_UID = "demo-user-uid"

        val server: ShopServer by lazy {
            ShopServer().start().also { System.setProperty("shop.baseUrl", it.url) }
        }
    }

    private var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    /** What would have crashed the app: exceptions that reach the main thread uncaught. */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun signIn() {
        server.reset()
        System.setProperty(FirebaseAuth.UID_SETTING, USER_UID)
        CartManager.clearCart()
        CartManager.clearCheckout()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        settle()
        crashes.toList().also { crashes.clear() }.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** What the system does on a configuration change: the activity and its fragments are recreated. */
    fun recreate() {
        controller!!.recreate()
        settle()
    }

    /** Reseeds the stub server with its seed data as changed by [edit]. */
    fun seed(edit: (JsonObject) -> Unit) {
        val data = JsonParser.parseString(File("stubs/shop/shop-data.json").readText()).asJsonObject
        edit(data)
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server.reset(file)
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { list(R.id.rvProductsTop)?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    /** Runs the main looper (coroutines, Retrofit answers, frames) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets a tap's work (animations, posted tasks, local requests) run for about half a second. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    fun fragment(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun <T : View> view(id: Int): T? = fragment()?.view?.findViewById(id)

    fun list(id: Int): RecyclerView? = view(id)

    fun shown(id: Int) = view<View>(id)?.isShown == true

    /** Item [position] of a list, laid out with all its items. */
    fun item(listId: Int, position: Int): View {
        val rv = list(listId)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapItem(listId: Int, position: Int) {
        item(listId, position).performClick()
        settle()
    }

    fun tap(id: Int) {
        view<View>(id)!!.performClick()
        settle()
    }

    /** What a pull on the SwipeRefreshLayout [id] does. */
    fun pullToRefresh(id: Int) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view<SwipeRefreshLayout>(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    inline fun <reified T : Fragment> waitFor(): T {
        waitUntil { fragment() is T && fragment()!!.view != null }
        return fragment() as T
    }
}
