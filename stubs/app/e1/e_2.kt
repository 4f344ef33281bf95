// Stand-in for an obfuscated database type of the first commit: only mapping kinds that nothing uses cast to it.
package e1

interface e_2 {
    fun z(): Any?
    fun s0(): Any?
}
