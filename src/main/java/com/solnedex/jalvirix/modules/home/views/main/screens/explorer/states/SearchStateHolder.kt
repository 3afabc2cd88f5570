/*
 * Holds a SearchViewModel reference and, as shown, adds no state or behavior.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states

import app.journey.state.SearchViewModel

class SearchStateHolder(val searchViewModel: SearchViewModel) {

}
