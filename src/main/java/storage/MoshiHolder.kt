package storage

import com.squareup.moshi.Moshi

/** The Sport-ID Moshi, for Room's type converters, which Room creates without arguments. */
object MoshiHolder {
    lateinit var moshi: Moshi
}
