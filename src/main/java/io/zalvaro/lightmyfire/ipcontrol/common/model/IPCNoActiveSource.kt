/*
 * Single field-less IPCActiveSource value; as a data object, it prints its own name.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

data object IPCNoActiveSource : IPCActiveSource
