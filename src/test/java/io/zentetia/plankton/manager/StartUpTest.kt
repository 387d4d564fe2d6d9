package io.zentetia.plankton.manager

import dagger.hilt.EntryPoints
import io.zentetia.plankton.ApiKeys
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun startUpRunsToTheEndAgainstTheBackend() {
        TestHost.startGameActivity()
        TestHost.startSdk()
        val core = EntryPoints.get(ApiKeys.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java).coreManager()
        TestHost.waitUntil { core.isInitialized && backend.count("/api/play/log/new") > 0 }
        assertTrue(backend.count("/open/time") >= 1)
    }
}
