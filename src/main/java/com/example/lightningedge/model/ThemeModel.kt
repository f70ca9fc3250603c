/*
 * Bundles every setting of a theme with defaults, so ThemeModel() alone describes a six-colour
 * line theme. Parcelling writes the whole object as one JSON string and reads it back with Gson.
 * Every field, id included, therefore travels, and no field order has to be kept in step between
 * writing and reading.
 */
package com.example.lightningedge.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

/**
 * One edge-lighting theme. It travels in intents as a Parcelable written as the same Gson JSON that
 * SharePref saves.
 */
@Entity
data class ThemeModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "Sample 1",
    var colors: ColorsArrayModel = ColorsArrayModel(arrayListOf("ff0000", "ffff00", "00ff00", "00ffff", "0000ff", "ff00ff")),
    var style: String = "line",
    var speed: Int = 5,
    var size: Int = 20,
    var cornerTop: Int = 60,
    var cornerBottom: Int = 60,
    var holeShape: String = "No",
    var holeX: Int? = null,
    var holeY: Int = 50,
    var holeRadiusX: Int = 30,
    var holeRadiusY: Int = 30,
    var holeCorner: Int = 0,
    var infilityShape: String = "No",
    var infilityWidth: Int = 100,
    var infilityHeight: Int = 60,
    var infilityRadiusTop: Int = 30,
    var infilityRadiusBottom: Int = 30,
    var notchCheck: Boolean = false,
    var notchTop: Int? = null,
    var notchBottom: Int? = null,
    var notchHeight: Int = 50,
    var notchRadiusTop: Int = 30,
    var notchRadiusBottom: Int = 30,
    var notchRadiusBottomProgress: Int = 0
) : Parcelable {

    /**
     * Writes exactly one string per model; createFromParcel must read exactly that one string back
     * and nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    /**
     * The model carries no file descriptors, so 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThemeModel> {
        override fun createFromParcel(parcel: Parcel): ThemeModel =
            Gson().fromJson(parcel.readString(), ThemeModel::class.java)

        /**
         * The slots start null and are filled by the caller reading the parcel.
         */
        override fun newArray(size: Int): Array<ThemeModel?> = arrayOfNulls(size)
    }
}
