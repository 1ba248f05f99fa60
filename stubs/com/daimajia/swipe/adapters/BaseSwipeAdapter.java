// Stand-in for the AndroidSwipeLayout library's BaseSwipeAdapter, which no reachable registry
// serves: a row is generated once and filled each time it is shown.
package com.daimajia.swipe.adapters;

public abstract class BaseSwipeAdapter
	extends android.widget.BaseAdapter
{
	public abstract int getSwipeLayoutResourceId (int position);

	public abstract android.view.View generateView (int position, android.view.ViewGroup parent);

	public abstract void fillValues (int position, android.view.View convertView);

	@Override
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		android.view.View view = convertView;
		if (view == null)
			view = generateView (position, parent);
		// Unlike the library, no swipe layout is bound.
		fillValues (position, view);
		return view;
	}
}
