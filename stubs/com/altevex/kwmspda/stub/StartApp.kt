// Stand-in for the device that hosts the app: Robolectric runs it here. Started by build/start.sh, not by the
// tests: it starts the warehouse server stand-in, launches the login Activity, writes a PNG of the screen to
// target/screen.png and prints the texts it shows.
package com.altevex.kwmspda.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.altevex.kwmspda.LoginActivity
import com.altevex.kwmspda.retrofit.RetrofitHandler
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = WarehouseServer().start()
        RetrofitHandler.serverUrl = server.url
        println("Warehouse server stand-in at ${server.url}")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} written to ${png.absolutePath}; its texts:")
        printTexts(root)
        server.stop()
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.visibility == View.VISIBLE) {
            val shown = view.text.ifEmpty { view.hint?.let { "[$it]" } ?: "" }
            if (shown.isNotEmpty()) println("  $shown")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
