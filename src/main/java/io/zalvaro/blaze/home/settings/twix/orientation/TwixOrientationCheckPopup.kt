/*
 * Marker interface with no members, attached to the orientation-check presenter as its view.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

interface TwixOrientationCheckPopup
