package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.b0_2

object FlagHolder {

    private val mutableFlag = b0_2<Boolean>()

    val flag : LiveData<Boolean> = mutableFlag

    /**
     * Any positive value sets the flag to true; zero and negatives set it to false.
     */
    fun setFlag(value: Int) {
        mutableFlag.m(value > 0)
    }
}
