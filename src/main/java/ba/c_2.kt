package ba

/**
 * A declaration container that is identified by a Java class.
 */
interface c_2
