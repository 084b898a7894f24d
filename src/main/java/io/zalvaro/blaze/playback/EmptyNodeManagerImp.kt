/*
 * Relies on every NodeManager default, standing for no node at all.
 */
package io.zalvaro.blaze.playback

class EmptyNodeManagerImp : NodeManager
