/*
 * Joins the device, system, group, sound and installation APIs into one client type.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

interface IpControlApi :
    DevicesApi,
    SystemsApi,
    GroupsApi,
    SoundControlApi,
    InstallationsApi
