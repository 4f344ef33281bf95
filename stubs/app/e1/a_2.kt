// Stand-in for an obfuscated database type of the first commit: only mapping kinds that nothing uses cast to it.
package e1

interface a_2 {
    fun s(sql: String)
    fun n(): Any?
    fun a0(): Any?
    fun P(): Any?
    fun N(): Any?
}
