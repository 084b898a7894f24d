/*
 * Merges the four endpoint interfaces, so one Retrofit proxy from ApiProviderImp serves them all.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

interface IpControlApi : DevicesApi, SystemsApi, GroupsApi, SoundControlApi
