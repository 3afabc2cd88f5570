/*
 * Puts two unrelated behaviours into one Function1, chosen by kind, and casts its untyped
 * arguments on each call. Kind 0 forwards a Category to onCategorySelected. Any other kind treats
 * its input as a LazyGridScope and adds one selectable cell per AddressIconState entry. Callers
 * must pass matching argument types, because a mismatch raises ClassCastException when invoke
 * runs.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.ListItemAccessor
import icons.AddressIconState

// kind 0: category selection callback; any other kind: icon grid content
class AddressGridLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) :  Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                // Expects firstArg to be an AddressFormState, secondArg a String and the input the
                // chosen Category.
                onCategorySelected(firstArg as AddressFormState, secondArg as String, input as Category)
            }
            else -> {
                input as LazyGridScope
                firstArg as AddressIconState
                @Suppress("UNCHECKED_CAST")
                val onSelect = secondArg as (AddressIconState) -> Unit
                // The map's values are copied into a list so that each cell index maps to one
                // icon, in the map's iteration order.
                val list = AddressIconState.all.values.toList()
                input.items(list.size, contentType = ListItemAccessor(1, list) as (Int) -> Any?) {
                    // Equality with the current icon decides whether this cell gets the 4dp blue
                    // border.
                    val selected = firstArg == list[it]
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // A click only reports the icon. The highlight moves once the
                                // caller's state changes and the grid is rebuilt with the new
                                // firstArg.
                                onSelect(list[it])
                            }

                            .then(
                                other = if (selected) Modifier.border(
                                    BorderStroke(4.dp, Color.Blue),
                                    RoundedCornerShape(8.dp)
                                ) else Modifier
                            )
                            .size(48.dp)
                            .background(
                                Color.Cyan,
                                RoundedCornerShape(8.dp)
                            ) ,

                        contentAlignment = Alignment.Center



                    ) {
                        // Each icon uses its own drawable and tint resource, with its toString as
                        // the accessibility description.
                        Icon(
                            painter = painterResource(list[it].iconRes), tint = colorResource(list[it].tint),
                            contentDescription = list[it].toString()
                        ) 
                    }
                }
            }
        }
    }
}
