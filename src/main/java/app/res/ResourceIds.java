/*
 * Exposes generated R.id values for the list item, toolbar and empty-state header as constants.
 */
package app.res;

import com.app.lotterynumbergenerator.R;

public abstract class ResourceIds {
    public static final int listItemId = R.id.list_item_id;
    public static final int toolbarId = R.id.main_toolbar_id;
    public static final int emptyStateId = R.id.data_empty_header_id;
}
