/*
 * Keeps app settings in the private preferences file "data": two boolean flags and the selected
 * ThemeModel stored as Gson JSON. Writes go through one lazily created editor and use apply, so
 * they are persisted asynchronously.
 */
package com.example.lightningedge.utils

import android.content.Context
import android.content.SharedPreferences

import com.example.lightningedge.model.ThemeModel
import com.google.gson.Gson

class SharePref(val context: Context) {

    private val sharePref: SharedPreferences by lazy {
        context.getSharedPreferences("data",Context.MODE_PRIVATE)
    }
    private val editor: SharedPreferences.Editor by lazy {
        sharePref.edit()
    }

    var isEnable: Boolean
        get() = sharePref.getBoolean("enable_edge", false)
        set(value) {
            editor.putBoolean("enable_edge", value).apply()
        }

    var isOverlay: Boolean
        get() = sharePref.getBoolean("overlayOtherApps", false)
        set(value) {
            editor.putBoolean("overlayOtherApps", value).apply()
        }

    var themeModel: ThemeModel
        get() = Gson().fromJson(
            sharePref.getString("savedModel", ""),
            ThemeModel::class.java
        ) ?: ThemeModel()
        set(value) {
            editor.putString(
                "savedModel",
                Gson().toJson(value)
            ).apply()
        }


}
