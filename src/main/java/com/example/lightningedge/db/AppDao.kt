/*
 * Room data access for the theme and colour-library tables: emptiness checks, inserts, LiveData
 * reads, update, delete and a lookup by colour list.
 */
package com.example.lightningedge.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel

@Dao
interface AppDao {
    /**
     * In SQLite, COUNT(*) = 0 yields 1 or 0, which Room maps to true only when the table has no
     * rows.
     */
    @Query("SELECT COUNT(*) = 0 FROM ThemeModel")
    suspend fun isEmpty(): Boolean

    @Query("SELECT COUNT(*) = 0 FROM ColorLibModel")
    suspend fun isColorsEmpty(): Boolean

    @Insert
    suspend fun insert(model: List<ThemeModel>)

    @Insert
    suspend fun insertSingle(model: ThemeModel)

    /**
     * Not suspend: Room runs the query itself and the LiveData emits again whenever the ThemeModel
     * table changes.
     */
    @Query("SELECT * FROM ThemeModel")
    fun getThemes(): LiveData<List<ThemeModel>>

    @Insert
    suspend fun insertColors(models: List<ColorLibModel>)

    @Query("SELECT * FROM ColorLibModel")
    fun getColors(): LiveData<List<ColorLibModel>>

    @Delete
    suspend fun delete(model: ThemeModel)

    @Update
    suspend fun update(model: ThemeModel)

    /**
     * colors is compared in the column form the database's type converter gives it, so a row
     * matches only when its stored form is identical; LIMIT 1 keeps just one row.
     */
    @Query("SELECT * FROM ThemeModel WHERE colors = :colors LIMIT 1")
    suspend fun getThemeByColors(colors: ColorsArrayModel): ThemeModel
}
