/*
 * Helpers that look up renderer configurations by host or renderer id, and turn a configuration's
 * single listener into an Rx stream of role changes. observeRoleOfHost joins both parts to follow
 * one host's role across configuration list updates.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.imaslave4u.Configuration
import io.reactivex.Observable

import java.util.UUID

/**
 * Returns the first match in iteration order. An empty collection or an unmatched id gives null.
 */
fun Collection<Configuration>.findByHost(hostId: UUID): Configuration? =
    firstOrNull { it.hostId() == hostId }

fun Collection<Configuration>.findByRenderer(rendererId: UUID): Configuration? =
    firstOrNull { it.rendererId() == rendererId }

fun IMASlave4UConfigurationManager.roleOfHost(hostId: UUID): Configuration.Role? =
    configurations.findByHost(hostId)?.role()

fun IMASlave4UConfigurationManager.roleOfRenderer(rendererId: UUID): Configuration.Role? =
    configurations.findByRenderer(rendererId)?.role()

/**
 * Emits only when the role changes, not the current value. Disposal clears the configuration's
 * listener.
 */
val Configuration.observeRole: Observable<Configuration.Role>
    get() = Observable.create { emitter ->
        val listener = object : Configuration.Listener {
            override fun onVolumeOffsetChanged() { }

            override fun onRoleChanged() {
                emitter.onNext(role())
            }
        }
        emitter.setCancellable { this@observeRole.setListener(null) }
        this@observeRole.setListener(listener)
    }

/**
 * Starts with the current list. switchMap drops the previous configuration's role stream whenever
 * a new list arrives. A host that is absent maps to CUSTOM. skip(1) discards the value worked out
 * at subscription, so for a present host with role R, R is skipped and only later emissions
 * arrive. A new list can re-emit an unchanged role.
 */
fun IMASlave4UConfigurationManager.observeRoleOfHost(hostId: UUID): Observable<Configuration.Role> =
    observeConfigurations
        .startWith(configurations)
        .switchMap { configs ->
            configs.findByHost(hostId)?.let { config ->
                config.observeRole
                    .startWith(config.role())
            } ?: Observable.just(Configuration.Role.CUSTOM)
        }
        .skip(1)
