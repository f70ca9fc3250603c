/*
 * Converts a ColorsArrayModel to one comma-joined string and back as Room type converters, e.g.
 * ["ff1926","ff28af"] becomes "ff1926,ff28af".
 */
package com.example.lightningedge.db

import androidx.room.TypeConverter
import com.example.lightningedge.model.ColorsArrayModel

class ArrayConverter {

    @TypeConverter
    fun storedStringToColors(value: String): ColorsArrayModel {
        // An empty string yields a list with one empty entry.
        val list: ArrayList<String> = ArrayList(value.split(","))
        return ColorsArrayModel(list)
    }

    @TypeConverter
    fun colorsToStoredString(colors: ColorsArrayModel): String {
        var value = ""
        for ((index, color) in colors.colorArray.withIndex()) {
            value += if (index < colors.colorArray.size - 1) "$color,"
            else color
        }
        return value
    }
}
