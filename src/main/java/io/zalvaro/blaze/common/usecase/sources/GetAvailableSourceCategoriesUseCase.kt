/*
 * Contract for listing the source categories a given group offers.
 */
package io.zalvaro.blaze.common.usecase.sources

import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface GetAvailableSourceCategoriesUseCase {
    fun execute(groupId: UUID): List<Source.Category>
}
