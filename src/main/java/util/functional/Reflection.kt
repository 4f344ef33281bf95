package util.functional

/**
 * Renders a lambda as the function type that it implements, e.g. "v9.l_2<Event, kotlin.Unit>".
 */
object Reflection {
    val factory: Reflection get() = this

    fun renderLambdaToString(lambda: ArityFunction<*>): String =
        lambda.javaClass.genericInterfaces.first().typeName
}
