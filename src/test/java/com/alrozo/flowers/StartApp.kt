/*
 * main runs the start test through JUnitCore and exits with 0 on success or 1 on failure, printing
 * each failure's trace. start passes the server's address and the user id to the app through
 * system properties, which it sets before MainActivity is built. It then lets the screen load and
 * draws the decor view into a bitmap, which the 400 by 800 dp xhdpi qualifiers make 800 by 1600
 * pixels, at two pixels per dp.
 */
package com.alrozo.flowers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.google.firebase.auth.FirebaseAuth
import shop.ShopServer

/**
 * The host's part of a start (README: mvn test-compile exec:exec@start): starts the stub shop server,
 * signs in as its user, launches MainActivity through Robolectric and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = ShopServer().start()
        println("Stub shop server on ${server.url}")
        System.setProperty("shop.baseUrl", server.url)
        // start.uid, if given, replaces the default user id.
        System.setProperty(FirebaseAuth.UID_SETTING, System.getProperty("start.uid", "demo-user-uid"))

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        // Lets the first screen load its data from the server
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/home.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // An optional first argument sets the PNG path, which start reads back as start.png.
            args.firstOrNull()?.let { System.setProperty("start.png", it) }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
