/*
 * Publishes a read-only LiveData flag that is true when the last value passed in was positive.
 */
package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object FlagHolder {

    private val mutableFlag = MutableLiveData<Boolean>()

    val flag : LiveData<Boolean> = mutableFlag

    fun setFlag(value: Int) {
        mutableFlag.value = value > 0
    }
}
