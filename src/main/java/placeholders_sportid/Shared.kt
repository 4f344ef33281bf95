// PLACEHOLDER (H-DATA)
package nu.veldezo.shared.data.network

enum class Status { SUCCESS, ERROR }
