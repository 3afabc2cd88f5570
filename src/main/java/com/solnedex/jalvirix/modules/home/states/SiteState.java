/*
 * Keeps the selected Site in Compose snapshot state, so composables that read getSite recompose
 * when setSite stores a different value.
 */
package com.solnedex.jalvirix.modules.home.states;

import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.modules.home.managers.place.Site;

public final class SiteState {
   public final MutableState siteState;

   public SiteState(Site site) {
      // Structural equality means that setting a Site equal to the current one does not notify
      // readers.
      this.siteState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(site, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }

   public final Site getSite() {
      return (Site)this.siteState.getValue();
   }

   public final void setSite(Site site) {
      this.siteState.setValue(site);
   }
}
