/*
 * Serializable holder for a company's contact details, rating average with its count, hidden flag,
 * and nested lines and tariffs; every property has a default.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.Serializable

@Serializable
open class Company(
    open val id: Int = 0,
    open val name: String = "",
    open val address: String? = null,
    open val phone: String? = null,
    open val color: String? = null,
    open val avgScore: Double = 0.0,
    open val scores: Int = 0,
    open val isHidden: Boolean = false,
    open val lines: List<Line> = emptyList(),
    open val tariffs: List<Tariff> = emptyList()
)
