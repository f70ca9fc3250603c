package com.example.lightningedge.db

import androidx.lifecycle.LiveData
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each override forwards to the task DAO unchanged; only the two seeding methods build data.
 */
class AppDaoImpl @Inject constructor(private val dataBase: AppDataBase) : AppDao {
    override suspend fun isEmpty(): Boolean = dataBase.getTaskDao().isEmpty()
    override suspend fun isEmptys(): Boolean  = dataBase.getTaskDao().isEmptys()
    override suspend fun insert(model: List<ThemeModel>) {dataBase.getTaskDao().insert(model)}
    override suspend fun insertSingle(model: ThemeModel) {dataBase.getTaskDao().insertSingle(model)}
    override  fun getThemes(): LiveData<List<ThemeModel>> = dataBase.getTaskDao().getThemes()
    override suspend fun insertColors(models: List<ColorLibModel>) {dataBase.getTaskDao().insertColors(models)}
    override  fun getColors(): LiveData<List<ColorLibModel>> = dataBase.getTaskDao().getColors()
    override suspend fun delete(model: ThemeModel) {dataBase.getTaskDao().delete(model)}
    override suspend fun update(model: ThemeModel) {dataBase.getTaskDao().update(model)}
    /**
     * Passes the colors array straight to the DAO lookup and returns the ThemeModel it gives.
     */
    override suspend fun getColor(colorLibModel: ColorsArrayModel): ThemeModel = dataBase.getTaskDao().getColor(colorLibModel)

    suspend fun insertData(){
        // Builds the sample themes and inserts them in one batch call on the IO dispatcher.
        withContext(Dispatchers.IO){
            insert(
                arrayListOf<ThemeModel>().apply {
                    // Each sample holds six hex colors without a leading '#', and every sample
                    // uses the "line" style.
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
                    // This entry takes all of ThemeModel's default values, making five seeded
                    // themes in total.
                    add(ThemeModel())
                }
            )
        }
    }
    /**
     * Takes no parameters, so the inner call resolves to the list overload rather than recursing.
     */
    suspend fun insertColors(){
         withContext(Dispatchers.IO){
             // All ten pairs go in through one list insert on the IO dispatcher.
             insertColors(
                 arrayListOf<ColorLibModel>().apply {
                     // Each library entry is a pair of uppercase hex colors without '#'.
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
