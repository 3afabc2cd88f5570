/*
 * A refresh callback that, on each onRefresh, passes the site captured at construction to the
 * onSelect function, so every refresh hands back that same site.
 */
package com.solnedex.jalvirix.modules.home.modals.place;

import com.solnedex.jalvirix.modules.home.managers.place.PlaceManager$OnRefreshCallback;
import com.solnedex.jalvirix.modules.home.managers.place.Site;

import kotlin.jvm.functions.Function1;

public final class SiteRefreshCallback implements PlaceManager$OnRefreshCallback {
    public final Function1 onSelect;
    public final Site site;

    public SiteRefreshCallback(Site site, Function1 onSelect) {
        this.onSelect = onSelect;
        this.site = site;
    }

    @Override
    public final void onRefresh() {
        this.onSelect.invoke(this.site);
    }
}
