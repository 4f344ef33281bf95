package util.functional

import ba.c_2

/**
 * Reference to a class, identified by its Java class alone.
 */
public interface ClassReference : c_2 {
    /**
     * The Java class this reference stands for.
     */
    public val javaClass: Class<*>
}
