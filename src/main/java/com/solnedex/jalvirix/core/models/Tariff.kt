/*
 * Tariff data class with defaulted id, description, price and companyId, overriding and passing
 * them to the shared Tariff superclass.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tariff(
    override val id: Int = 0,
    override val description: String = "",
    override val price: Double = 0.0,
    override val companyId: Int = 0
) : com.solnedex.jalvirix.shared.models.Tariff(id, description, price, companyId), Serializable {
}
