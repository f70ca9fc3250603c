/*
 * Implements AppDao by passing each call to the DAO that AppDataBase returns, fetching it again on
 * every call. It adds two seeding methods that build fixed lists of themes and color pairs and
 * write them through its own overrides. VM calls the seeding methods after it finds both tables
 * empty, and both switch to Dispatchers.IO before writing.
 */
package com.example.lightningedge.db

import androidx.lifecycle.LiveData
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each override forwards to the Room DAO unchanged; only the two seeding methods build data.
 */
class AppDaoImpl @Inject constructor(private val dataBase: AppDataBase) : AppDao {
    override suspend fun isEmpty(): Boolean = dataBase.getAppDao().isEmpty()
    override suspend fun isColorsEmpty(): Boolean  = dataBase.getAppDao().isColorsEmpty()
    /**
     * insert takes a list and insertSingle takes one model; insertData goes through the list form.
     */
    override suspend fun insert(model: List<ThemeModel>) {dataBase.getAppDao().insert(model)}
    override suspend fun insertSingle(model: ThemeModel) {dataBase.getAppDao().insertSingle(model)}
    /**
     * Not suspending: it returns the LiveData itself, so VM can hold it as a field.
     */
    override  fun getThemes(): LiveData<List<ThemeModel>> = dataBase.getAppDao().getThemes()
    override suspend fun insertColors(models: List<ColorLibModel>) {dataBase.getAppDao().insertColors(models)}
    override  fun getColors(): LiveData<List<ColorLibModel>> = dataBase.getAppDao().getColors()
    /**
     * delete and update receive the model exactly as VM passes it; which row is affected is
     * decided by the DAO.
     */
    override suspend fun delete(model: ThemeModel) {dataBase.getAppDao().delete(model)}
    override suspend fun update(model: ThemeModel) {dataBase.getAppDao().update(model)}
    override suspend fun getThemeByColors(colors: ColorsArrayModel): ThemeModel = dataBase.getAppDao().getThemeByColors(colors)

    suspend fun insertData(){
        // Runs the batch insert on the IO dispatcher, so the caller's coroutine in viewModelScope
        // is not blocked while the five themes are written in one call.
        withContext(Dispatchers.IO){
            // Calls this class's own insert override, which forwards the whole list to the DAO at
            // once.
            insert(
                arrayListOf<ThemeModel>().apply {
                    // Each named sample has six color entries and style "line".
                    add(
                        ThemeModel(
                            name = "Sample 2",
                            colors = ColorsArrayModel(
                                arrayListOf(
                                    "ff1926",
                                    "ff1926",
                                    "ff1926",
                                    "ff28af",
                                    "ff28af",
                                    "ff28af"
                                )
                            ),
                            style = "line"
                           ))

                    add(
                        ThemeModel(
                            name = "Sample 3",
                            colors = ColorsArrayModel(arrayListOf("ee0979","ff6a00","ee0979","ff6a00","ee0979","ff6a00")),
                            style = "line"
                                   ))
                    add(ThemeModel(
                            name = "Sample 4",
                            colors = ColorsArrayModel(arrayListOf("00fdff","00fdff","00fdff","b7f348","00fdff","00fdff")),
                            style = "line"
                                   ))
                    add(ThemeModel(
                            name = "Sample 5",
                            colors = ColorsArrayModel(arrayListOf("f9b642","f9b642","f9b642","9c5c04","f9b642","f9b642")),
                            style = "line"
                                  ))
                    // The fifth entry relies entirely on ThemeModel's default constructor values.
                    add(ThemeModel())
                }
            )
        }
    }
    /**
     * Overload with no parameters: the call inside resolves to the List override by its argument
     * type, so it does not recurse.
     */
    suspend fun insertColors(){
         withContext(Dispatchers.IO){
             // Writes the ten two-color entries in one DAO call on the IO dispatcher.
             insertColors(
                 arrayListOf<ColorLibModel>().apply {
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("FF9800","FF5722"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("CDDC39","4CAF50"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("4CAF50","03A9F4"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("03A9F4","F3286D"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("F3286D","FBAE84"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("00FFFF","B532CF"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("FF0000","3BFA59"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("44DFFD","FFE536"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("FCDD05","F24302"))))
                     add(ColorLibModel(colors = ColorsArrayModel(arrayListOf("61B40A","F24302"))))
                 }
             )
         }
    }
}
