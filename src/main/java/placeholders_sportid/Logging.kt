// PLACEHOLDER (H-DATA)
package logging

object Logging {
    object root { fun d(t: Throwable) {} }
}
