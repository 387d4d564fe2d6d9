package io.zentetia.plankton.aspect

import java.io.File
import java.net.URLClassLoader
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The woven dependency guard (job 18) when an SDK is missing: the SDK's own classes are loaded
 * afresh by a class loader that hides one class of each checked list, as a game built without that
 * SDK would. No Android is needed, since a guarded method whose check fails never runs its body.
 */
class DependencyGuardTest {
    private fun sdkWithout(vararg hidden: String): ClassLoader {
        // Under surefire the test classes may be missing from java.class.path, so its own property
        // is read first.
        val classPath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
        val urls = classPath.split(File.pathSeparator).map { File(it).toURI().toURL() }.toTypedArray()
        // With the platform loader as parent the application loader is never asked, so SDK classes
        // and UnityPlayer load anew from urls instead of being shared with this test.
        return object : URLClassLoader(urls, ClassLoader.getPlatformClassLoader()) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (name in hidden) throw ClassNotFoundException(name) else super.loadClass(name, resolve)
        }
    }

    private fun call(loader: ClassLoader, className: String, method: String, vararg args: Any) {
        val target = loader.loadClass(className).getConstructor().newInstance()
        // Picks the method by name and argument count; single() fails if two overloads share both.
        target.javaClass.methods.single { it.name == method && it.parameterCount == args.size }.invoke(target, *args)
    }

    @Suppress("UNCHECKED_CAST")
    private fun gameHeard(loader: ClassLoader) =
        (loader.loadClass("com.unity3d.player.UnityPlayer").getField("sentMessages").get(null) as List<Array<String>>)
            .filter { it[1] != "OnLogReceived" }.map { it[1] to it[2] }

    @Test
    fun aMarkedMethodWithoutItsClassesDoesNotRunAndTheGameHearsItsMessage() {
        val loader = sdkWithout("com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings", "com.google.android.gms.games.Games")
        call(loader, "io.zentetia.plankton.analytics.PlanktonRemoteConfig", "fetchRemoteConfig", false)
        call(loader, "io.zentetia.plankton.injection.hilt.PlanktonPlayServices", "signIn")
        call(loader, "io.zentetia.plankton.injection.hilt.PlanktonPlayServices", "save", "slot", "data", "description")
        // Each guarded call that cannot run still answers the game: an empty message for the
        // fetch, "false" for sign-in and save.
        assertEquals(listOf("OnRemoteConfigFetchFailed" to "", "OnSignInResult" to "false", "OnSaveResult" to "false"),
            gameHeard(loader))
    }
}
