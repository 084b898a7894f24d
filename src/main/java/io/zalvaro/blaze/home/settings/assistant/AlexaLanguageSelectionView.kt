/*
 * Receives the locale list and the selected locale from the presenter.
 */
package io.zalvaro.blaze.home.settings.assistant

import java.util.Locale

interface AlexaLanguageSelectionView {

	fun setAvailableLocales(locales: Set<Locale>)
	fun setCurrentLocale(locale: Locale)
}
