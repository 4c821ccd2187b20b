/*
 * Creates a Koin scope tied to a Decompose component's lifecycle and forwards lifecycle events to
 * the supplied callbacks. The scope is keyed by the context's hash code as text and qualified by
 * the reified type T. On destroy the onDestroy callback runs before the scope closes, while pause
 * and resume only invoke their callbacks.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

inline fun <reified T : Any> ComponentContext.createKoinScope(
    crossinline onDestroy: () -> Unit,
    crossinline onPause: () -> Unit,
    crossinline onResume: () -> Unit,
): Scope {
    val koin = object : KoinComponent {}.getKoin()

    val scope: Scope = koin.createScope(
        scopeId = this.hashCode().toString(),
        qualifier = TypeQualifier(T::class)
    )

    val lifecycle = this.lifecycle

    // A context that is already DESTROYED will send no destroy event, so cleanup runs here at once
    // and the scope is returned already closed.
    when (lifecycle.state) {
        Lifecycle.State.DESTROYED -> {
            onDestroy.invoke()
            scope.close()
        }

        else -> {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    onDestroy.invoke()
                    scope.close()
                }
            })
        }
    }

   this.lifecycle.apply {
        subscribe(
            object : Lifecycle.Callbacks {
                override fun onPause() {
                    onPause.invoke()
                }
            },
        )
    }

    this.lifecycle.apply {
        subscribe(
            object : Lifecycle.Callbacks {
                override fun onResume() {
                    onResume.invoke()
                }
            },
        )
    }

    return scope
}
