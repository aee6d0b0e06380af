// Stand-in for esafirm image picker 3.x model.Image (library not served): a picked image as a local file path and a display name.
package com.esafirm.imagepicker.model

data class Image(val path: String, val name: String)
