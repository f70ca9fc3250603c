/*
 * Tests the theme library through the VM built by its Hilt factory over an in-memory Room
 * database, plus SharePref storage and Parcel transport of ThemeModel. Each step runs inside
 * settle, which waits so background writes finish and LiveData updates reach the observers before
 * values are read. JUnit builds a new instance per test, so every test starts with an empty
 * database.
 */
package com.example.lightningedge

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.room.Room
import com.example.lightningedge.db.AppDaoImpl
import com.example.lightningedge.db.AppDataBase
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.utils.SharePref
import com.example.lightningedge.utils.getModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeLibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new in-memory database per test instance means seeded rows never carry over; close
     * releases it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDataBase::class.java).build()
    /**
     * The factory takes providers for the application and the dao. The empty observers keep list
     * and color active, so LiveData that only loads while observed gets a value.
     */
    private val vm = VM_Factory.create({ app }, { AppDaoImpl(db) }).get().apply {
        list.observeForever { }
        color.observeForever { }
    }

    @After
    fun close() = db.close()

    private fun VM.settle(block: VM.() -> Unit) {
        block()
        // 400 ms of looper pumping gives the database work time to finish and post its results.
        idleFor(400)
    }

    @Test
    fun checkSeedsFiveThemesAndTenColourPairsOnce() {
        vm.settle { check() }
        assertEquals(5, vm.list.value?.size)
        assertEquals(10, vm.color.value?.size)
        // Calling check again on a seeded library adds nothing: the counts stay at 5 themes and 10
        // colour pairs.
        vm.settle { check() }
        assertEquals(5, vm.list.value?.size)
        assertEquals(10, vm.color.value?.size)
    }

    @Test
    fun checkLeavesAPartlyFilledLibraryAsItIs() {
        vm.settle { insert(ThemeModel(name = "Mine")) }
        // check seeds only an empty library; with one user theme present it adds neither themes
        // nor colour pairs, so color stays at 0.
        vm.settle { check() }
        assertEquals(listOf("Mine"), vm.list.value?.map { it.name })
        assertEquals(0, vm.color.value?.size)
    }

    @Test
    fun insertUpdateDeleteAndFindByColours() {
        vm.settle { check() }
        val seed = vm.list.value!!.first { it.name == "Sample 3" }
        // findTheme is a suspend call, hence runBlocking; it matches a theme by its colour list,
        // here the six colours of "Sample 3".
        assertEquals(seed, runBlocking { vm.findTheme(ColorsArrayModel(arrayListOf("ee0979", "ff6a00", "ee0979", "ff6a00", "ee0979", "ff6a00"))) })
        vm.settle { update(seed.copy(speed = 42)) }
        assertEquals(42, vm.list.value!!.first { it.id == seed.id }.speed)
        vm.settle { delete(seed) }
        assertFalse(vm.list.value!!.any { it.id == seed.id })
        vm.settle { insert(ThemeModel(name = "New", colors = ColorsArrayModel(arrayListOf("123456")))) }
        assertEquals(listOf("123456"), vm.list.value!!.first { it.name == "New" }.colors.colorArray)
    }

    @Test
    fun keyFactoryGivesTheViewModelKey() {
        // The key module supplies the VM's class name as its key string.
        assertEquals(VM::class.java.name, VM_HiltModules_KeyModule_ProvideFactory.create().get())
    }

    @Test
    fun sharePrefKeepsSettingsAndTheTheme() {
        // Nothing has been saved yet, so the stored theme reads back as a default ThemeModel.
        assertEquals(ThemeModel(), SharePref(app).themeModel)
        SharePref(app).apply {
            isEnable = true
            isOverlay = true
            themeModel = ThemeModel(name = "Saved", holeX = 12, colors = ColorsArrayModel(arrayListOf("123456")))
        }
        val read = SharePref(app)
        assertTrue(read.isEnable && read.isOverlay)
        assertEquals(ThemeModel(name = "Saved", holeX = 12, colors = ColorsArrayModel(arrayListOf("123456"))), read.themeModel)
    }

    @Test
    fun themeTravelsInAnIntentThroughAParcel() {
        val theme = ThemeModel(id = 3, name = "Sent", notchTop = 200, notchCheck = true)
        val parcel = Parcel.obtain()
        // Writing the extras to a Parcel and reading them back forces a real round trip instead of
        // handing over the same object.
        Intent().putExtra("selectedTheme", theme).extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the bundle can rebuild ThemeModel when its values are read.
        val intent = Intent().putExtras(Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ThemeModel::class.java.classLoader })
        // getModel and the typed getParcelable must both return a theme equal to the one sent.
        assertEquals(theme, intent.getModel<ThemeModel>("selectedTheme"))
        assertEquals(theme, intent.extras?.getParcelable("selectedTheme", ThemeModel::class.java))
    }
}
