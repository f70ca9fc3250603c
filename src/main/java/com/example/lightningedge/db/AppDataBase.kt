/*
 * The Room database holds the ThemeModel and ColorLibModel tables, stores ColorsArrayModel values
 * through ArrayConverter, and hands out its single DAO.
 */
package com.example.lightningedge.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ThemeModel

@Database(entities = [ThemeModel::class, ColorLibModel::class], version = 1, exportSchema = false)
@TypeConverters(ArrayConverter::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getAppDao(): AppDao
}
