/*
 * Shows locales as selectable rows, each naming its language and country in that locale itself.
 * The row equal to the current locale is marked selected. setLocales and setCurrentLocale each
 * replace state and rebind every row, and a tap reports the row's locale through selectListener.
 */
package io.zalvaro.blaze.home.settings.assistant.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.SelectViewHolder
import java.util.Locale

class LanguageSelectionAdapter(var selectListener: ((Locale) -> Unit)? = null) : RecyclerView.Adapter<SelectViewHolder>() {

    private var locales = listOf<Locale>()
    private var selectedLocale: Locale? = null

    override fun getItemCount() = locales.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectViewHolder.inflate(parent)

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val locale = locales[position]
        val isSelected = locale == selectedLocale
        // For example, Locale("es", "ES") gives "español", capitalised here to "Español", with the
        // country "España".
        val languageName = locale.getDisplayLanguage(locale).replaceFirstChar { it.uppercaseChar() }
        val countryName = locale.getDisplayCountry(locale)

        holder.selectListener = {
            selectListener?.invoke(locale)
        }
        holder.setup(title = languageName, selected = isSelected, description = countryName)
    }

    fun setLocales(locales: Set<Locale>) {
        // The set's iteration order becomes the display order, so a sorted set keeps its sorting
        // on screen.
        this.locales = locales.toList()
        notifyDataSetChanged()
    }

    fun setCurrentLocale(locale: Locale) {
        selectedLocale = locale
        notifyDataSetChanged()
    }
}
