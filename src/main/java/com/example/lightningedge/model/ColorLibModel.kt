/*
 * One saved colour list as a Room row; an id of 0 lets insert assign one.
 */
package com.example.lightningedge.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ColorLibModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var colors: ColorsArrayModel
)
