/*
 * Adapts the manager's Rx event stream into a Flow of states, re-reading state on each
 * StateChanged event and, if asked, once on start.
 */
package io.zalvaro.lightmyfire.core.common.extensions.update

import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * The unlimited buffer means the producer never waits for slow collectors; flowOn(Main) moves
 * subscription, the state reads and the start emit onto the main dispatcher.
 */
fun UpdateManager.observeState(emitOnStart: Boolean = true): Flow<UpdateManager.State> = observe.asFlow()
        .buffer(capacity = Int.MAX_VALUE)
        .filterIsInstance<UpdateEvent.StateChanged>()
        .map { state }
        .onStart { if (emitOnStart) emit(state) }
        .flowOn(Dispatchers.Main)
