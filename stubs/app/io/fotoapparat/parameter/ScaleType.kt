// Stand-in for fotoapparat's preview scale type (not served).
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }
