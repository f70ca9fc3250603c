package com.example.lightningedge

import android.app.Application
import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.example.lightningedge.db.AppDaoImpl
import com.example.lightningedge.db.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeLibraryTest {
    @Test
    fun checkSeedsFiveThemesAndTenColourPairs() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDataBase::class.java).allowMainThreadQueries().build()
        val vm = VM_Factory.create({ app }, { AppDaoImpl(db) }).get()
        vm.list.observeForever { }
        vm.color.observeForever { }
        vm.check()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(5, vm.list.value?.size)
        assertEquals(10, vm.color.value?.size)
    }
}
