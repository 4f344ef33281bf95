/*
 * Gender values, each with a display string resource; key is the constant's name, so FEMALE's key
 * is "FEMALE".
 */
package nu.veldezo.shared.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A person's gender. */
enum class Gender(@StringRes val translatedName: Int) {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
    UNKNOWN(R.string.gender_unknown);

    val key: String
        get() = name
}
