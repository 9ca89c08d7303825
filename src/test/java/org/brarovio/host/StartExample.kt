package org.brarovio.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.brarovio.vpn.ComposeActivity
import org.brarovio.vpn.MainActivity
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers

/**
 * Starts the app under Robolectric as a device would and, once each step has settled, writes what
 * it shows to target/start/: the visible texts of the activity on top and a PNG of its windows. It
 * plays the host's part: the installed apps, the tunnel (ShadowVpnServiceBuilder), the user's VPN
 * consent and taps.
 *
 * -Dscreen=Main (default) starts MainActivity; a destination name (AppRouting, AppDetail:PACKAGE,
 * ...) starts ComposeActivity there. -Dsteps="Connect|Configure|type:TEXT|switch:N|back" taps texts,
 * types into the focused field, flips the Nth switch or goes back, one step after the other. -Dorientation=land turns the
 * device. -DbridgeUrl=URL points the bridge bot at a server. -DprivateDns=HOST turns on the device's
 * private DNS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnServiceBuilder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        System.getProperty("orientation")?.let { RuntimeEnvironment.setQualifiers("+$it") }
        System.getProperty("bridgeUrl")?.let { PreferenceHelper(app).bridgeDistributionUrl = it }
        System.getProperty("privateDns")?.let { setPrivateDns(it) }
        ShadowVpnService.setPrepareResult(null)
        installSampleApps(app)

        val screen = System.getProperty("screen") ?: "Main"
        launch(intentFor(screen))
        settle()
        show("0-start")
        System.getProperty("steps")?.split("|")?.filter { it.isNotBlank() }?.forEachIndexed { index, step ->
            when {
                step == "back" -> (currentActivity() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                step.startsWith("switch:") -> flip(step.removePrefix("switch:").toInt())
                step.startsWith("type:") -> compose.onNode(hasSetTextAction()).performTextInput(step.removePrefix("type:").replace("\\n", "\n"))
                else -> tap(step)
            }
            settle()
            show("${index + 1}-${step.take(20).replace(Regex("[^A-Za-z0-9]"), "_")}")
        }
    }

    /** The device's private DNS setting: the host name it enforces. */
    private fun setPrivateDns(hostName: String) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val properties = LinkProperties()
        ReflectionHelpers.callInstanceMethod<Any>(
            properties, "setPrivateDnsServerName", ReflectionHelpers.ClassParameter.from(String::class.java, hostName),
        )
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, properties)
    }

    private val services = mutableMapOf<String, ServiceController<out Service>>()

    /** Runs the services the app started, as the system would, each in one instance; true when there were any. */
    private fun runStartedServices(): Boolean {
        var started = false
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return started
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            services.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }.withIntent(intent).startCommand(0, 1)
            started = true
        }
    }

    /** Starts the activity the app started, as the system would; true when there was one. */
    private fun launchStartedActivity(): Boolean =
        shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { launch(it); true } ?: false

    private fun intentFor(screen: String): Intent {
        if (screen == "Main") return Intent(app, MainActivity::class.java)
        val destination: Destination = if (screen.startsWith("AppDetail:")) {
            Destination.AppDetail(screen.substringAfter(':'))
        } else {
            json.decodeFromString("{\"type\":\"org.brarovio.vpn.ui.navigation.Destination.$screen\"}")
        }
        return Intent(app, ComposeActivity::class.java).putExtra("SCREEN", json.encodeToString(destination))
    }

    private val activities = mutableListOf<Activity>()

    private fun launch(intent: Intent) {
        ActivityScenario.launch<Activity>(intent).onActivity { activities += it }
    }

    /**
     * Runs the app until the screen has settled: the services and activities it started are
     * started, no coroutine worker (Dispatchers.IO and Default) is running a task, and the main
     * looper and Compose are idle, three rounds in a row (at most 30 seconds).
     */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 30_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            // Compose waits two seconds for a composition where there is none.
            if (currentActivity() is ComposeActivity) runCatching { compose.waitForIdle() }
            val started = runStartedServices() or launchStartedActivity()
            quiet = if (started || backgroundBusy() || !shadowOf(Looper.getMainLooper()).isIdle) 0 else quiet + 1
            Thread.sleep(10)
        }
    }

    /** Whether a coroutine worker thread is doing anything but waiting for a task. */
    private fun backgroundBusy() = Thread.getAllStackTraces().any { (thread, stack) ->
        thread.name.startsWith("DefaultDispatcher-worker") && stack.none { it.methodName == "park" && it.className.endsWith("CoroutineScheduler\$Worker") }
    }

    /** Flips the Nth switch: a view's, or a Compose one's where the screen has no switch views. */
    private fun flip(index: Int) {
        val switches = mutableListOf<View>()
        fun collect(view: View) {
            if (view is android.widget.CompoundButton && view.isShown) switches += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        currentActivity()?.window?.decorView?.let(::collect)
        if (switches.isNotEmpty()) switches[index].performClick() else compose.onAllNodes(isToggleable())[index].performClick()
    }

    /** Taps the view or Compose node that shows the text. */
    private fun tap(text: String) {
        val view = currentActivity()?.window?.decorView?.let { findView(it, text) }
        if (view != null) {
            (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        } else {
            val matcher = hasText(text) or hasContentDescription(text)
            if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher)
            }
            val node = compose.onAllNodes(matcher).onFirst()
            runCatching { node.performScrollTo() }
            node.performClick()
        }
    }

    /** The activity on top: the last one started that has not finished. */
    private fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    /** The windows that show: the top activity's own and the dialogs and popups above it, top one last. */
    private fun windows(activity: Activity): List<View> {
        val views = WindowManagerGlobal.getInstance().windowViews
        val others = activities.filter { it !== activity }.map { it.window.decorView }
        return views.drop(views.indexOf(activity.window.decorView).coerceAtLeast(0)).filter { it !in others && it.isShown }
    }

    /** Writes the visible texts and a picture of the windows that show. */
    private fun show(name: String) {
        val activity = currentActivity() ?: return
        val windows = windows(activity)
        val texts = mutableListOf<String>()
        windows.forEach { collectTexts(it, texts) }
        val title = activity.javaClass.simpleName + if (activity.isFinishing) " (all closed)" else ""
        File(out, "$name.txt").writeText(title + "\n" + texts.joinToString("\n") + "\n")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            // Placed as the window manager places it: by its gravity and offsets within the screen.
            val params = window.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
            if (window !== root && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, root.width, root.height), params.x, params.y, frame)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name ($title)\n" + texts.joinToString("\n"))
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is RootForTest) collectTexts(view.semanticsOwner.rootSemanticsNode, texts)
        if (view is TextView && view.text.isNotBlank() && view.width > 0 && view.height > 0) texts += view.text.toString()
        if (view !is TextView && !view.contentDescription.isNullOrBlank()) texts += "(${view.contentDescription})"
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
        node.children.forEach { collectTexts(it, texts) }
    }

    companion object {
        /** The apps the host device has installed. */
        val SAMPLE_APPS = listOf(
            Triple("org.example.chat", "Chat", ApplicationInfo.CATEGORY_SOCIAL),
            Triple("org.example.forum", "Forum", ApplicationInfo.CATEGORY_SOCIAL),
            Triple("org.example.maps", "Maps", ApplicationInfo.CATEGORY_MAPS),
        )

        /** The shown view that displays the text or has it as its description. */
        fun findView(view: View, text: String): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view.contentDescription?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), text) }
            else -> null
        }

        fun installSampleApps(app: Application) {
            SAMPLE_APPS.forEachIndexed { index, (packageName, label, category) -> install(app, packageName, label, category, 10_100 + index) }
        }

        fun install(app: Application, packageName: String, label: String, category: Int, uid: Int) {
            shadowOf(app.packageManager).installPackage(
                PackageInfo().apply {
                    this.packageName = packageName
                    requestedPermissions = arrayOf(Manifest.permission.INTERNET)
                    applicationInfo = ApplicationInfo().apply {
                        this.packageName = packageName
                        nonLocalizedLabel = label
                        this.category = category
                        this.uid = uid
                    }
                },
            )
        }
    }
}
