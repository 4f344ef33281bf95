package fa

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object f0_2 {
    @JvmStatic
    fun i(time: ZonedDateTime): String = time.format(DateTimeFormatter.ofPattern("HH:mm"))
}
