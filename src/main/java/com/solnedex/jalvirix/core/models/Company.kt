/*
 * Core Company model in which every property has a default, so it can be built with no arguments.
 * Each value is also handed to the shared Company base, and the class is Serializable. It adds a
 * one-decimal score and a text form.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.math.pow
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class Company(
	override val id: Int = 0,
	override val name: String = "",
	override val address: String? = null,
	override val phone: String? = null,
	override val color: String = "",
	override val avgScore: Double = 0.0,
	override val scores: Int = 0,
	override val isHidden: Boolean = false,
	override val lines: List<Line> = emptyList(),
	override val tariffs: List<Tariff> = emptyList()
) : com.solnedex.jalvirix.shared.models.Company(id, name, address, phone, color, avgScore, scores, isHidden, lines, tariffs), Serializable {
	
	/**
	 * Scales by 10, rounds to the nearest integer and scales back, so 3.46 becomes 34.6, then 35,
	 * then 3.5.
	 */
	fun getRoundAvgScore(): Double {
		// Rounded to one decimal place
		val pow = 10.0.pow(1)
		return (avgScore * pow).roundToInt() / pow
	}
	
	/**
	 * Shows the rounded score under the label score.
	 */
	override fun toString(): String {
		return "Company{" +
				"id=" + id +
				", name='" + name + '\'' +
				", address='" + address + '\'' +
				", score=" + getRoundAvgScore() +
				", phone='" + phone + '\'' +
				", lines=" + lines +
				'}'
	}
	
}
