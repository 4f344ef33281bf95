package ranking

/** Search results start at the first page, so there is no previous page to load. */
object SearchLoadPreviousAction : () -> Unit {
    override fun invoke() = Unit
}
