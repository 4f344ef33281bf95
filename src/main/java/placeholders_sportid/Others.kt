// PLACEHOLDER (H-APP); placeholders_sportid/ holds throwaway stand-ins for other helpers' classes, not carried over.
package dependency

interface SportIdDependency {
    val sportIdBaseUrl: String
}
