/*
 * Shows a company's details inside a parent column: a header titled for the company detail whose
 * back action calls onBack, then a padded column with an image next to the company name and,
 * below, the company's lines drawn by showLines. As a ColumnScope extension it can only be called
 * within a Column, which stacks the header above the details.
 */
package app.company

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.tools.OptionsSection

@Composable
fun ColumnScope.CompanyDetailScreen(company: Company, onBack: () -> Unit) {
    OptionsSection.renderOptions(
        title = "DETALLE DE LA EMPRESA",
        onBack = onBack
    )

    Column(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image comes from a numeric resource id, and "Bus" is its content description.
            Image(painterResource(2131165334), "Bus")
            Text(company.name)
        }
        showLines(company.lines)
    }
}
