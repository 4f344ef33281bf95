/*
 * Checks that the app's globally started Koin graph yields an EventRepository that fetches event
 * 42 over HTTP and stores it in the database. A JDK HttpServer on a free local port records each
 * request's path and X-Api-Key header and answers every path with the same JSON event. Its address
 * goes out through the api_base_url system property, which is cleared after each test.
 */
package app.di

import app.config.ConfigValues
import app.repository.EventRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = mutableListOf<Pair<String, String?>>()

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.path to exchange.requestHeaders.getFirst("X-Api-Key")
            val body = """{"id": 42, "name": "City run", "sports": ["running"]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The body is always the event, but only paths ending in /events/42 get 200; any other
            // request gets 404 and also breaks the exact requests check below.
            exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("/events/42")) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("api_base_url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("api_base_url")
    }

    @Test
    fun globalModulesResolveTheEventRepositoryAgainstTheApi() {
        // Uses the Koin instance already started globally; the test starts none itself.
        val koin = GlobalContext.get()

        val result = runBlocking { koin.get<EventRepository>().retrieveEvent(42) }

        assertEquals(Status.SUCCESS, result.status)
        assertEquals(42L, result.data?.id)
        assertEquals(listOf(Sport.RUNNING), result.data?.sports)
        val config = ConfigValues(koin.get())
        // Exactly one call, on the versioned path and with the configured API key.
        assertEquals(listOf("/v${config.apiVersion}/events/42" to config.apiKey), requests)
        // The fetched event must also be in the events table, with its sports stored as JSON text.
        koin.get<EventDatabase>().openHelper.readableDatabase.query("SELECT id, sports FROM events").use {
            assertTrue(it.moveToFirst())
            assertEquals(42L, it.getLong(0))
            assertEquals("[\"running\"]", it.getString(1))
        }
    }
}
