/*
 * Base for serializable function objects that report a fixed arity.
 */
package util.functional

import java.io.Serializable

public abstract class AbstractLambda<T : Any?>(
    override val arity: Int
) : ArityFunction<T>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
