/*
 * Callback an area row uses to report a tap and its position.
 */
package fr.mitaria.android.servicedesk.screens.areasList;

import android.view.View;

public interface AreasClickListener {
    void onAreasListItemClick(View v, int position);
}
