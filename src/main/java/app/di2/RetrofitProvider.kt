/*
 * Koin definition that builds the Retrofit client for the sport_id API. It resolves the sport_id
 * Moshi, adds AuthInterceptor and TokenAuthenticator to an OkHttp client, and takes the base URL
 * from the registered SportIdDependency.
 */
package app.di2

import auth.AuthInterceptor
import auth.TokenAuthenticator
import com.squareup.moshi.Moshi
import converter.ApiConverterFactory
import dependency.SportIdDependency
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitProvider: Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Retrofit {
        val moshi = p1.get<Moshi>(qualifier = qualifier("sport_id"), parameters = null)

        // Set up the OkHttp client with the auth interceptor and authenticator
        val okHttpClient = OkHttpClient()
        val clientBuilder = okHttpClient.newBuilder().run {
            addInterceptor(AuthInterceptor())
            // OkHttp calls the authenticator when a response asks for authentication, such as a
            // 401.
            authenticator(TokenAuthenticator())
        }

        return Retrofit.Builder()
            .client(clientBuilder.build())
            .addConverterFactory(ApiConverterFactory(moshi, 1))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(p1.get<SportIdDependency>().sportIdBaseUrl)
            .build()
    }
}
