/*
 * Serializable tariff whose getPriceText formats price with an S/. prefix and two decimals.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
open class Tariff(

    @SerialName("id")
    open val id: Int = 0,

    @SerialName("description")
    open val description: String = "",

    @SerialName("price")
    open val price: Double = 0.0,

    @SerialName("company_id")
    open val companyId: Int = 0
) {
    /**
     * Rounds the price to whole cents, so 1.25 gives 125 and prints as is, 1.5 gives 150 and gains
     * one zero, and 2.0 gives 200 and prints as 2.00.
     */
    fun getPriceText(): String {
        val int: Int = (price * 100.0).roundToInt()
        if (int % 10 != 0) {
            return "S/. $price"
        }
        return if (int % 100 != 0) {
            "S/. ${price}0"
        } else {
            "S/. ${"${int / 100}"}.00"
        }
    }

}
