package com.solnedex.jalvirix.line

import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.models.Tariff
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A journey's route card opens its line's detail: schedule, tariffs and the company from the server's data. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LineDetailTest : SignedInTest() {
    @Test fun theRouteCardsLineShowsItsScheduleTariffsAndCompany() {
        val explorer = LineJourney.openDetails()
        val lineId = LineJourney.openFirstLine(explorer)

        val company = LineJourney.company(lineId)
        val line = company.lines.first { it.id == lineId }
        val texts = explorer.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("DETALLE DE LA LÍNEA", company.name, company.address, company.phone)))
        // 24-hour times from the server show in 12-hour form.
        val (h, m) = line.startTime.split(":").map { it.toInt() }
        assertTrue(texts.toString(), texts.any { it.startsWith("$h:${"%02d".format(m)} AM - ") })
        company.tariffs.forEach { t -> assertTrue(texts.toString(), t.description in texts && "S/. ${"%.2f".format(java.util.Locale.ROOT, t.price)}" in texts) }

        explorer.click("Ver empresa")
        repeat(20) { if ("DETALLE DE LA EMPRESA" !in explorer.texts()) explorer.step() }
        val sheet = explorer.texts()
        assertTrue(sheet.toString(), sheet.containsAll(listOf("DETALLE DE LA EMPRESA", "Líneas")))
    }

    /** A price of one decimal, whose hundredfold falls just under a whole number, still shows two. */
    @Test fun aTariffOfOneDecimalShowsTwo() = assertEquals("S/. 2.30", Tariff(price = 2.3).getPriceText())
}
