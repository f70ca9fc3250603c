package com.example.lightningedge.model

/**
 * A list of hex colours without a leading '#', such as "ff1926".
 */
data class ColorsArrayModel(var colorArray: ArrayList<String>)
