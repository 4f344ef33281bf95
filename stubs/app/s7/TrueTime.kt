// Stand-in for TrueTime (com.instacart.truetime, not served): one SNTP query whose result the disk cache keeps.
package s7

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class TrueTime private constructor() {
    /** The system property ntp_host, when set, replaces it (tests and local runs). */
    var ntpHost = "1.us.pool.ntp.org"

    fun initialize() {
        val host = System.getProperty("ntp_host") ?: ntpHost
        DatagramSocket().use { socket ->
            socket.soTimeout = connectionTimeoutMillis
            socket.connect(InetAddress.getByName(host), 123)
            val buffer = ByteArray(48)
            buffer[0] = 0x1B // no leap warning, version 3, client mode
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimestamp(buffer, 40, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size))
            // The reply is used without the checks TrueTime makes on it (leap indicator, mode,
            // stratum, root delay and dispersion), which throw there.
            socket.receive(DatagramPacket(buffer, buffer.size))
            val responseTicks = SystemClock.elapsedRealtime()
            val responseTime = requestTime + (responseTicks - requestTicks)
            val offset = ((readTimestamp(buffer, 32) - readTimestamp(buffer, 24)) +
                (readTimestamp(buffer, 40) - responseTime)) / 2
            diskCache.cacheInterface?.save(responseTime + offset, responseTicks)
        }
    }

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) {
            seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
            fraction = (fraction shl 8) or (buffer[offset + 4 + i].toLong() and 0xFF)
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L
    }

    private fun writeTimestamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000 + NTP_EPOCH_OFFSET
        val fraction = time % 1000 * 0x100000000L / 1000
        for (i in 0 until 4) {
            buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    class DiskCache {
        var cacheInterface: SharedPreferenceCache? = null
    }

    companion object {
        /** Seconds from 1900 (NTP) to 1970 (Unix). */
        private const val NTP_EPOCH_OFFSET = 2208988800L

        val instance = TrueTime()
        val diskCache = DiskCache()
        var connectionTimeoutMillis = 30_000
    }
}
