/*
 * Builds a separate Koin application from the repository and SportId modules against a local login
 * server. It checks that a login with the right password returns the user and stores the token,
 * and that a wrong password returns an error and stores nothing. Preferences, Moshi and the config
 * are set up before the container is built.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.repository.SportRepository
import auth.storedAuthToken
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import dependency.SportIdDependency
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PreferencesHolder
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdContainerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private lateinit var repository: SportRepository

    @Before
    fun startContainer() {
        // The server tells the passwords apart only by a substring of the raw body, so other
        // fields and their order don't matter, but the JSON must have no space around that colon.
        server.createContext("/login") { exchange ->
            val known = "\"password\":\"secret\"" in exchange.requestBody.reader().readText()
            val body = if (known) """{"data":$USER_TOKEN}""" else """{"message":"Wrong email or password","code":401}"""
            // The length is counted in chars, which equals the byte count here because both bodies
            // are ASCII.
            exchange.sendResponseHeaders(if (known) 200 else 401, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        PreferencesHolder.defaultPreferences = app.getSharedPreferences("auth", Context.MODE_PRIVATE)
        PreferencesHolder.moshi = Moshi.Builder().build()
        // Implements SportIdDependency by a dynamic proxy: getSportIdBaseUrl gives the server's
        // address and every other method returns null, which throws if that method has a primitive
        // return type.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SportIdDependency::class.java)) { _, method, _ ->
            if (method.name == "getSportIdBaseUrl") "http://127.0.0.1:${server.address.port}/" else null
        } as SportIdDependency
        // A KoinApplication of its own rather than the global context, so stop() can close it
        // after each test.
        val koinApp = KoinApplication.init().androidContext(app)
        koinApp.modules(module(moduleDeclaration = RepositoryModule(config)), *SportIdModules.modules.toTypedArray())
        SportIdKoinHolder.koinApp = koinApp
        repository = koinApp.koin.get()
    }

    @After
    fun stop() {
        server.stop(0)
        SportIdKoinHolder.koinApp?.close()
    }

    @Test
    fun loginReturnsTheUserTokenAndStoresTheToken() = runBlocking {
        val result = repository.login("bo@example.com", "secret")

        assertEquals(Status.SUCCESS, result.status)
        assertEquals("Bo", result.data!!.user.firstName)
        // The stored pair is the fixture's api_token, read back after the login.
        assertEquals(AuthToken("abc", "def"), storedAuthToken())
    }

    @Test
    fun aWrongPasswordFails() = runBlocking {
        val result = repository.login("bo@example.com", "wrong")

        assertEquals(Status.ERROR, result.status)
        assertNull(result.data)
        // A failed login must leave no token behind.
        assertNull(storedAuthToken())
    }

    private companion object {
        /**
         * The line breaks fall between JSON tokens, so the payload still parses.
         */
        const val USER_TOKEN = """{"api_token":{"first":"abc","second":"def"},"user":{"id":9,"first_name":"Bo",
            "last_name":"Li","date_of_birth":"1990-02-03T00:00:00Z","email":"bo@example.com","country":"NLD",
            "gender":"MALE","avatar":{},"age":34}}"""
    }
}
