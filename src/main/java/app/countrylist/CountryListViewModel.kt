package app.countrylist

import base.DismissHandler

class CountryListViewModel : DismissHandler()
