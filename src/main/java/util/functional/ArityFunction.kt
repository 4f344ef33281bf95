package util.functional

/**
 * A function type that also reports how many parameters it takes.
 */
public interface ArityFunction<T : Any?> : Function<T> {
    /**
     * The arity of the function or lambda expression.
     */
    public val arity: Int
}
