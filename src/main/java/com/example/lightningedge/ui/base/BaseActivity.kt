/*
 * Gives each screen a ViewBinding and a lazily created SharePref, and routes the back press to
 * onBacked.
 */
package com.example.lightningedge.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.example.lightningedge.utils.SharePref

/**
 * Sets the binding's root as the content, then runs init(), listeners() and observer() in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before init() runs, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindings: VB
    val sharePref by lazy { SharePref(this) }

    abstract fun getBinding(): VB
    abstract fun init()
    abstract fun listeners()
    abstract fun observer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = getBinding()
        setContentView(bindings.root)
        init()
        listeners()
        observer()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBacked()
    }

    /** Called when back is pressed. */
    open fun onBacked() {
    }
}
