/*
 * Hands the repository's theme and color data to the UI: writes are launched in viewModelScope
 * without awaiting them, seeding runs once on an empty database, and the two LiveData fields are
 * fetched once at construction.
 */
package com.example.lightningedge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.example.lightningedge.db.AppDaoImpl
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class VM @Inject constructor(app: Application, private val repo : AppDaoImpl): AndroidViewModel(app) {

    // Seeds the default themes and colors only when both tables are empty
    fun check() {
        viewModelScope.launch {
            // If only one table is empty, neither is seeded; both inserts run one after the other
            // in this coroutine.
            if (repo.isEmpty() && repo.isColorsEmpty()) {
                repo.insertData()
                repo.insertColors()
            }
        }
    }

  fun delete(model: ThemeModel) {
        viewModelScope.launch { repo.delete(model) }
    }

    fun update(model: ThemeModel){
        viewModelScope.launch { repo.update(model) }

    }

    fun insert(model: ThemeModel){
        viewModelScope.launch { repo.insertSingle(model) }
    }

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun findTheme(colors: ColorsArrayModel) : ThemeModel= repo.getThemeByColors(colors)

    val list: LiveData<List<ThemeModel>> = repo.getThemes()
    val color: LiveData<List<ColorLibModel>> = repo.getColors()
}
