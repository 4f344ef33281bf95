package util.functional

import app.belneno.a_2

/**
 * A function type that also reports how many parameters it takes.
 */
public interface ArityFunction<T : Any?> : a_2<T> {
    /**
     * The arity of the function or lambda expression.
     */
    public val arity: Int
}
