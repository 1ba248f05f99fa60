/*
 * Adapter whose row views come from managed code through a single native getView. Count, item and
 * id come from CustomBaseAdapter_1, and strong references handed over by the runtime are kept in
 * refList.
 */
package torrilin;

public class LanguageListAdapter
	extends torrilin.CustomBaseAdapter_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("HRB.Droid.Adapters.LanguageListAdapter, HRB.Droid", LanguageListAdapter.class, __md_methods);
	}


	public LanguageListAdapter ()
	{
		super ();
		// Exact-class check: a subclass carries its own type name, so it activates from its own
		// constructor instead of here.
		if (getClass () == LanguageListAdapter.class)
			mono.android.TypeManager.Activate ("HRB.Droid.Adapters.LanguageListAdapter, HRB.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Creating the list lazily means an adapter that is never given a reference holds no list,
		// and monodroidClearReferences allows for that null case.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
