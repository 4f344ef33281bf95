package pe

import com.squareup.moshi.Moshi

/** The Moshi registered in the global Koin container. */
object MoshiHolder {
    lateinit var moshi: Moshi
}
