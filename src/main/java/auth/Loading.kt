package auth

/** The account screens' loading indicator, shown while a request runs. */
internal fun SportIdViewModel.showLoading() = loadingState.postValue(true)

internal fun SportIdViewModel.stopLoading() = loadingState.postValue(false)
