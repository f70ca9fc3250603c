package com.example.lightningedge.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block on Dispatchers.IO in the owner's lifecycle scope, so it ends with the owner.
 */
fun LifecycleOwner.iO(owner: LifecycleOwner = this, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch(Dispatchers.IO, block = block)

/**
 * Runs the block on the main thread as a child of the scope, so cancelling the scope drops it.
 */
fun CoroutineScope.mainContext(scope: CoroutineScope = this, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main, block = block)
