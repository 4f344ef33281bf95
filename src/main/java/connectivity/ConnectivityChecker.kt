package connectivity

class ConnectivityChecker
