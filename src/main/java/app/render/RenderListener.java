/*
 * Callbacks an implementer gets when a view is attached to a parent, shown or hidden.
 */
package app.render;

import element.Element;
import context.Context;
import holder.Holder;

public interface RenderListener {
	 void onAttach(Element view, Element parent, Context context);
	 void onShow(Element view, Holder viewHolder);
	 void onHide(Element view, Holder viewHolder);
}
